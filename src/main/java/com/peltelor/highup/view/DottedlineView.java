/*
 * Draws a row of dashes across the view's width, each dottedWidth long with dottedgap between
 * them, as thick as the view is tall and centred vertically.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * 标题描述：虚线<br>
 */
public class DottedlineView extends View {
    int dottedgap;
    int dottedWidth;
    private int fillcolor = 0xff959595;
    Paint fillPaint;

    public DottedlineView(Context ctx) {
        this(ctx, null);
    }

    public DottedlineView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.dotted, 0, 0);
        try {
            dottedgap = a.getDimensionPixelOffset(
                    2, UIUtil.dip2px(2));//间隔
            dottedWidth = a.getDimensionPixelOffset(
                    1, UIUtil.dip2px(20));//虚线宽度
            // Colour, dash width and gap come from the dotted attributes at positions 0, 1 and 2;
            // this always replaces the field's initial colour.
            fillcolor = a.getColor(0, UIUtil.getColor(R.color.cl_eeeeee));//颜色
        } finally {
            a.recycle();
        }
        init(ctx);
    }

    private void init(Context ctx) {
        fillPaint = new Paint();
        // The height is still 0 while constructing, so onDraw sets the stroke width again.
        fillPaint.setStrokeWidth(getHeight());
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(fillcolor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setStrokeWidth(getHeight());
        // Width 100, gap 2 and dash 20 give 100 / 22 + 1 = 5 dashes starting at 0, 22, 44, 66 and
        // 88; the last is cut off at the edge.
        int num = getWidth() / (dottedgap + dottedWidth) + 1;
        for (int i = 0; i < num; i++) {
            canvas.drawLine((dottedgap + dottedWidth) * i + 0, getHeight() / 2, (dottedgap + dottedWidth) * i + dottedWidth, getHeight() / 2, fillPaint);
        }
    }
}
