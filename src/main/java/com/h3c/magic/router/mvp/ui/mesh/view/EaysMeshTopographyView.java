/*
 * Lays out and draws a mesh network topology as rows of router icons, each with a name under it
 * and a line from it up to its parent, labelled with the link type or signal value. During
 * measurement, onMeasure takes the width and calls getTopographyHeight, which sets logoHeight and
 * rowSpacing. During drawing, onDraw rebuilds the paints, computes a centre point per router MAC
 * in getPoints, then draws each bean. Drawing therefore depends on a measure pass having run after
 * setBeansList, because the row spacing, icon height and cell widths all come from it.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each inner list of beanLists is one row, drawn top to bottom; within a row, beans are placed
 * left to right in equal-width cells.
 */
public class EaysMeshTopographyView extends View {

    private Paint strokePaint;
    private Paint textPaint;
    private float maxTextWidth = 300;
    private Paint rssiPaint;
    private int defaultColor = 0xFF7CB4EF;
    private int textColor = 0xFF303030;

    /**
     * Icon centres keyed by route MAC, rebuilt on every draw; a duplicate MAC keeps the later
     * bean's point, and a parent MAC missing from every row gets no link line.
     */
    private Map<String, PointF> pointsByMac = new HashMap<>();
    private int padding = 5;

    List<List<EasyMeshSignalBean>> beanLists;

    private int meshWidth;

    int rowSpacing;

    int logoHeight;

    public EaysMeshTopographyView(Context context) {
        super(context);
    }

    public EaysMeshTopographyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaysMeshTopographyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Paints are recreated on every draw, so the text size changed per row in drawRouteName and
     * the colour changed in setSpeedColor start from their defaults each pass.
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(defaultColor);
        strokePaint.setStrokeWidth(3);

