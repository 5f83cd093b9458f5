package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit at any depth inside it: checking one (by a tap or by
 * setChecked(true) in code) unchecks the others and reports the button's id.
 * <p>
 * Sort-bar mode (initView): tabs 综合 (sort type 0), 销量 (1) and 价格, where the price tab sends 2
 * (price low to high) and a second tap on it switches to 3 (high to low) and back. OnSelect
 * reports taps only; setSel selects a tab quietly.
 */
public class MyRadioGroup extends LinearLayout {
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_SALES = 1;
    public static final int SORT_PRICE_UP = 2;
    public static final int SORT_PRICE_DOWN = 3;

    private int mCheckedId = View.NO_ID;
    private boolean mProtect;
    private OnCheckedChangeListener mListener;
    private OnSelectListener mSelectListener;
    private final List<RadioButton> mButtons = new ArrayList<>();
    private RadioButton mRbPrice;
    private int mSortType = SORT_DEFAULT;

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtect || !isChecked) return;
            mProtect = true;
            for (RadioButton rb : mButtons) {
                if (rb != buttonView && rb.isChecked()) rb.setChecked(false);
            }
            mProtect = false;
            mCheckedId = buttonView.getId();
            if (mListener != null) mListener.onCheckedChanged(MyRadioGroup.this, mCheckedId);
        }
    };

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collect(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        uncollect(child);
    }

    private void uncollect(View v) {
        if (v instanceof RadioButton) {
            RadioButton rb = (RadioButton) v;
            if (mButtons.remove(rb)) {
                rb.setOnCheckedChangeListener(null);
                if (rb.isChecked() && rb.getId() == mCheckedId) mCheckedId = View.NO_ID;
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) uncollect(g.getChildAt(i));
        }
    }

    private void collect(View v) {
        if (v instanceof RadioButton) {
            RadioButton rb = (RadioButton) v;
            if (!mButtons.contains(rb)) {
                mButtons.add(rb);
                rb.setOnCheckedChangeListener(childListener);
                if (rb.isChecked()) {
                    // a button checked in XML wins over the ones before it
                    mProtect = true;
                    for (RadioButton other : mButtons)
                        if (other != rb && other.isChecked()) other.setChecked(false);
                    mProtect = false;
                    mCheckedId = rb.getId();
                }
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i));
        }
    }

    /**
     * Checks the button with this id (and reports it), or clears the group for View.NO_ID.
     */
    public void check(int id) {
        if (id == View.NO_ID) {
            clearCheck();
            return;
        }
        for (RadioButton rb : mButtons) {
            if (rb.getId() == id) {
                rb.setChecked(true);
                return;
            }
        }
    }

    public void clearCheck() {
        mProtect = true;
        for (RadioButton rb : mButtons) rb.setChecked(false);
        mProtect = false;
        mCheckedId = View.NO_ID;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    // ---------------------------------------------------------------- sort bar

    /**
     * Builds the sort tabs when the layout gives none.
     */
    public void initView() {
        setOrientation(HORIZONTAL);
        if (mButtons.isEmpty()) {
            addSortTab(R.id.m_rb_sort_default, "综合");
            addSortTab(R.id.m_rb_sort_sales, "销量");
            mRbPrice = addSortTab(R.id.m_rb_sort_price, "价格");
        } else if (mButtons.size() > 2) {
            mRbPrice = mButtons.get(2);
        }
        for (int i = 0; i < mButtons.size(); i++) {
            final int index = i;
            mButtons.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = index;
                    if (v == mRbPrice) {
                        // a tap on the price tab that is already on turns the order round
                        type = mSortType == SORT_PRICE_UP ? SORT_PRICE_DOWN : SORT_PRICE_UP;
                    } else if (type == mSortType) {
                        return;
                    }
                    showSort(type);
                    if (mSelectListener != null) mSelectListener.OnSelect(type);
                }
            });
        }
        showSort(mSortType);
    }

    private RadioButton addSortTab(int id, String text) {
        RadioButton rb = new RadioButton(getContext());
        rb.setId(id);
        // Two sort bars may share a screen: the tabs keep no saved state of their own.
        rb.setSaveEnabled(false);
        rb.setButtonDrawable(null);
        rb.setBackgroundColor(UIUtil.getColor(R.color.white));
        rb.setGravity(Gravity.CENTER);
        rb.setText(text);
        rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rb.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{UIUtil.getColor(R.color.cl_e31436), UIUtil.getColor(R.color.cl_333333)}));
        addView(rb, new LayoutParams(0, UIUtil.dip2px(40), 1));
        return rb;
    }

    private void showSort(int type) {
        mSortType = type;
        int index = type >= SORT_PRICE_UP ? 2 : type;
        if (index < mButtons.size()) {
            OnCheckedChangeListener l = mListener;
            mListener = null;
            mButtons.get(index).setChecked(true);
            mListener = l;
        }
        if (mRbPrice != null)
            mRbPrice.setText(type == SORT_PRICE_UP ? "价格↑" : type == SORT_PRICE_DOWN ? "价格↓" : "价格");
    }

    /**
     * Shows this sort type as chosen without reporting it.
     */
    public void setSel(int type) {
        showSort(type);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    public interface OnSelectListener {
        void OnSelect(int sortType);
    }
}
