/*
 * Draws one circle per page of a ViewPager, centred in this view, and follows the selected page
 * through a listener that setViewPager registers. count and current are read from the pager only
 * in notifyDataSetChanged; after that only onPageSelected moves current. A change in the adapter's
 * page count therefore needs notifyDataSetChanged again to resize and redraw. With fewer than two
 * pages the view sets itself GONE.
 */
package com.peltelor.highup.view.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * A row of dots under a pager, one per page; the current page's dot is filled red, the others
 * white. notifyDataSetChanged recounts the pages.
 */
public class SimpleCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int count;
    private int current;
    private final int radius = UIUtil.dip2px(3);
    /**
     * Space between the edges of neighbouring dots, not between their centres.
     */
    private final int gap = UIUtil.dip2px(8);

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public SimpleCircleIndicator(Context context) {
        this(context, null);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks from the previous pager so that its page changes no longer move the dot.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // current is reset to the pager's page, so a pager that changed page while unhooked is
        // shown correctly.
        current = viewPager == null ? 0 : viewPager.getCurrentItem();
        // One page needs no dots.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, count 4, radius 9 px and gap 24 px give 4 * 18 + 3 * 24 = 144 plus padding.
        // Math.max keeps count 0 from giving a negative gap term.
        int w = count * radius * 2 + Math.max(0, count - 1) * gap + getPaddingLeft() + getPaddingRight();
        int h = radius * 2 + getPaddingTop() + getPaddingBottom();
        // resolveSize uses this size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) return;
        int total = count * radius * 2 + (count - 1) * gap;
        // x starts at the first dot's centre. For example, width 300 and total 144 give 78 + 9 =
        // 87, and each step adds 18 + 24 = 42.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? UIUtil.getColor(R.color.cl_e31436) : UIUtil.getColor(R.color.white));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
