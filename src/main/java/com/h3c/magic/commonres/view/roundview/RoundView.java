/*
 * Draws an animated loading indicator: concentric rings carrying randomly placed small dots that
 * counter-rotate ring by ring, a half arc with larger dots spinning around them, and a centre
 * number counting to 100 with a percent sign. Three ValueAnimators drive it. ballAnimator and
 * arcAnimator repeat forever and store their fractions in ballProgress and arcProgress, while
 * textAnimator writes the percent into centerText and stops the other two when it ends. initData
 * fills the random dot angles and radii once at construction, and onDraw reads them with the
 * progress fields after moving the origin to the view centre.
 */
package com.h3c.magic.commonres.view.roundview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 加载球动画
 */
public class RoundView extends View {
    //颜色
    public int themeColor;
    /**
     * Fixed grey used only for the small dots on the rings.
     */
    private int ballColor;
    /**
     * Like themeColor, read only while the paints are built, so assigning it later has no effect;
     * setCenterTextColor changes the paint instead.
     */
    public int centerTextColor;
    //大小
    private int ringCount;
    /**
     * Pixel values converted from dp in the constructor.
     */
    private float centerTextSize;
    /**
     * Radius difference between neighbouring rings.
     */
    private float ringSpacing;
    //数据
    private List<List<Float>> ballRadii = new ArrayList<>();
    /**
     * One angle list per dotted ring, index-aligned with ballRadii; there are ringCount - 1 of
     * each because the outermost ring has no dots.
     */
    private List<List<Integer>> ballAngles = new ArrayList<>();

    /**
     * Four radii index-aligned with arcDotAngles, one per dot on the spinning arc.
     */
    private List<Float> arcDotRadii = new ArrayList<>();
    private List<Integer> arcDotAngles = new ArrayList<>();
    //动画相关
    private float ballProgress = 0;
    /**
     * Fractions in 0..1 copied from the animators and turned into rotation angles in onDraw.
     */
    private float arcProgress = 0;
    private ValueAnimator ballAnimator;
    private ValueAnimator arcAnimator;
    private ValueAnimator textAnimator;
    /**
     * Durations in milliseconds.
     */
    private long ballDuration;
    private long arcDuration;
    private long textDuration;
    /**
     * Empty until textAnimator or setCenterText supplies text, so nothing is drawn in the centre
     * at first.
     */
    private String centerText = "";

    //绘制大圆点相关属性
    private int arcStartAngle = 145;
    /**
     * The arc spans 180 degrees from 145, before the arcProgress rotation is applied.
     */
    private int arcSweepAngle = 180;

    /**
     * 是否更新中心百分比进度
     */
    private boolean percentEnabled = true;

    //画笔
    private Paint darkBallPaint;
    /**
     * darkBallPaint is switched between stroke and fill inside drawArc; the other paints keep
     * fixed styles apart from ringPaint.
     */
    private Paint ballPaint;
    private Paint ringPaint;
    private Paint centerTextPaint;
    private Paint percentPaint;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two rotation animators repeat forever, so they are cancelled here to stop them posting
     * redraws after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (ballAnimator != null) {
            ballAnimator.cancel();
        }
        if (arcAnimator != null) {
            arcAnimator.cancel();
        }
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /** 颜色设置 */
        themeColor = context.getResources().getColor(R.color.theme_color);
        // Fixed ARGB grey for the small dots.
        ballColor = 0xFFBCC2CB;
        centerTextColor = context.getResources().getColor(R.color.white);
        // Five rings: four carry dots and the outermost is plain.
        ringCount = 5;
        centerTextSize = Utils.dp2px(context, 20);
        ringSpacing = Utils.dp2px(context, 28);
        // A ring turns once every 25 s, the arc once every 1.7 s, and the percent reaches 100
        // after 10.2 s.
        ballDuration = 25000L;
        arcDuration = 1700L;
        textDuration = 10200L;

