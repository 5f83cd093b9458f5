package com.peltelor.highup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * The cover a screen shows while its first data loads (layout layout_leading_in: the loading
 * panel m_lly_lead and the failure panel m_lly_failed with the reload text m_tv_load).
 * loadOk hides it, loadFailed shows the failure panel, a tap on reload shows the loading panel
 * again and calls OnReload, resetCover shows the cover from the start.
 */
public class LeadingInlayout extends LinearLayout {
    private LinearLayout mLlyLead;
    private LinearLayout mLlyFailed;
    private TextView mTvLoad;
    private OnReloadClickListener listener;

    public LeadingInlayout(Context context) {
        this(context, null);
    }

    public LeadingInlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(UIUtil.getColor(R.color.white));
        // Taps on the cover do not reach the views beneath it.
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.layout_leading_in, this, true);
        mLlyLead = (LinearLayout) findViewById(R.id.m_lly_lead);
        mLlyFailed = (LinearLayout) findViewById(R.id.m_lly_failed);
        mTvLoad = (TextView) findViewById(R.id.m_tv_load);
        View reload = mTvLoad != null ? mTvLoad : mLlyFailed;
        if (reload != null) {
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    if (listener != null) listener.OnReload();
                }
            });
        }
        showLoading();
    }

    private void showLoading() {
        if (mLlyLead != null) mLlyLead.setVisibility(VISIBLE);
        if (mLlyFailed != null) mLlyFailed.setVisibility(GONE);
    }

    public void loadOk() {
        setVisibility(GONE);
    }

    public void loadFailed() {
        setVisibility(VISIBLE);
        if (mLlyLead != null) mLlyLead.setVisibility(GONE);
        if (mLlyFailed != null) mLlyFailed.setVisibility(VISIBLE);
    }

    public void resetCover() {
        setVisibility(VISIBLE);
        showLoading();
    }

    /**
     * Puts the loading picture into the loading panel's image.
     */
    public void setImg() {
        ImageView iv = findImage(mLlyLead);
        if (iv != null) iv.setImageResource(R.mipmap.progress_loading_1);
    }

    private ImageView findImage(ViewGroup g) {
        if (g == null) return null;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ImageView) return (ImageView) c;
            if (c instanceof ViewGroup) {
                ImageView iv = findImage((ViewGroup) c);
                if (iv != null) return iv;
            }
        }
        return null;
    }

    public void setOnReloadClickListener(OnReloadClickListener listener) {
        this.listener = listener;
    }

    public interface OnReloadClickListener {
        void OnReload();
    }
}
