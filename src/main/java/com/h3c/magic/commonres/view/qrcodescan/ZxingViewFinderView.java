/*
 * Draws a ZXing scanner viewfinder over a camera preview. The area outside the framing rectangle
 * is masked; inside it the view paints a bound image, a laser line, hint text above the frame, a
 * flashlight button below it and the possible result points. Styled attributes read once in the
 * constructor supply the laser image and the hint text with its margin, size and colour. Each
 * onDraw pass reuses the inherited paint, framingRect and result point lists, then schedules a
 * redraw of just the frame area 80 ms later, which is what moves the laser and fades the points. A
 * touch-down inside the button's last drawn rectangle is reported through OnLightClicktListener.
 */
package com.h3c.magic.commonres.view.qrcodescan;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.google.zxing.ResultPoint;
import com.h3c.magic.commonres.R;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内嵌ZXing取景框：扫描框外绘制遮罩，并绘制扫描线、提示文字和闪光灯按钮
 */

public class ZxingViewFinderView extends ViewfinderView {

    /**
     * Bounds of the flashlight button as last drawn; null until drawLightButton has run with a
     * decoded bitmap, and onTouchEvent hit-tests against it.
     */
    private Rect lightRect;
    /**
     * Direction multiplier for the laser image, which moves laserStep * 11 pixels per frame; the
     * shown code only ever sets it to 1, so the image moves down and wraps to the top.
     */
    private int laserStep = 1;
    /**
     * Top edge of the laser image in canvas pixels; it starts at 0 and is pulled up to frame.top
     * on the first draw.
     */
    private int laserPosition;
    private Paint bitmapPaint;
    /**
     * The three bitmaps are decoded lazily on first draw and then cached for every later frame.
     */
    private Bitmap boundBitmap;
    private Bitmap laserBitmap;
    private Bitmap lightBitmap;
    /**
     * 0 means no laser image was configured, which selects the fixed pulsing middle line in
     * drawLaser.
     */
    private int laserResId;
    private String tipText;
    /**
     * Gap in pixels between the frame top and the hint text baseline; drawLightButton reuses it as
     * the gap between the frame bottom and the button.
     */
    private float tipTextMargin;
    private int tipTextColor;
    private float tipTextSize;
    private float cornerWidth;
    private float cornerHeight;
    private OnLightClicktListener lightClickListener;

