/*
 * Draws the routers of a mesh network as the vertices of a regular polygon centered in the view.
 * Each pair of routers is joined by a line, and the signal value each router reports for the other
 * is written near that router's end of the line. setBeans supplies the routers and sets the vertex
 * count, and onSizeChanged sets the radius. onDraw rebuilds the paints, moves the origin to the
 * center, computes the vertices, then draws links and after them nodes. Index i in points always
 * matches index i in beans.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;

import java.util.ArrayList;
import java.util.List;

public class MeshPolygonView extends View {

    /**
     * Routers in vertex order: entry i is drawn at points[i], and its neighbor signal map is keyed
     * by the other routers' getRouteMac values.
     */
    List<SmartMeshSignalBean> beans;
    /**
     * 正多边形的边数
     */
    private int pointCount = 5;

    /**
     * Recreated by initPaints on every onDraw; setSpeedColor changes speedPaint's color before
     * each signal label within a frame.
     */
    private Paint linePaint;
    private Paint fillPaint;
    private Paint namePaint;
    private Paint speedPaint;

    /**
     * 多边形半径
     */
    private float radius;
    /**
     * Last vertex written by computePointAt, overwritten on each call; drawing uses the returned
     * PointF instead.
     */
    private float pointX;
    private float pointY;
    /**
     * View的宽
     */
    private int viewWidth;
    /**
     * View的高
     */
    private int viewHeight;

    /**
     * Name width limit; drawNodes resets it to 300 for each node and narrows it for side vertices.
     */
    private float maxTextWidth = 300.0f;

    private int defaultColor = 0xFF7CB4EF;
    private int nameColor = 0xFF303030;

    /**
     * Vertex coordinates relative to the view center, refilled by getPoints on each draw.
     */
    private List<PointF> points = new ArrayList<>();

    public MeshPolygonView(Context context) {
        super(context);
    }

    public MeshPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeshPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(defaultColor);
        linePaint.setStrokeWidth(3);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(defaultColor);
        fillPaint.setAntiAlias(true);

        namePaint = new Paint();
        namePaint.setTextSize(35);
        namePaint.setColor(nameColor);
        //抗锯齿
        namePaint.setAntiAlias(true);

        speedPaint = new Paint();
        speedPaint.setTextSize(30);
        speedPaint.setColor(defaultColor);
        speedPaint.setAntiAlias(true);
    }

    /**
     * 绘制网格点
     *
     * @param canvas
     */
    private void drawNodes(Canvas canvas) {
        // Nodes are skipped until the bean list size equals the vertex count, because beans and
        // points are paired by index.
        if (beans.size() != pointCount) {
            return;
        }
        for (int i = 0; i < points.size() && beans.size() > i; i++) {
            SmartMeshSignalBean bean = beans.get(i);
            PointF point = points.get(i);
            Paint paint = new Paint();

            // getMeshStatus 1 selects the main icon and any other value the child icon; the bitmap
            // is drawn at its own pixel size, centered on the vertex.
            int resId = R.drawable.router_ic_mesh_logo_child;
            if (bean.getMeshStatus() == 1) {
                resId = R.drawable.router_ic_mesh_logo_main;
            }
            Bitmap bitmapScaled = BitmapFactory.decodeResource(getResources(), resId);
            int width = bitmapScaled.getWidth();
            int height = bitmapScaled.getHeight();
            RectF rectF = new RectF(point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2);
            canvas.drawBitmap(bitmapScaled, null, rectF, paint);

            String name = bean.getRouteName();
            // An empty name ends the loop, so no later node gets an icon or a name in this frame.
            if (TextUtils.isEmpty(name)) {
                break;
            }
            maxTextWidth = 300;
            // Side vertices get a narrower limit: with 4 points these are indices 1 (right) and 3
            // (left), with 5 points indices 1 and 4 (upper right and upper left). Integer math on
            // a 100px icon gives 80 and 66.
            if (pointCount == 4 && (i == 1 || i == 3)) {
                maxTextWidth = width / 5 * 4;
            } else if (pointCount == 5 && (i == 1 || i == 4)) {
                maxTextWidth = width / 3 * 2;
            }

            // A name wider than the limit is shortened in the middle with an ellipsis.
            if (maxTextWidth < namePaint.measureText(bean.getRouteName())) {
                name = TextUtils.ellipsize(name, new TextPaint(namePaint), maxTextWidth, TextUtils.TruncateAt.MIDDLE).toString();
            }
            Rect textBound = new Rect();
            namePaint.getTextBounds(name, 0, name.length(), textBound);
            int textWidth = textBound.width();
            int textHeight = textBound.height();

            float rx = point.x - textWidth / 2;
            float ry = point.y;
            // At the top vertex the baseline is the icon's top edge, so the name sits above the
            // icon; elsewhere the baseline is one text height below the icon's bottom edge.
            if (i == 0) {
                ry = ry - height / 2;
            } else {
                ry = ry + (height / 2 + textHeight);
            }

            // Names at side vertices start at the icon's left edge, shifted right by a fifth or a
            // third of the icon width, instead of being centered; at the 5-point sides they are
            // also raised 8px.
            if (pointCount == 4 && i == 3) {
                rx = point.x - width / 2;
            }

            if (pointCount == 4 && i == 1) {
                rx = point.x - width / 2 + width / 5;
            }

            if (pointCount == 5 && i == 4) {
                rx = point.x - width / 2;
                ry = ry - 8;
            }

            if (pointCount == 5 && i == 1) {
                rx = point.x - width / 2 + width / 3;
                ry = ry - 8;
            }

            canvas.drawText(name, rx, ry, namePaint);
        }
    }

    /**
     * 计算各顶点坐标
     */
    private void getPoints() {
        // Runs 1..pointCount because getPointAt counts from 1; points[0] is the top vertex.
        points.clear();
        for (int i = 1; i <= pointCount; i++) {
            points.add(getPointAt(i));
        }
    }

    /**
     * 设置网速的颜色
     *
     * @param num
     */
    private void setSpeedColor(Integer num) {
        // Negative readings are shifted by 100 before banding, so -70 becomes 30 (good) and -80
        // becomes 20 (bad).
        if (num != null && num < 0) {
            num = num + 100;
        }
        // null, meaning text that could not be parsed, keeps the default color; otherwise below 25
        // is bad, 25 to 35 good, above 35 excellent.
        if (num == null) {
            speedPaint.setColor(defaultColor);
        } else if (num < 25) {
            speedPaint.setColor(getResources().getColor(R.color.color_signal_bad));
        } else if (num <= 35) {
            speedPaint.setColor(getResources().getColor(R.color.color_signal_good));
        } else {
            speedPaint.setColor(getResources().getColor(R.color.color_signal_excellent));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化画笔
        initPaints();
        // Moves the origin to the view center so the vertices, computed around (0,0), come out
        // centered; the size comes from onSizeChanged.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        //绘制各点之间的连线
        getPoints();
        drawLinks(canvas);

        drawNodes(canvas);
    }

    /**
     * 绘制各点之间的连线
     *
     * @param canvas
     */
    private void drawLinks(Canvas canvas) {
        Path path = new Path();
        // The child icon's width alone sets the gaps at both ends of every link, whichever icon
        // each router shows.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.router_ic_mesh_logo_child);
        for (int i = 0; i < points.size() - 1; i++) {
            // Each pair i<j is visited once, and j is also bounded by the bean count.
            for (int j = i + 1; j < points.size() && beans.size() > j; j++) {
                // 两点间的距离
                double distance;
                // 斜率
                double slope;
                // 开始坐标
                float startX, startY;
                // 结束坐标
                float endX, endY;
                SmartMeshSignalBean meshSignalBeanI = beans.get(i);
                SmartMeshSignalBean meshSignalBeanJ = beans.get(j);

                PointF pointFA = points.get(i);
                PointF pointFB = points.get(j);

                // atan2 gives the direction from A to B in (-π, π]; adding 2π to negative angles
                // maps it to [0, 2π) without changing cos or sin.
                slope = Math.atan2((pointFB.y - pointFA.y), (pointFB.x - pointFA.x));
                distance = Math.sqrt(Math.pow(pointFB.x - pointFA.x, 2) + Math.pow(pointFB.y - pointFA.y, 2));

                if (slope < 0) {
                    slope += Math.PI * 2;
                }
                // 开始坐标，需要考虑跳过 RouterIcon 的宽度
                startX = pointFA.x + (float) (Math.cos(slope) * bitmap.getWidth() / 3.0 * 2.0);
                // Example with a 90px icon and A and B 300px apart: the line starts 60px from A
                // and is 300 - 120 = 180px long, ending 60px short of B (90/3*4 uses integer
                // division).
                startY = pointFA.y + (float) (Math.sin(slope) * bitmap.getWidth() / 3.0 * 2.0);

                // 结束坐标，需要考虑跳过 RouterIcon 的宽度
                endX = startX + (float) (Math.cos(slope) * (distance - bitmap.getWidth() / 3 * 4));
                endY = startY + (float) (Math.sin(slope) * (distance - bitmap.getWidth() / 3 * 4));

                PointF pointStart = new PointF();
                PointF pointEnd = new PointF();
                PointF pointSpeedA = new PointF();
                PointF pointSpeedB = new PointF();

                pointStart.x = (float) startX;
                pointStart.y = (float) startY;

                pointEnd.x = (float) endX;
                pointEnd.y = (float) endY;

                path.reset(); //清除 Path 中的内容
                path.moveTo(pointStart.x, pointStart.y);
                path.lineTo(pointEnd.x, pointEnd.y);
                //绘制线条
                canvas.drawPath(path, linePaint);
                //绘制园点
                canvas.drawCircle(pointStart.x, pointStart.y, 5, fillPaint);
                canvas.drawCircle(pointEnd.x, pointEnd.y, 5, fillPaint);

                // 网速靠近两个线条的端点绘制
                pointSpeedA.x = pointFA.x + (float) (Math.cos(slope) * bitmap.getWidth() / 5.0 * 4.0);
                // Same example: A's label anchor is 72px from A, and B's is 60 + 300 - 144 = 216px
                // from A, so 84px short of B.
                pointSpeedA.y = pointFA.y + (float) (Math.sin(slope) * bitmap.getWidth() / 5.0 * 4.0);

                pointSpeedB.x = (float) startX + (float) (Math.cos(slope) * (distance - bitmap.getWidth() / 5 * 8));
                pointSpeedB.y = (float) startY + (float) (Math.sin(slope) * (distance - bitmap.getWidth() / 5 * 8));

                // 两个点最小容差 10px
                float venier = 10f;

                // 计算文字垂直居中的偏移
                Paint.FontMetrics metrics = speedPaint.getFontMetrics();
                float fontHeight = metrics.bottom - metrics.top;
                // Adding middleLine to a y puts the text's vertical middle at that y: half the
                // font height minus the descent below the baseline.
                float middleLine = fontHeight / 2 - metrics.bottom;

                // 计算速度显示坐标
                float speedA;
                // If the anchors differ in y by more than 10px, each label is centered on its
                // anchor. Otherwise the link is near horizontal, so the two labels are split above
                // and below the line.
                float speedB;

                //两路由点间相距较远，按线条原有计算位置显示
                if (Math.abs(pointSpeedA.y - pointSpeedB.y) > Math.abs(venier)) {
                    speedA = pointSpeedA.y + middleLine;
                    speedB = pointSpeedB.y + middleLine;
                    //两路由点间相距较近，会出现上下接近，完全靠近或是重叠
                } else {
                    // A's baseline drops by two middleLines plus 5 so its label sits below the
                    // line, and B's baseline sits 5px above its anchor.
                    speedA = pointSpeedA.y + (middleLine * 2 + 5);
                    speedB = pointSpeedB.y - 5;
                }

                // With left alignment x is the label's start, so a label that must run leftward is
                // shifted by its measured width.
                speedPaint.setTextAlign(Paint.Align.LEFT);

                // Router i's reading for router j comes from i's map, keyed by j's MAC, and is
                // drawn near i's end. When A lies right of B, the label moves left by its width so
                // it ends at the anchor.
                if (meshSignalBeanI.getNeighborSignalMap() != null && !TextUtils.isEmpty(meshSignalBeanJ.getRouteMac())) {
                    String speedA1 = meshSignalBeanI.getNeighborSignalMap().get(meshSignalBeanJ.getRouteMac());
                    if (!TextUtils.isEmpty(speedA1)) {
                        float length = speedPaint.measureText(speedA1);
                        if (pointSpeedA.x > pointSpeedB.x) {
                            pointSpeedA.x -= length;
                        }
                        // A numeric value is colored by band and drawn in integer form ("035"
                        // shows as 35); other text is drawn as it is, in the default color.
                        Integer speedNum = parseSpeed(speedA1);
                        setSpeedColor(speedNum);
                        if (speedNum != null) {
                            speedA1 = speedNum.toString();
                        }
                        canvas.drawText(speedA1, pointSpeedA.x, speedA, speedPaint);
                    }
                }
                // Mirror case: router j's reading for router i is drawn near j's end, shifted left
                // by its width when B lies right of A or level with it.
                if (meshSignalBeanJ.getNeighborSignalMap() != null && !TextUtils.isEmpty(meshSignalBeanI.getRouteMac())) {
                    String speedB1 = meshSignalBeanJ.getNeighborSignalMap().get(meshSignalBeanI.getRouteMac());
                    path.reset(); //清除 Path 中的内容
                    path.moveTo(pointEnd.x, pointEnd.y);
                    path.lineTo(pointStart.x, pointStart.y);
                    if (!TextUtils.isEmpty(speedB1)) {
                        float length = speedPaint.measureText(speedB1);
                        if (pointSpeedA.x <= pointSpeedB.x) {
                            pointSpeedB.x -= length;
                        }
                        Integer speedNum = parseSpeed(speedB1);
                        setSpeedColor(speedNum);
                        if (speedNum != null) {
                            speedB1 = speedNum.toString();
                        }
                        canvas.drawText(speedB1, pointSpeedB.x, speedB, speedPaint);
                    }
                }
            }
        }
    }

    //解析网速字符
    private Integer parseSpeed(String speed) {
        try {
            // Any exception, such as non-numeric text or a value beyond int range, yields null.
            return Integer.valueOf(speed);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 计算正多边形第index个顶点的坐标，第一个点位于正上方，按顺时针依次排列
     * 注意index从1开始，而点坐标从0开始
     * index 取值范围为1到边数
     */
    private PointF getPointAt(int index) {
        // Vertices lie on the plain radius; the add argument of computePointAt would grow or
        // shrink it.
        return computePointAt(index, 0);
    }

    /**
     * 计算点坐标(不进行位移)
     */
    private PointF computePointAt(int index, float add) {
        // Indices below 1 are clamped to the top vertex.
        if (index < 1) {
            index = 1;
        }
        float radius = this.radius + add;
        // The angle starts at -π/2, straight up since y grows downward, and steps 2π/n clockwise;
        // 4 points at radius 100 give (0,-100), (100,0), (0,100), (-100,0).
        double radian = Double.valueOf((2.0f / pointCount * (index - 1) - 0.5) * Math.PI).floatValue();
        pointX = (float) (radius * Math.cos(radian));
        pointY = (float) (radius * Math.sin(radian));
        return new PointF(pointX, pointY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Radius is 80% of half the smaller side; a 1080x800 view gives 400 * 0.8 = 320.
        int minR = Math.min(h, w) / 2;
        radius = minR * 0.8f;
    }

    public void setBeans(List<SmartMeshSignalBean> beans) {
        // A null or single-router list is ignored and the previous list stays; otherwise the
        // vertex count follows the list size from the next onDraw.
        if (beans == null || beans.size() <= 1) {
            return;
        }
        this.beans = beans;
        pointCount = beans.size();
    }

}
