/*
 * Builds the arc animation's easing curve as a cubic Bézier from (0,0) to (1,1) with control
 * points (0.8, 0.5) and (0.2, 0.5); its slope is 0.625 at both ends and 2.5 at the midpoint (0.5,
 * 0.5), so motion is slower at the ends.
 */
package com.h3c.magic.commonres.view.roundview;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * @description : 自定义加载球的插值器
 */
public class SlowAccelerateDecelerateInterpolator {
    /**
     * Control points are given as fractions of the start-to-end span; with a unit span they equal
     * these ratios.
     */
    private float mControlPoint1XRatio = 0.8f;
    private float mControlPoint1YRatio = 0.5f;
    private float mControlPoint2XRatio = 0.2f;
    private float mControlPoint2YRatio = 0.5f;

    public Interpolator createInterpolator() {
        return PathInterpolatorCompat.create(createPath());
    }

    public Path createPath() {

        Path path = new Path();
        //开始点
        PointF startPoint = new PointF();
        //第一个控制点
        PointF controlPoint1 = new PointF();
        //第二个控制点
        PointF controlPoint2 = new PointF();
        //结束点
        PointF endPoint = new PointF();

        startPoint.x = 0f;
        startPoint.y = 0f;
        path.moveTo(0f, 0f);

        endPoint.x = 1f;
        endPoint.y = 1f;

        controlPoint1.x = startPoint.x + (endPoint.x - startPoint.x) * mControlPoint1XRatio;
        controlPoint1.y = startPoint.y + (endPoint.y - startPoint.y) * mControlPoint1YRatio;
        controlPoint2.x = startPoint.x + (endPoint.x - startPoint.x) * mControlPoint2XRatio;
        controlPoint2.y = startPoint.y + (endPoint.y - startPoint.y) * mControlPoint2YRatio;

        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y,
                endPoint.x, endPoint.y);
        return path;
    }
}