    public ZxingViewFinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint();
        Resources resources = getResources();
        // getDimension returns pixels, and its fallback values such as 14 and 40 are returned as
        // raw pixels, not dp, when an attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZxingViewFinderView);
        int boundColor = typedArray.getColor(R.styleable.ZxingViewFinderView_scannerBoundColor, resources.getColor(R.color.white));
        float boundWidth = typedArray.getDimension(R.styleable.ZxingViewFinderView_scannerBoundWidth, 0.5f);
        int cornerColor = typedArray.getColor(R.styleable.ZxingViewFinderView_scannerBoundCornerColor, 0x7CB4EF);
        cornerWidth = typedArray.getDimension(R.styleable.ZxingViewFinderView_scannerBoundCornerWith, 1.5f);
        cornerHeight = typedArray.getDimension(R.styleable.ZxingViewFinderView_scannerBoundCornerHeight, 24);
        laserResId = typedArray.getResourceId(R.styleable.ZxingViewFinderView_scannerLaserResId, 0);
        // Null when the attribute is missing; drawTipText then falls back to a string resource.
        tipText = typedArray.getString(R.styleable.ZxingViewFinderView_scannerTipText);
        tipTextSize = typedArray.getDimension(R.styleable.ZxingViewFinderView_scannerTipTextSize, 14);
        tipTextColor = typedArray.getColor(R.styleable.ZxingViewFinderView_scannerTipTextColor, resources.getColor(R.color.white));
        tipTextMargin = typedArray.getDimension(R.styleable.ZxingViewFinderView_scannerTipTextMargin, 40);
        boolean tipTextGravity = typedArray.getBoolean(R.styleable.ZxingViewFinderView_scannerTipTextGravity, true);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes fills framingRect from the camera preview, which also holds the preview
        // framing rect. Until the preview has sizes they stay null and nothing is drawn.
        refreshSizes();
        Rect previewFramingRect = cameraPreview == null ? null : cameraPreview.getPreviewFramingRect();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }

        // The bound and laser bitmaps are drawn fully opaque regardless of the shared paint's
        // alpha.
        bitmapPaint.setAlpha(0xFF);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = framingRect;
        Rect previewFrame = previewFramingRect;
        drawMaskOutside(canvas, frame, width, height);
        // Once a result bitmap is set it replaces all scanning decorations and no delayed redraw
        // is scheduled, so the laser animation stops.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Later calls paint over earlier ones, and drawTipText leaves its colour and size on
            // the shared paint, which drawLightButton then uses.
            drawFrameBound(canvas, frame);
            drawLaser(canvas, frame);
            drawTipText(canvas, frame, width);
            drawLightButton(canvas, frame, width);
            drawResultPoints(canvas, frame, previewFrame);
            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(80L,
                    frame.left - 6,
                    frame.top - 6,
                    frame.right + 6,
                    frame.bottom + 6);
        }
    }

    /**
     * 画识别到的可能结果点
     *
     * @param canvas       画布
     * @param frame        扫描框区域
     * @param previewFrame 预览框区域
     */
    private void drawResultPoints(Canvas canvas, Rect frame, Rect previewFrame) {
        // Result points arrive in preview-frame coordinates; scaling by frame size over preview
        // size maps them onto the screen frame, e.g. a 600 px frame over a 300 px preview gives
        // scaleX 2, so x 50 lands 100 px right of frame.left.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        // Both lists are captured before the fields are replaced, so this frame draws the points
        // it started with.
        List<ResultPoint> currentPoints = possibleResultPoints;
        List<ResultPoint> lastPoints = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;
        // With no new points the trail is cleared, so points from two frames back are never drawn.
        if (currentPoints.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // The current points become the trail and a fresh list takes their place, so each
            // point is drawn at full size for one frame only.
            possibleResultPoints = new ArrayList<ResultPoint>(5);
            lastPossibleResultPoints = currentPoints;
            paint.setAlpha(160);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPoints) {
                canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft,
                        (int) (point.getY() * scaleY) + frameTop, 6.0f, paint);
            }
        }
        // The previous frame's points are drawn smaller (radius 3) and dimmer (alpha 80) as a
        // one-frame fading trail.
        if (lastPoints != null) {
            paint.setAlpha(80);
            paint.setColor(resultPointColor);
            for (ResultPoint point : lastPoints) {
                canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft,
                        (int) (point.getY() * scaleY) + frameTop, 3.0f, paint);
            }
        }
    }

    /**
     * 画扫描线
     *
     * @param canvas 画布
     * @param frame  扫描框区域
     */
    private void drawLaser(Canvas canvas, Rect frame) {
        // 若未配置laserResId，则在中间画固定横线
        if (laserResId == 0) {
            // The alpha steps through SCANNER_ALPHA one entry per frame and wraps by modulo, so
            // the line pulses.
            paint.setColor(laserColor);
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            // A 3 px tall line from middle - 1 to middle + 2, inset from the frame edges.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
        } else {
            //若配置了laserResId，则使用图片并上下移动
            if (laserBitmap == null) {
                // decodeResource returns null when the resource cannot be decoded, in which case
                // the check below skips drawing.
                laserBitmap = BitmapFactory.decodeResource(getResources(), laserResId);
            }
            if (laserBitmap != null) {
                int laserBitmapHeigth = laserBitmap.getHeight();
                // Keeps the image inside the frame: e.g. with top 200, bottom 800 and a 40 px
                // image, positions run 200, 211, … 750, and 761 exceeds 760, so it wraps back to
                // 200.
                if (laserPosition < frame.top) {
                    laserPosition = frame.top;
                    laserStep = 1;
                }
                if (laserPosition > frame.bottom - laserBitmapHeigth) {
                    laserPosition = frame.top;
                    laserStep = 1;
                }
                // The image is stretched to the frame width at its own height.
                Rect laserMRect = new Rect(frame.left, laserPosition, frame.right, laserPosition + laserBitmapHeigth);
                canvas.drawBitmap(laserBitmap, null, laserMRect, bitmapPaint);
                // 11 px per frame; at the 80 ms redraw interval that is roughly 137 px per second.
                laserPosition += laserStep * 11;
            }
        }
    }

    /**
     * 画扫描框边框背景图
     *
     * @param canvas 画布
     * @param frame  扫描框区域
     */
    private void drawFrameBound(Canvas canvas, Rect frame) {
        // The corner sizes only gate drawing; the bound image itself is stretched over the whole
        // frame.
        if (!(cornerWidth <= 0 || cornerHeight <= 0)) {
            if (boundBitmap == null) {
                boundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scanner_bound_bg);
            }

            if (boundBitmap != null) {
                Rect boundMRect = new Rect(frame.left, frame.top, frame.right, frame.bottom);
                canvas.drawBitmap(boundBitmap, null, boundMRect, bitmapPaint);
            }
        }
    }

    /**
     * 画扫描区域外面的灰色部分：需要画四个矩形
     *
     * @param canvas 画布
     * @param frame  扫描框区域
     * @param width  画布宽度
     * @param height 画布高度
     */
    private void drawMaskOutside(Canvas canvas, Rect frame, int width, int height) {
        // The mask uses resultColor while a result bitmap is shown and maskColor otherwise; the
        // four rectangles surround the frame without overlapping it.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint); //上
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint); //左
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint); //右
        canvas.drawRect(0, frame.bottom + 1, width, height, paint); //下
    }

    /**
     * 画提示文字
     *
     * @param canvas 画布
     * @param frame  扫描框区域
     * @param width  画布宽度
     */
    private void drawTipText(Canvas canvas, Rect frame, int width) {
        // The fallback is written back to tipText, so the resource lookup happens only once.
        if (TextUtils.isEmpty(tipText)) {
            tipText = getResources().getString(R.string.zxing_scanner_tip);
        }
        // setColor here also sets the shared paint's alpha from tipTextColor, and that alpha
        // carries into the button bitmap drawn next.
        Paint paint = this.paint;
        paint.setColor(tipTextColor);
        paint.setTextSize(tipTextSize);
        float stringWidth = paint.measureText(tipText);
        // Centred on the whole canvas width, not on the frame.
        float tipTextX = (width - stringWidth) / 2;
        float tipTextY;
        // drawText takes a baseline: with frame.top 200 and margin 40 the baseline sits at y 160.
        tipTextY = frame.top - tipTextMargin;
        canvas.drawText(tipText, tipTextX, tipTextY, paint);
    }

    /**
     * 画闪光灯
     *
     * @param canvas      画布
     * @param frame       扫描框区域
     * @param canvasWidth 画布宽度
     */
    private void drawLightButton(Canvas canvas, Rect frame, int canvasWidth) {
        int mMargin = (int) tipTextMargin;
        if (lightBitmap == null) {
            lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scanner_light_img);
        }
        if (lightBitmap != null) {
            int bitmapHeigth = lightBitmap.getHeight();
            int bitmapWidth = lightBitmap.getWidth();
            // Centred on the canvas: a 100 px bitmap on a 1080 px canvas starts at x 490, and its
            // top sits one margin below the frame.
            int left = (canvasWidth - bitmapWidth) / 2;
            int top = frame.bottom + mMargin;
            // Rebuilt each frame so the hit area follows frame changes.
            lightRect = new Rect(left, top, left + bitmapWidth, top + bitmapHeigth);
            new Paint();
            canvas.drawBitmap(lightBitmap, null, lightRect, paint);
        }
    }

    /**
     * 处理手指点击事件
     *
     * @param event 事件
     * @return 点击事件是否消耗，返回true表示消耗了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down events are checked for the button; all others go straight to the base
        // view.
        if (!(event.getAction() == MotionEvent.ACTION_DOWN)) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        //点击事件处理
        if (lightBitmap != null && lightRect != null) {
            int halfWidth = lightBitmap.getWidth() / 2;
            if (lightRect.left < lightRect.right
                    && lightRect.top < lightRect.bottom) {
                if (x < (lightRect.left - halfWidth)
                        || (y > (lightRect.top - halfWidth)
                        || y < (lightRect.bottom + halfWidth))) {
                    // The listener fires only when the down point lies inside lightRect.
                    if (lightRect.contains((int) x, (int) y)) {
                        if (lightClickListener != null) {
                            lightClickListener.onLightClick();
                        }
                    }
                }
            }
        }
        // The event is never consumed here; the return value is whatever the base View reports.
        return super.onTouchEvent(event);
    }


    public void setOnLightClicktListener(OnLightClicktListener lightClicktListener) {
        this.lightClickListener = lightClicktListener;
    }

    /**
     * Callback for taps on the flashlight button, invoked from onTouchEvent on the UI thread.
     */
    public interface OnLightClicktListener {
        void onLightClick();
    }
}