        // Paints come first because measuring and drawing read centerTextPaint; the animators read
        // the durations set just above.
        initPaints(context);
        initAnimators(context);
        initData();
    }

    private void initData() {
        // Clearing first lets this method rebuild the data from scratch.
        ballRadii.clear();
        ballAngles.clear();
        arcDotAngles.clear();
        arcDotRadii.clear();
        final float smallRadius = Utils.dp2px(getContext(), 2);
        for (int i = 0; i < ringCount - 1; i++) {
            // randomOffset(i + 4) yields i + 3 or i + 4, so ring 0 gets 3 or 4 dots and ring 3
            // gets 6 or 7.
            final int dotCount = randomOffset(i + 4);
            List<Integer> angles = divideAngles(360, dotCount);
            List<Float> radii = new ArrayList<>();
            for (int j = 0; j < dotCount; j++) {
                radii.add(randomRadius(smallRadius));
            }

            ballRadii.add(radii);
            ballAngles.add(angles);
        }

        //点下大圆点数据
        arcDotAngles = divideAngles(arcSweepAngle, 2);
        // Two random angles, one in each 90-degree half, gain 0 at the front and 180 before the
        // last one, giving [0, a1, 180, a2], e.g. [0, 40, 180, 150].
        arcDotAngles.add(0, 0);
        arcDotAngles.add(arcDotAngles.size() - 1, arcSweepAngle);

        // The radii mirror the angle layout, [3.5dp, r1, 3.5dp, r2], so the two fixed 3.5dp dots
        // cap the arc ends at 0 and 180 degrees.
        for (int i = 0; i < 2; i++) {
            arcDotRadii.add(randomRadius(Utils.dp2px(getContext(), 3)));
        }
        arcDotRadii.add(0, Utils.dp2px(getContext(), 3.5f));
        arcDotRadii.add(arcDotRadii.size() - 1, Utils.dp2px(getContext(), 3.5f));
    }


    /**
     * darkBallPaint uses the theme colour with a 2dp round-capped stroke for the arc.
     */
    private void initPaints(Context context) {
        darkBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkBallPaint.setColor(themeColor);
        darkBallPaint.setStrokeWidth(Utils.dp2px(context, 2));
        darkBallPaint.setStrokeCap(Paint.Cap.ROUND);

        ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ballPaint.setColor(ballColor);
        ballPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(0xFFFFFFFF);
        ringPaint.setStrokeWidth(1.0f);

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);

        // Smaller and left-aligned by default, so the percent sign starts where its x coordinate
        // is given.
        percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setTextSize(Utils.dp2px(context, 12));
        percentPaint.setColor(centerTextColor);

    }

    private void initAnimators(Context context) {

        // Any previous animators are cancelled before they are replaced.
        if (ballAnimator != null) {
            ballAnimator.cancel();
        }
        if (arcAnimator != null) {
            arcAnimator.cancel();
        }
        if (textAnimator != null) {
            textAnimator.cancel();
        }


        //各圈转动的动画
        ballAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Linear with infinite repeat (-1), so the rings turn at constant speed until cancelled.
        ballAnimator.setInterpolator(new LinearInterpolator());
        ballAnimator.setDuration(ballDuration);
        ballAnimator.setRepeatMode(ValueAnimator.RESTART);
        ballAnimator.setRepeatCount(-1);
        ballAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ballProgress = animation.getAnimatedFraction();
                postInvalidate();
            }
        });

        //点下大圆点的动画
        arcAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Custom cubic curve that is slower at both ends and faster mid-turn.
        arcAnimator.setInterpolator(new SlowAccelerateDecelerateInterpolator().createInterpolator());
        arcAnimator.setDuration(arcDuration);
        arcAnimator.setRepeatMode(ValueAnimator.RESTART);
        arcAnimator.setRepeatCount(-1);
        arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arcProgress = animation.getAnimatedFraction();
                postInvalidate();
            }
        });

        //中心文字扫描动画
        textAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Accelerating, so the percent climbs slowly at first and faster later.
        textAnimator.setInterpolator(new AccelerateInterpolator());
        textAnimator.setDuration(textDuration);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // When disabled, centerText keeps whatever setCenterText last supplied.
                if (percentEnabled) {
                    // e.g. a fraction of 0.456 gives 45.
                    int percent = (int) (100 * animation.getAnimatedFraction());
                    centerText = "" + percent;
                    postInvalidate();
                }
            }
        });

        // Fires when the count finishes or a started run is cancelled, and stops both rotations at
        // their current angles.
        textAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                arcAnimator.cancel();
                ballAnimator.cancel();
                invalidate();
            }
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width, height;

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // An EXACTLY spec is used as given; AT_MOST and UNSPECIFIED both take computeSize,
        // ignoring the spec's size.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = (int) computeSize();
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = (int) computeSize();
        }

        setMeasuredDimension(width, height);

    }

    private float computeSize() {
        float textSize = getMinRoundRadius();
        // Outermost ring diameter plus 8dp: e.g. inner radius 40 px and spacing 56 px with 5 rings
        // give (40 + 224) * 2 + 16 = 544 px.
        return (textSize + ringSpacing * (ringCount - 1)) * 2 + Utils.dp2px(getContext(), 8);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards against drawing before initData has filled the lists.
        if (ballRadii.isEmpty() || ballAngles.isEmpty()) {
            return;
        }
        float x = getMeasuredWidth() / 2.0f;
        float y = getMeasuredHeight() / 2.0f;

        // All later drawing uses the view centre as origin.
        canvas.translate(x, y);


        //绘制中心文本
        drawCenterText(canvas);
        //绘制各圈的小圆点
        drawBalls(canvas);
        //绘制大圆点下点效果
        drawArc(canvas);

    }

    /**
     * 绘制中心文本(包含百分比)
     *
     * @param canvas 画布
     */
    private void drawCenterText(Canvas canvas) {
        canvas.save();
        final Paint.FontMetrics fontMetrics = centerTextPaint.getFontMetrics();
        final int textWith = (int) centerTextPaint.measureText(centerText);
        // Subtracting half of ascent plus descent centres the glyphs vertically on the origin; the
        // x offset of -3 nudges the number left.
        canvas.drawText(centerText, -3, 0 - (fontMetrics.ascent + fontMetrics.descent) / 2, centerTextPaint);
        // The percent sign is drawn only for all-digit text, just right of the centred number at
        // half its width.
        if (isNumeric(centerText)) {
            canvas.drawText("%", textWith / 2 - 3, 0 - (fontMetrics.ascent + fontMetrics.descent) / 2, percentPaint);
        }
        canvas.restore();
    }

    /**
     * 画各圈圆环及其上的小圆点
     *
     * @param canvas 画布
     */
    private void drawBalls(Canvas canvas) {
        final float maxRoundRadius = getMinRoundRadius();
        canvas.save();
        for (int i = 0; i < ringCount; i++) {
            canvas.save();
            // Even rings turn clockwise with progress and odd ones the opposite way, so neighbours
            // counter-rotate.
            if (i % 2 == 0) {
                canvas.rotate(ballProgress * 360);
            } else {
                canvas.rotate((1 - ballProgress) * 360);
            }
            //画底层圆
            float r = maxRoundRadius + i * ringSpacing;
            // Stroke alpha falls from 102 by 10.2 per ring (102, 91, 81, 71, 61), and fill alpha
            // falls from 25 by 6.25, reaching 0 on the outermost ring.
            ringPaint.setAlpha(fadeAlpha(102, ringCount * 2, i));
            ringPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(0, 0, r, ringPaint);
            ringPaint.setAlpha(fadeAlpha(25, ringCount - 1, i));
            ringPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(0, 0, r, ringPaint);
            // The outermost ring has no dot lists, so the loop stops after drawing it.
            if (i == ringCount - 1) {
                break;
            }
            //画散点
            final List<Float> radii = ballRadii.get(i);
            final List<Integer> angles = ballAngles.get(i);
            // Dots are placed by polar coordinates on the ring's radius inside the rotated canvas.
            for (int m = 0; m < radii.size(); m++) {
                canvas.drawCircle((float) (r * Math.cos(Math.toRadians(angles.get(m)))),
                        (float) (r * Math.sin(Math.toRadians(angles.get(m)))),
                        radii.get(m), ballPaint);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * 根据基准半径随机生成一个半径（偏小或偏大）
     *
     * @param baseRadius 基准半径
     * @return 随机半径
     */
    private float randomRadius(float baseRadius) {
        double factor;
        if (new Random().nextBoolean()) {
            factor = 0.6f;
        } else {
            factor = 1.1f;
        }
        // Factor 0.6 or 1.1 plus up to 0.2, so a base of 3dp yields 1.8–2.4dp or 3.3–3.9dp.
        return (float) ((Math.random() * 0.2f + factor) * baseRadius);
    }


    //在number的基础上随机偏移 -1 或 0
    private int randomOffset(float number) {
        // The value lies in [number - 1, number + 1) and truncation gives number - 1 or number for
        // positive input.
        return (int) (Math.random() * 2.0 - 1.0 + number);
    }


    //画圆弧（带点下大圆点的效果）
    private void drawArc(Canvas canvas) {
        // Radius halfway between the two outermost rings (3.5 spacings out from the innermost).
        final float maxRadius = (float) (getMinRoundRadius() + (ringCount - 1.5) * ringSpacing);

        canvas.save();
        //设置整个大圆转动
        canvas.rotate(arcProgress * 360);
        // draw arc
        RectF rectF = new RectF(-maxRadius, -maxRadius, maxRadius, maxRadius);
        darkBallPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, arcStartAngle, arcSweepAngle, false, darkBallPaint);
        // Each dot sits at arcStartAngle plus its offset, so the dots at offsets 0 and 180 mark
        // the arc ends.
        darkBallPaint.setStyle(Paint.Style.FILL);
        //画两个点 + 最小圆点 +最大圆点
        for (int i = 0; i < arcDotRadii.size(); i++) {
            //设置点下大圆的效果
            canvas.drawCircle((float) (maxRadius * Math.cos(Math.toRadians(arcStartAngle + arcDotAngles.get(i)))),
                    (float) (maxRadius * Math.sin(Math.toRadians(arcStartAngle + arcDotAngles.get(i)))),
                    arcDotRadii.get(i), darkBallPaint);
        }

        canvas.restore();
    }


    /**
     * 开启动画
     *
     * @param animationEnabled 是否更新中心百分比进度
     * @param duration         文本变化动画持续时间，为空时使用默认值；小于0时，文本动画会一直播放
     */
    public void startAnimation(final boolean animationEnabled, final Long duration) {
        // Posted so the animators start on the view's UI thread after pending work.
        post(new Runnable() {
            @Override
            public void run() {
                if (ballAnimator != null) {
                    ballAnimator.cancel();
                }
                if (arcAnimator != null) {
                    arcAnimator.cancel();
                }
                // Cancelling a running textAnimator also runs its end listener, which cancels the
                // rotations again before they restart below.
                if (textAnimator != null) {
                    textAnimator.cancel();
                }
                ballAnimator.start();
                arcAnimator.start();
                percentEnabled = animationEnabled;
                // null uses the default duration and a positive value its own, both for a single
                // run; exactly 0 matches neither branch and keeps the previous settings.
                if (duration == null || duration > 0) {
                    textAnimator.setDuration(duration == null ? textDuration : duration);
                    textAnimator.setRepeatCount(0);

                } else if (duration < 0) {
                    // A negative duration loops the count forever, so the end listener never fires
                    // on its own and the rings keep turning.
                    textAnimator.setDuration(textDuration);
                    textAnimator.setRepeatMode(ValueAnimator.RESTART);
                    textAnimator.setRepeatCount(-1);
                }
                textAnimator.start();
            }
        });
    }

    /**
     * 重置动画
     */
    public void reset() {
        // centerText is left as it is, so the last percent stays visible.
        if (ballAnimator != null) {
            ballAnimator.cancel();
        }
        if (arcAnimator != null) {
            arcAnimator.cancel();
        }
        if (textAnimator != null) {
            textAnimator.cancel();
        }

        // Zeroed progress returns the rings and arc to their starting angles.
        this.ballProgress = 0;
        this.arcProgress = 0;
        invalidate();
    }


    public long getArcDuration() {
        return arcDuration;
    }

    public long getBallDuration() {
        return ballDuration;
    }


    //获取最小的圆的半径（用于设置最小的宽高）
    private float getMinRoundRadius() {
        Paint p = centerTextPaint;
        // Half the width of "100%" plus a 4dp gap, so the largest count fits inside the innermost
        // ring.
        return p.measureText("100%") / 2 + Utils.dp2px(getContext(), 4);
    }

    //根据索引逐渐减小透明度
    private int fadeAlpha(int base, int count, int index) {
        // Values outside 1..255, or a count below 2, are returned unchanged.
        if (base <= 0 || base > 255) {
            return base;
        }
        if (count < 2) {
            return base;
        }
        // Alpha drops by base/count per index; the compound assignment truncates, e.g. 102 - 10.2
        // = 91.8 becomes 91.
        float percent = -base * 1.0f / count;
        base += percent * index;
        return base;
    }


    //角度分配，将 degree 度平均分成 number 份，在每份内随机取一个角度
    private List<Integer> divideAngles(int degree, int number) {
        List<Integer> angles = new ArrayList<>();
        // Integer division: 360 over 7 slices gives 51, so the slices cover only 357 degrees.
        final int degreePer = degree / number;
        for (int i = 0; i < number; i++) {
            // Each angle falls between 20% and 100% of its slice, keeping neighbours at least 0.2
            // slice apart.
            angles.add((int) (degreePer * (i + (Math.random() * 0.8 + 0.2f))));
        }
        return angles;
    }

    //简单判断字符串是否是数字
    private boolean isNumeric(String text) {
        // null or empty text yields false, and a sign such as "-5" also fails the digit test.
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The same instance is reused by startAnimation, so listeners added by callers stay attached.
     */
    public ValueAnimator getTextAnimator() {
        return textAnimator;
    }

    /**
     * Changes the paint only; themeColor keeps its old value.
     */
    public void setDarkBallColor(int color) {
        darkBallPaint.setColor(color);
    }

    /**
     * A running arc is cancelled and not restarted; the new duration takes effect at the next
     * startAnimation.
     */
    public void setArcDuration(long arcDuration) {
        this.arcDuration = arcDuration;
        if (arcAnimator != null) {
            arcAnimator.cancel();
            arcAnimator.setDuration(arcDuration);
        }
    }

    /**
     * A running rotation is cancelled and not restarted; the new duration applies at the next
     * startAnimation.
     */
    public void setBallDuration(long ballDuration) {
        this.ballDuration = ballDuration;
        if (ballAnimator != null) {
            ballAnimator.cancel();
            ballAnimator.setDuration(ballDuration);
        }
    }

    /**
     * No redraw is requested, and textAnimator updates overwrite this while percentEnabled is
     * true.
     */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setCenterTextColor(int color) {
        this.centerTextPaint.setColor(color);
    }

    /**
     * Cancelling a running textAnimator fires its end listener, which also stops both rotations.
     */
    public void setTextDuration(long textDuration) {
        this.textDuration = textDuration;
        if (textAnimator != null) {
            textAnimator.cancel();
            textAnimator.setDuration(textDuration);
        }
    }

    public long getTextDuration() {
        return textDuration;
    }
}
