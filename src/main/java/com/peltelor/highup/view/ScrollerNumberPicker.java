/*
 * A drawn wheel picker over a list of ItemBean that shows five rows and marks the middle one with
 * two lines. The float offset holds the whole state: drawing places each row relative to it, and
 * the selected index is offset divided by the row height and rounded. A drag moves offset and
 * calls selecting whenever the rounded index changes. On release, settle snaps offset to the
 * nearest row with the Scroller, and computeScroll draws the snap. endSelect fires only when the
 * selection differs from what it was at touch down. setDataItem and setDefaultStr set the index
 * directly without any callback.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.my.location.ItemBean;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items: the one in the middle band is the selected one. Dragging turns the wheel
 * (selecting reports the item under the band), and on release it settles on an item and calls
 * endSelect with it.
 */
public class ScrollerNumberPicker extends View {
    /**
     * Number of rows that fit in the measured height.
     */
    private static final int SHOW_COUNT = 5;
    private final List<ItemBean> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private int itemHeight;
    /** Scroll offset in pixels: selected index = round(offset / itemHeight). */
    private float offset;
    private float lastY;
    private int selected;
    /**
     * Selection at touch down; settle compares against it so a drag that comes back to the same
     * row reports nothing.
     */
    private int downSelected;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemHeight = UIUtil.dip2px(36);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIUtil.dip2px(15));
        linePaint.setColor(UIUtil.getColor(R.color.cl_eeeeee));
        linePaint.setStrokeWidth(UIUtil.dip2px(1));
    }

    public static class ItemObject {
        public int tagid;
        public String text;
    }

    public interface OnSelectListener {
        void endSelect(ItemObject id);

        void selecting(int id, String text);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setDataItem(List<ItemBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        // Stops a snap still running so it cannot move offset after the new list is set.
        scroller.forceFinished(true);
        setSelectedIndex(0);
    }

    /**
     * Selects the item with this id (the first one when no item has it), without calling
     * endSelect.
     */
    public void setDefaultStr(int id) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        setSelectedIndex(index);
    }

    private void setSelectedIndex(int index) {
        // Clamped into the list. For example, index 7 with 3 items gives 2, and an empty list
        // gives 0.
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(index, data.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    /** The id of the selected item, or -1 when the wheel is empty. */
    public int getSelectedTag() {
        return data.isEmpty() ? -1 : data.get(selected).getId();
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(selected).getName();
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, but resolveSize gives way to an exact or smaller height from the
        // parent.
        int h = resolveSize(itemHeight * SHOW_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getHeight() / 2;
        float top = cy - itemHeight / 2f, bottom = cy + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            // Row i sits i rows below the centre, shifted by offset. With offset 72 and a row
            // height of 36, row 2 lands exactly on the centre line.
            float y = cy + i * itemHeight - offset;
            // Rows more than one row height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            float dist = Math.abs(y - cy) / itemHeight;
            textPaint.setColor(dist < 0.5f ? UIUtil.getColor(R.color.cl_333333) : UIUtil.getColor(R.color.cl_979797));
            // Rows fade with distance, floored at 0.3. A row two rows away gets 1 - 0.5 = 0.5, an
            // alpha of 127.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - dist * 0.25f)));
            // Shifting by the average of ascent and descent centres the text vertically on y.
            canvas.drawText(data.get(i).getName(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes the touch and does nothing.
        if (data.isEmpty()) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                downSelected = selected;
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                // Clamped so the first and last rows cannot be dragged past the band.
                offset = Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
                int now = Math.round(offset / itemHeight);
                if (now != selected) {
                    selected = now;
                    if (onSelectListener != null)
                        onSelectListener.selecting(data.get(selected).getId(), data.get(selected).getName());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap above or below the band moves to that item.
                if (event.getEventTime() - event.getDownTime() < 200 && Math.abs(event.getY() - lastY) < 5) {
                    // A quick tap (under 200 ms, within 5 px of the last move position) moves by
                    // the rounded rows between the tap and the centre. In a 180 px view with 36 px
                    // rows, a tap at y 160 gives round(70 / 36) = 2 rows down.
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    offset = Math.max(0, Math.min(offset + step * itemHeight, (data.size() - 1) * itemHeight));
                }
                settle();
                break;
        }
        return true;
    }

    private void settle() {
        // Settling also runs on cancel, so an interrupted drag still lands on a whole row.
        selected = Math.round(offset / itemHeight);
        int target = selected * itemHeight;
        // Animates from the current offset to the row's exact position over 150 ms; computeScroll
        // copies each step into offset.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 150);
        invalidate();
        if (onSelectListener != null && selected != downSelected) {
            ItemObject item = new ItemObject();
            item.tagid = data.get(selected).getId();
            item.text = data.get(selected).getName();
            onSelectListener.endSelect(item);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
    }
}
