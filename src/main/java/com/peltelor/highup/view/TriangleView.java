/*
 * Draws a triangle that fills its bounds, pointing in the direction set by the attribute at index
 * 3: 0 left, 1 up, 2 right, anything else down. onDraw fills the path from the matching get…Path
 * method with fillpaint, then strokes only the two sides meeting at the apex with strokpaint.
 * Colors, direction and stroke width are read once in the constructor and put into the two paints
 * by setupPaint.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * Description :   三角形背景，可用于箭头背景
 */
public class TriangleView extends View {
    /**
     * Stroke-style paint for the two apex sides.
     */
    private Paint strokpaint;
    private Paint fillpaint;
    /**
     * The constructor overwrites both colors with attribute values defaulting to 0, which is fully
     * transparent, so without attributes nothing visible is drawn.
     */
    private int strokecolor = 0xffeeeeee;
    private int fillecolor = 0xffeeeeee;
    private int direction = 1;
    private float tristrokewidth;
    public TriangleView(Context context) {
        this(context,null);
    }
    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =  getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.triangle, 0, 0);
        try{
            strokecolor = a.getColor(0,0);
            fillecolor = a.getColor(1,0);
            direction = a.getInt(3,1);
            // Outline width defaults to 1 dp.
            tristrokewidth = a.getDimension(2,UIUtil.dip2px(1));
        }finally{
            a.recycle();
        }
        setupPaint();
    }

    /**
     * 设置画笔颜色
     * @param color
     */
    public void setStrokpaint(int color){
        strokpaint.setColor(color);
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(direction==1){
            // A filled path is closed implicitly, so three points are enough for the fill.
            Path path = getTrianglePath();
            canvas.drawPath(path,fillpaint);
            path.close();
            // 绘制向上的三角形
            canvas.drawLine(0, getHeight(),getWidth()/2, 0,strokpaint);
            canvas.drawLine(getWidth()/2, 0, getWidth(), getHeight(),strokpaint);
        }else if(direction==0){
            // 绘制向左的三角形
            Path path = getleftPath();
            canvas.drawPath(path,fillpaint);
            path.close();
            canvas.drawLine(0, getHeight()/2, getWidth(), 0,strokpaint);
            canvas.drawLine(0, getHeight()/2, getWidth(), getHeight(),strokpaint);
        }else if(direction==2){
            // 绘制向右的三角形
            Path path = getrightPath();
            canvas.drawPath(path,fillpaint);
            path.close();
            canvas.drawLine(0, 0, getWidth(), getHeight()/2,strokpaint);
            canvas.drawLine(0, getHeight(), getWidth(), getHeight()/2,strokpaint);
        }else{
            // 绘制向下的三角形
            Path path = getbottomPath();
            canvas.drawPath(path,fillpaint);
            path.close();
            canvas.drawLine(0, 0, getWidth()/2, getHeight(),strokpaint);
            canvas.drawLine(getWidth(), 0, getWidth()/2, getHeight(),strokpaint);
        }


    }

    /**
     * Top corners plus bottom-center apex, giving a downward triangle.
     */
    protected Path getbottomPath(){
        Point pointA = new Point(0, 0);
        Point pointB = new Point(getWidth(), 0);
        Point pointC = new Point(getWidth()/2, getHeight());
        Path path = new Path();
        path.moveTo(pointA.x, pointA.y);
        path.lineTo(pointB.x, pointB.y);
        path.lineTo(pointC.x, pointC.y);
        return path;
    }
    /**
     * Apex at the left middle, base along the right edge.
     */
    protected Path getleftPath(){
        Point pointA = new Point(0, getHeight()/2);
        Point pointB = new Point(getWidth(), 0);
        Point pointC = new Point(getWidth(), getHeight());
        Path path = new Path();
        path.moveTo(pointA.x, pointA.y);
        path.lineTo(pointB.x, pointB.y);
        path.lineTo(pointC.x, pointC.y);
        return path;
    }
    /**
     * Base along the left edge, apex at the right middle.
     */
    protected Path getrightPath(){
        Point pointA = new Point(0, 0);
        Point pointB = new Point(0, getHeight());
        Point pointC = new Point(getWidth(), getHeight()/2);
        Path path = new Path();
        path.moveTo(pointA.x, pointA.y);
        path.lineTo(pointB.x, pointB.y);
        path.lineTo(pointC.x, pointC.y);
        return path;
    }
    /**
     * Bottom corners plus top-center apex, giving an upward triangle.
     */
    protected Path getTrianglePath() {
        Point pointA = new Point(0, getHeight());
        Point pointB = new Point(getWidth()/2, 0);
        Point pointC = new Point(getWidth(), getHeight());
        Path path = new Path();
        path.moveTo(pointA.x, pointA.y);
        path.lineTo(pointB.x, pointB.y);
        path.lineTo(pointC.x, pointC.y);
        return path;
    }

    private void setupPaint(){
        strokpaint = new Paint();
        strokpaint.setStrokeWidth(tristrokewidth);
        strokpaint.setStyle(Paint.Style.STROKE);
        strokpaint.setColor(strokecolor);
        fillpaint = new Paint();
        fillpaint.setStyle(Paint.Style.FILL);
        fillpaint.setColor(fillecolor);

    }
}
