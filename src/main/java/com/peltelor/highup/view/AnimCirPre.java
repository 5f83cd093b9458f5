/*
 * Draws a pie chart as a ring and animates it slice by slice. setData turns each Pie's size into
 * its share of 360 degrees and triggers a redraw. Each onDraw frame draws the finished slices in
 * full, grows the first unfinished one by speed degrees, requests another frame and returns early.
 * When every slice is done, a circle in circleCenterColor is drawn over the middle, leaving a ring
 * StrokeWidth wide.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peltelor.highup.utils.UIUtil;

import java.util.List;

/**
 * Description :圆环动画<br>
 */
public class AnimCirPre extends View {
	private RectF mRectf;
	private Paint mPaint;
	private int circleCenterColor = Color.parseColor("#ffffff");// 中心圆的颜色
	/**
	 * Sweep drawn for the slice being animated in this frame; canvanArc holds the same value
	 * between steps.
	 */
	float OBArc = 0;
	float canvanArc = 0;
	List<Pie> data;
	int StrokeWidth;// 宽度
	boolean isDefalut = true;
	int defcolor = 0xFFBBC0D1;
	int speed = 5;

	public AnimCirPre(Context context) {
		this(context, null);
	}

	public AnimCirPre(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnimCirPre(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(5);
		mPaint.setStyle(Paint.Style.FILL);
		mRectf = new RectF();
		StrokeWidth = UIUtil.dip2px(40);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Radius is half the height, so the rectangle is a square centred in the view and a wider
		// view leaves space at the sides.
		float a = getHeight() / 2;
		float left = getWidth() / 2 - a;
		float top = getHeight() / 2 - a;
		float right = getWidth() / 2 + a;
		float bottom = getHeight() / 2 + a;
		mRectf.set(left, top, right, bottom);
		if (isDefalut) {
			mPaint.setColor(defcolor);
			canvas.drawArc(mRectf, 270, 360, true, mPaint);
		}

		if (data != null) {
			float start = 270;
			for (Pie pie : data) {
				if (pie.getSize() > 0) {
					if (!pie.isCanvas()) {
						mPaint.setColor(pie.getColor());
						canvas.drawArc(mRectf, start, OBArc, true, mPaint);
						// The sweep drawn is the value from the previous frame. With an arc of 90
						// and speed 5, frames draw 0, 5, ..., 90; after the 90 frame OBArc becomes
						// 95, the slice is marked done and both counters reset for the next slice.
						OBArc = canvanArc + speed;
						canvanArc = OBArc;

						if (OBArc <= pie.getArc()) {
							postInvalidate();
							return;
						} else {
							OBArc = 0;
							canvanArc = 0;
							postInvalidate();
							pie.setIsCanvas(true);
							return;
						}
					} else {
						mPaint.setColor(pie.getColor());
						canvas.drawArc(mRectf, start, pie.getArc(), true, mPaint);
						start += pie.getArc();
					}
				}
			}
			// Reached only when no slice is still animating, since those frames return above.
			mPaint.setColor(circleCenterColor);
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, a - StrokeWidth,
					mPaint);
		}
	}

	/**
	 * 设置数据
	 */
	public void setData(List<Pie> data) {
		int sum = 0;
		for (Pie pie : data) {
			sum += pie.getSize();
		}
		// Sizes 1 and 3 give sum 4 and arcs 90 and 270. isCanvas flags are left as they are, so
		// Pie objects that already finished are drawn in full at once.
		for (Pie pie : data) {
			pie.setArc(pie.getSize() * 360f / sum);
		}
		this.data = data;
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY)// wrap_content
		{
			widthSize = getWidth() + getPaddingLeft() + getPaddingRight();
		}
		if (heightMode != MeasureSpec.EXACTLY)// wrap_content
		{
			heightSize = getHeight() + getPaddingTop() + getPaddingBottom();
		}
		setMeasuredDimension(widthSize, heightSize);
	}

	/**
	 * Description :圆环动画封装数据类<br>
	 */
	public static class Pie {
		int size;
		int color;
		boolean isCanvas = false;
		float arc;

		public Pie(int color, int size) {
			super();
			this.color = color;
			this.size = size;
		}

		public boolean isCanvas() {
			return isCanvas;
		}

		public void setIsCanvas(boolean isCanvas) {
			this.isCanvas = isCanvas;
		}

		public float getArc() {
			return arc;
		}

		public void setArc(float arc) {
			this.arc = arc;
		}

		public int getSize() {
			return size;
		}

		public int getColor() {
			return color;
		}

	}
}
