/*
 * Header bar view that inflates base_header and paints itself white. Its setters make the left
 * icon, the right icon or the right text visible, and can replace the title along the way. Clicks
 * on the left icon, right icon and right text all reach onClick, which passes the clicked view's
 * id to one OnHeaderClickListener. The setters use the bound view fields directly, so they must
 * run after binding has filled those fields.
 */
package com.peltelor.highup.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseLayoutView;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class BaseHeader extends BaseLayoutView {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_flag)
    ImageView mIvFlag;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_head_bottom_line)
    View mHeadBottomLine;
    /**
     * Holds at most one listener: setting a new one replaces the old, and null turns forwarding
     * off.
     */
    OnHeaderClickListener listener;

    public BaseHeader(Context context) {
        super(context);
    }

    @Override
    public int getlayoutId() {
        return R.layout.base_header;
    }

    @Override
    public void init(AttributeSet attrs) {
        setBackgroundColor(UIUtil.getColor(R.color.white));
    }

    /**
     * Shows the left icon; an empty title leaves the current title text as it was.
     */
    public void setLeftTitle(String title) {
        UIUtil.setVisible(mIvLeft, VISIBLE);
        setTitle(title);
    }

    /**
     * A title that StringUtil.isEmpty reports as empty is skipped, so the previous text stays
     * rather than being cleared.
     */
    public void setTitle(String title) {
        if (!StringUtil.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    /**
     * The right text is made visible even when right is empty; it then keeps whatever text it
     * already had.
     */
    public void setRightTvTitle(String title, String right) {
        UIUtil.setVisible(mTvRight, VISIBLE);
        if (!StringUtil.isEmpty(right)) {
            mTvRight.setText(right);
        }
        setTitle(title);
    }

    public void setRightIvTitle(int rightImgRes, String title) {
        UIUtil.setVisible(mIvRight, VISIBLE);
        // A resource id of 0 keeps the current image, yet the icon is still made visible.
        if (rightImgRes != 0) {
            mIvRight.setImageResource(rightImgRes);
        }
        setTitle(title);
    }

    public void setIvRight(int res) {
        UIUtil.setVisible(mIvRight, VISIBLE);
        if (res != 0) {
            mIvRight.setImageResource(res);
        }
    }

    /**
     * Shows both the left icon and the right text, and sets the same title twice through the two
     * calls.
     */
    public void setLeftTitleTvRight(String title, String right) {
        setLeftTitle(title);
        setRightTvTitle(title, right);
    }

    /**
     * Expects a color resource id, which UIUtil resolves; it does not take a raw color value.
     */
    public void setRightTvColor(int resId) {
        mTvRight.setTextColor(UIUtil.getColor(resId));
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_right, R.id.m_tv_right})
    public void onClick(View view) {
        if (listener != null) {
            // The listener gets the view id, for example R.id.m_tv_right, so callers tell the
            // buttons apart by comparing ids.
            listener.OnHeaderClick(view.getId());
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    public interface OnHeaderClickListener {
        public void OnHeaderClick(int resId);
    }
}
