/*
 * A search bar swaps a tap-to-open placeholder layout for a text field, shows a cancel icon only
 * while text is present, and forwards every text change and keyboard open or close to one
 * listener. initView must run once the child views exist, since it looks them up and wires all
 * click and text handlers. The view passed to initView is watched for layout changes so keyboard
 * state is inferred from its height. That state lands in isOpen, which the cancel button reads to
 * decide whether to restore the placeholder.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

public class SearchView extends RelativeLayout implements View.OnLayoutChangeListener {

    EditText mEtSearch;
    ImageView mIvCancel;
    RelativeLayout mRlySearch;
    /**
     * Written only by onLayoutChange, so it stays false if initView was given null.
     */
    boolean isOpen = false;

    public boolean isOpen() {
        return isOpen;
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before clear or any click; until then the view fields are null.
     */
    public void initView(View v) {
        if(v!=null) v.addOnLayoutChangeListener(this);
        mEtSearch = findId(R.id.m_et_search);
        mIvCancel = findId(R.id.m_iv_cancel);
        mRlySearch = findId(R.id.m_rly_search);
        mRlySearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBroadOpen(true);
                }
                UIUtil.setVisible(mRlySearch, GONE);
                mEtSearch.requestFocus();
                UIUtil.showSoftinput(mEtSearch);
            }
        });
        mIvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the keyboard closed, the placeholder is restored here. With it open,
                // onLayoutChange restores it once the keyboard closes and the field is empty.
                if (!isOpen) {
                    UIUtil.setVisible(mRlySearch, VISIBLE);
                    mEtSearch.clearFocus();
                }
                UIUtil.closeSoftinput(mEtSearch);
                // Clearing the text fires afterTextChanged, which hides the cancel icon and sends
                // an empty key to the listener.
                mEtSearch.setText("");
            }
        });

        mEtSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBroadOpen(true);
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    UIUtil.setVisible(mIvCancel, GONE);
                } else {
                    UIUtil.setVisible(mIvCancel, VISIBLE);
                }
                if (listener != null) {
                    listener.OnSearchKey(s.toString());
                }
            }
        });
    }

    /**
     * Resets to the idle placeholder state; the text watcher also reports an empty key.
     */
    public void clear(){
        UIUtil.closeSoftinput(mEtSearch);
        mEtSearch.clearFocus();
        mEtSearch.setText("");
        UIUtil.setVisible(mRlySearch, VISIBLE);
    }

    public <T extends View> T findId(int id) {
        // Unchecked cast: a mismatched target type fails with ClassCastException where the result
        // is assigned.
        return (T) this.findViewById(id);
    }

    OnSearchViewListener listener;

    public void setOnSearchViewListener(OnSearchViewListener listener) {
        this.listener = listener;
    }

    // Detects the soft keyboard opening or closing from large changes of the observed view's bottom edge.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero bottoms are skipped so a first layout is not read as a change. With a screen height
        // of 1800, a shrink of more than 600 counts as opening and a growth of more than 450 as
        // closing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > HUApp.getSHeight() / 3)) {
            isOpen = true;

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > HUApp.getSHeight() / 4)) {
            // A typed query keeps the text field shown; only an empty one returns to the
            // placeholder.
            if (mEtSearch.getText().toString().length() == 0) {
                UIUtil.setVisible(mRlySearch, VISIBLE);
                mEtSearch.clearFocus();
            }
            isOpen = false;
            if (listener != null) {
                listener.OnBroadOpen(false);
            }
        }
    }



    public interface OnSearchViewListener {
        public void OnSearchKey(String key);
        public void OnBroadOpen(boolean isOpen);
    }
}