        textPaint = new Paint();
        textPaint.setTextSize(35);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        rssiPaint = new Paint();
        rssiPaint.setTextSize(30);
        rssiPaint.setColor(defaultColor);
        rssiPaint.setAntiAlias(true);

    }

    /**
     * Splits meshWidth into equal cells per row with padding before, between and after them.
     * Example with meshWidth 1000, padding 5 and 3 beans: width = (1000 - 20) / 3 = 326, and
     * centres fall at x = 168, 499 and 830. Rows start at y = logoHeight / 2 and move down by
     * rowSpacing.
     */
    private void getPoints() {
        pointsByMac.clear();

        int toppadding = logoHeight / 2;
        if (beanLists == null) {
            return;
        }
        for (List<EasyMeshSignalBean> list : beanLists) {
            if (list == null || list.isEmpty()) {
                continue;
            }
            //                初始就要减首尾padding
            int width = (meshWidth - padding * (1 + list.size())) / list.size();
            //                初始就加了首padding
            int leftpadding = width / 2 + padding;
            for (int index = 0; index < list.size(); index++) {
                EasyMeshSignalBean bean = list.get(index);
                pointsByMac.put(bean.getRouteMac(), new PointF(leftpadding, toppadding));
                leftpadding += width;
                leftpadding += padding;
            }
            // Empty or null rows skip this step, so they take up no vertical space.
            toppadding += rowSpacing;
        }

    }

    /**
     * Negative values are treated as dBm and shifted by 100, so -70 becomes 30 (good), -80 becomes
     * 20 (bad) and -60 becomes 40 (excellent); non-negative values are bucketed as they are, and
     * null uses the default colour.
     */
    private void setSpeedColor(Integer rssi) {
        if (rssi != null && rssi < 0) {
            rssi = rssi + 100;
        }
        if (rssi == null) {
            rssiPaint.setColor(defaultColor);
        } else if (rssi < 25) {
            rssiPaint.setColor(getResources().getColor(R.color.color_signal_bad));
        } else if (rssi <= 35) {
            rssiPaint.setColor(getResources().getColor(R.color.color_signal_good));
        } else {
            rssiPaint.setColor(getResources().getColor(R.color.color_signal_excellent));
        }
    }

    /**
     * Besides returning the height, sets logoHeight from the child logo bitmap and rowSpacing to a
     * third of meshWidth; the layout and drawing code reads both. The height is one text line per
     * row, plus a gap between rows, plus one logo height and 10 px; with no rows it is 10.
     */
    public int getTopographyHeight() {
        Paint paint = new Paint();
        paint.setTextSize(35);
        Rect bound = new Rect();
        // Measures a single sample character at the name text size to get a line height.
        paint.getTextBounds("正", 0, 1, bound);
        int heightForText = bound.height();
        Bitmap btp = BitmapFactory.decodeResource(getResources(), R.drawable.router_ic_mesh_logo_child);
        logoHeight = btp.getHeight();
        rowSpacing = meshWidth / 3;
        if (beanLists==null||beanLists.isEmpty()){
            return 10;
        }
        return heightForText * beanLists.size()+rowSpacing * (beanLists.size() - 1)+logoHeight + 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaints();
        getPoints();
        drawTopology(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        meshWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // Called even when the height is fixed, only for its side effect of setting logoHeight
            // and rowSpacing.
            getTopographyHeight();
            height = heightSize;
        } else {
            height = getTopographyHeight();
        }
        setMeasuredDimension(meshWidth, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Null or empty input is ignored and the previous rows stay. The method only stores the
     * reference; a later measure and draw pass is what uses it.
     */
    public void setBeansList(List<List<EasyMeshSignalBean>> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        beanLists = beans;
    }
    /**
     * Returns null for any text that Integer.valueOf rejects, including null, and the callers
     * treat null as no number.
     */
    private Integer parseInteger(String num) {
        Integer topology = null;
        try {
            topology = Integer.valueOf(num);
        } catch (Exception ignored) {
        }
        return topology;
    }


    private void drawTopology(Canvas canvas) {
        if (beanLists == null || beanLists.size()==0){
            return;
        }
        for (List<EasyMeshSignalBean> list : beanLists) {
            if (list== null ||list.isEmpty()){
                continue;
            }
            // Recovers the row's cell width from the first centre: with the example in getPoints,
            // (168 - 5) * 2 = 326.
            int width = ((int) pointsByMac.get(list.get(0).getRouteMac()).x - padding) * 2;
            for (int index = 0; index < list.size(); index++) {
                EasyMeshSignalBean bean = list.get(index);
                if (bean == null ||width ==0) {
                    return;
                }
                drawRouteIcon(canvas, bean, width);
                drawRouteName(canvas, bean, width,list.size());
                drawParentLink(canvas, bean);
            }
        }
    }

    /**
     * Uses the main logo when the role is 1 and the child logo otherwise. The logo is shrunk to
     * fit the cell less 20 px and is never enlarged, then drawn centred on the bean's point.
     */
    private void drawRouteIcon(Canvas canvas, EasyMeshSignalBean bean, int width) {
        Paint paint = new Paint();
        PointF point = pointsByMac.get(bean.getRouteMac());
        if (point==null){
            return;
        }
        int iconId = R.drawable.router_ic_mesh_logo_child;
        if (bean.getRole() == 1) {
            iconId = R.drawable.router_ic_mesh_logo_main;
        } else {
            iconId = R.drawable.router_ic_mesh_logo_child;
        }
        Bitmap btp = BitmapFactory.decodeResource(getResources(), iconId);
//            减白边
        int bitmapW = width - 20;
        Bitmap scaleBtp ;
        if (btp.getWidth()>bitmapW){
            Matrix matrix = new Matrix();
            // Scales both axes by the same factor to keep the aspect ratio, e.g. a 400 px logo in
            // a 320 px limit gets 300 / 400 = 0.75.
            matrix.postScale(scaleRatio(bitmapW,btp.getWidth()), scaleRatio(bitmapW,btp.getWidth()));
//         重新构造一个起来
            scaleBtp = Bitmap.createBitmap(btp, 0, 0, btp.getWidth(), btp.getHeight(), matrix, true);
        }else {
            scaleBtp = btp;
        }
        if (scaleBtp == null) {
            scaleBtp = btp;
        }

        int realBitmapWidth = scaleBtp.getWidth();
        int realBitmapHeight = scaleBtp.getHeight();

        RectF dst = new RectF(point.x - (realBitmapWidth / 2), point.y - (realBitmapHeight / 2),
                point.x + (realBitmapWidth / 2), point.y + (realBitmapHeight / 2));

        canvas.drawBitmap(scaleBtp, null, dst, paint);

    }

    /**
     * Rows of 6 or more beans use size 27, rows of 4 or 5 use 30, and smaller rows use 35. Names
     * wider than min(width, 300) are shortened in the middle, then centred horizontally below the
     * icon.
     */
    private void drawRouteName(Canvas canvas, EasyMeshSignalBean bean, int width, int siz) {
        //text
        String tempAP;
        tempAP = bean.getRouteName();
        if (TextUtils.isEmpty(tempAP)) {
            return;
        }
        if (siz>=6){
            textPaint.setTextSize(27);
        }else if (siz>=4){
            textPaint.setTextSize(30);
        }else {
            textPaint.setTextSize(35);
        }
        if (width > 300) {
            maxTextWidth = 300;
        } else {
            maxTextWidth = width;
        }

        if (maxTextWidth < textPaint.measureText(bean.getRouteName())) {
            tempAP = TextUtils.ellipsize(tempAP, new TextPaint(textPaint), maxTextWidth, TextUtils.TruncateAt.MIDDLE).toString();
        }
        Rect bound = new Rect();
        textPaint.getTextBounds(tempAP, 0, tempAP.length(), bound);
        int textwidth = bound.width();
        int heightForText = bound.height();
        PointF point = pointsByMac.get(bean.getRouteMac());
        if (point == null) {
            return;
        }
        canvas.drawText(tempAP, point.x - textwidth / 2,
                point.y + logoHeight/2 + heightForText,
                textPaint);
    }

    /**
     * Draws a line from the top of the child's icon to a point 18 dp below the bottom of the
     * parent's icon, which leaves room for the parent's name.
     */
    private void drawParentLink(Canvas canvas, EasyMeshSignalBean bean) {
        PointF startPoint = pointsByMac.get(bean.getRouteMac());
        PointF endPoint = pointsByMac.get(bean.getParentMac());
        if (startPoint == null || endPoint == null) {
            return;
        }
        Path path = new Path();

        float startX = startPoint.x;
        float startY = startPoint.y - logoHeight/2;
        float endX = endPoint.x;
        float endY= endPoint.y + logoHeight/2+ dpToPx(18f);

        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        String rssiStr;
        if (bean.getLinkType() == 1) {
            // Fixed label used for wired links, which have linkType 1.
            rssiStr = "有线";
        } else {
            rssiStr = bean.getDownlinkRssi();
        }
        if (TextUtils.isEmpty(rssiStr)) {
            return;
        }
        float rssiWidth = rssiPaint.measureText(rssiStr);

        float textX;
        // The label goes left of the line's start when the parent is to the right or directly
        // above, and right of it otherwise, so it sits outside the slant.
        if (startX<=endX){
            textX= startX-(rssiWidth+5);
        }else {
            textX = startX+5;
        }
        //        for Line
        if (bean.getLinkType() == 1) {
            rssiPaint.setColor(getResources().getColor(R.color.color_signal_excellent));
            canvas.drawText(rssiStr, textX, startY, rssiPaint);
        } else {
            //        for wireless
            Integer percent = parseInteger(bean.getDownlinkRssi());

            setSpeedColor(percent);
            if (percent != null) {
                canvas.drawText(percent.toString(), textX, startY, rssiPaint);
            }
        }
    }

    public float dpToPx(float dip) {
        float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, getResources().getDisplayMetrics());
        return value;
    }

    /**
     * Returns size / bitMapWidth rounded to two decimals, e.g. 200 / 300 gives 0.67. If formatting
     * or parsing throws, it returns 1, which leaves the bitmap unscaled.
     */
    public static float scaleRatio(int size, int bitMapWidth) {
        try {
            float num = ((float) size / (float) bitMapWidth);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return Float.parseFloat(decimalFormat.format(num));
        } catch (Exception ignored) {
        }
        return 1;
    }
}
