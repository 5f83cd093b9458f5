/*
 * Builds one TextView tab per ViewPager page inside an inner LinearLayout (TabStrip) that this
 * scroll view wraps, and keeps the tabs, the row's scroll position and the underline in step with
 * the pager. setViewPager must be called after the pager has its adapter. It registers the
 * internal listener, which passes each scroll to TabStrip.onScrolled and scrollToTab, and each
 * selection to setSelectedTab, whose selected state the tab's ColorStateList turns into the red
 * colour. A tap on a tab calls setCurrentItem, so it comes back through that same listener path,
 * and an outside listener hears each event after this view has handled it.
 */
package com.peltelor.highup.view.smarttab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * Tabs for a ViewPager, one per page titled with the adapter's page title. The current tab is
 * red with a red line under it that follows the swipe; a tap on a tab turns to its page. With
 * few tabs they share the width, with many the row scrolls to keep the current tab in view.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Outside listener, called after the internal handling. It may be null.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    /**
     * A value of zero or less means the current tab is centred instead of kept at a fixed distance
     * from the left.
     */
    private int scrollOffset;
    private int selected;

    /**
     * Kept in a field so that setViewPager can remove this exact instance from a previous pager.
     */
    private final ViewPager.OnPageChangeListener internal = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left and positionOffset (0 to 1) is the share swiped
            // toward position + 1. Both the underline and the row scroll interpolate with it.
            tabStrip.onScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (viewPagerPageChangeListener != null)
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            setSelectedTab(position);
            if (viewPagerPageChangeListener != null) viewPagerPageChangeListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerPageChangeListener != null) viewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to this view's width when the tabs are narrower. The weighted layout
        // used for five or fewer tabs depends on this.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /**
     * How far from the left edge the current tab is kept when the row scrolls.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the old pager so that its swipes stop moving this row.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(internal);
        this.viewPager = viewPager;
        // Old tabs are cleared even when the new pager is null, which leaves an empty row.
        tabStrip.removeAllViews();
        // Without a pager or adapter no listener is added and no tabs are built.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        viewPager.addOnPageChangeListener(internal);
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = createTab(title == null ? "" : title);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SmartTabLayout.this.viewPager != null) SmartTabLayout.this.viewPager.setCurrentItem(index);
                }
            });
            // Up to five tabs get width 0 and weight 1, so they split the strip evenly. Six or
            // more wrap their text, and the row scrolls.
            LinearLayout.LayoutParams lp = count <= 5
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, lp);
        }
        // No scroll event arrives until the user moves, so the selected tab and the underline are
        // set to the pager's current page here.
        setSelectedTab(viewPager.getCurrentItem());
        tabStrip.onScrolled(viewPager.getCurrentItem(), 0);
    }

    private TextView createTab(CharSequence title) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine();
        // The first matching state set wins: a selected tab gets cl_e31436, and the empty set
        // matches every other state and gives cl_333333.
        tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{UIUtil.getColor(R.color.cl_e31436), UIUtil.getColor(R.color.cl_333333)}));
        int pad = UIUtil.dip2px(12);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /**
     * Replaces the text of one tab.
     */
    public void setTabItemText(String text, int index) {
        View tab = getTabAt(index);
        // An index out of range gives null from getTabAt, so nothing changes.
        if (tab instanceof TextView) ((TextView) tab).setText(text);
    }

    public View getTabAt(int index) {
        return index >= 0 && index < tabStrip.getChildCount() ? tabStrip.getChildAt(index) : null;
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    private void setSelectedTab(int position) {
        selected = position;
        // Exactly one tab is marked selected. An out-of-range position leaves all tabs unselected.
        for (int i = 0; i < tabStrip.getChildCount(); i++) tabStrip.getChildAt(i).setSelected(i == position);
    }

    public int getSelected() {
        return selected;
    }

    private void scrollToTab(int position, float offset) {
        View tab = getTabAt(position);
        if (tab == null) return;
        // The target follows the swipe. For example, a tab at left 200 and width 100 with offset
        // 0.5 gives x = 250.
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        // With scrollOffset 0, a view 1000 wide and a tab 100 wide, the margin is 450, so x = 250
        // asks for -200, which HorizontalScrollView clamps to 0.
        scrollTo(x - (scrollOffset > 0 ? scrollOffset : (getWidth() - tab.getWidth()) / 2), 0);
    }

    /** The row of tabs; draws the line under the current tab. */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Page and swipe fraction from the last onScrolled call; onDraw reads them.
         */
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // Without this, a LinearLayout with no background skips onDraw, and the line would
            // never appear.
            setWillNotDraw(false);
            paint.setColor(UIUtil.getColor(R.color.cl_e31436));
        }

        void onScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        private float[] lineOf(View tab) {
            // The line spans the tab's text, capped by the width inside the padding. For example,
            // a tab 200 wide with 36 padding on each side allows 128; text measuring 80 gives 80,
            // centred on the tab.
            float w = tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight();
            if (tab instanceof TextView) {
                TextView tv = (TextView) tab;
                w = Math.min(w, tv.getPaint().measureText(tv.getText().toString()));
            }
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            return new float[]{center - w / 2, center + w / 2};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The position comes from the pager and may be beyond the built tabs.
            if (getChildCount() == 0 || position >= getChildCount()) return;
            float[] line = lineOf(getChildAt(position));
            // Each edge moves from this tab's line toward the next tab's line by offset. For
            // example, [100, 180] and [300, 360] at offset 0.25 give [150, 225].
            if (offset > 0 && position + 1 < getChildCount()) {
                float[] next = lineOf(getChildAt(position + 1));
                line[0] += (next[0] - line[0]) * offset;
                line[1] += (next[1] - line[1]) * offset;
            }
            int h = UIUtil.dip2px(2);
            // A bar 2 dp tall sits on the strip's bottom edge.
            canvas.drawRect(line[0], getHeight() - h, line[1], getHeight(), paint);
        }
    }
}
