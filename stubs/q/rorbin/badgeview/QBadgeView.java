// Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: a view laid over a target
// view (both put into a frame where the target stood) that draws a red badge with a number or a
// text, or a dot, at a gravity of the target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private static final int BADGE_COLOR = 0xFFE84E40;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    private final float density;
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        padding = 5 * density;
        offsetX = offsetY = 1 * density;
    }

    /** It takes no room of its own: the frame is the target's size, and the badge is laid over all of it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /** Puts this badge over the target: the target's place in its parent goes to a frame holding both. */
    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof BadgeFrame) {
            // bound before: this badge takes the place of the earlier one
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) {
                    parent.removeViewAt(i);
                }
            }
        } else if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            BadgeFrame frame = new BadgeFrame(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
            parent = frame;
        } else {
            throw new IllegalStateException("The badge's target must be in a view group");
        }
        parent.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** The frame that holds a target and its badge. */
    private static final class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        if (badgeNumber < 0) {
            badgeText = "";
        } else if (badgeNumber == 0) {
            badgeText = null;
        } else {
            badgeText = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        }
        invalidate();
        return this;
    }

    /** Null hides the badge, "" shows a dot. */
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        // The size is scaled by display density in this stub; the library's own setter takes an sp
        // flag and scales by the font scale, so sizes differ when the user's font scale is not 1.
        textPaint.setTextSize(isDpValue ? size * density : size);
        invalidate();
        return this;
    }

    /** The same offset from the gravity's edges on both axes. */
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = badgeText.isEmpty() ? padding * 2 : metrics.descent - metrics.ascent + padding * 2;
        float width = badgeText.isEmpty() ? height : Math.max(height, textPaint.measureText(badgeText) + padding * 2);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? offsetX
                : horizontal == Gravity.RIGHT ? getWidth() - offsetX - width
                : (getWidth() - width) / 2;
        float top = vertical == Gravity.TOP ? offsetY
                : vertical == Gravity.BOTTOM ? getHeight() - offsetY - height
                : (getHeight() - height) / 2;
        badge.set(left, top, left + width, top + height);
        if (showShadow) {
            backgroundPaint.setShadowLayer(density, 0, density, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(badge, height / 2, height / 2, backgroundPaint);
        if (!badgeText.isEmpty()) {
            canvas.drawText(badgeText, badge.centerX(), badge.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
