/*
 * Base for the app's dialog fragments. The lifecycle runs in order: onCreate applies the style
 * hook, onCreateView inflates getLayoutId() and binds views, and onViewCreated runs initView.
 * onStart pins the window to the bottom at full width only when the default hook ran. Views are
 * unbound in onDestroyView, and an optional listener hears about dismissal.
 */
package com.peltelor.highup.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

/**
 * Base of the app's dialog fragments: inflates getLayoutId(), binds it with ButterKnife and calls
 * initView. Without a setStyle() override the dialog slides in at the bottom, full width.
 */
public abstract class BaseDialogFra extends DialogFragment {
    protected Activity mContext;
    protected LayoutInflater inflater;
    protected View mView;
    /**
     * Set only by the default setStyle(); a subclass override that skips super leaves it false, so
     * onStart does not resize the window.
     */
    private boolean isBottom;
    private OnDismissLisenter mDismissLisenter;

    public interface OnDismissLisenter {
        void OnDismiss();
    }

    public void setOnDismissLisenter(OnDismissLisenter lisenter) {
        mDismissLisenter = lisenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before DialogFragment builds its
        // dialog.
        setStyle();
    }

    /**
     * Dialog style hook; subclasses call setStyle(style, theme) here.
     */
    public void setStyle() {
        isBottom = true;
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binds fields on this fragment to the inflated view, so subclasses can use them in
        // initView.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // window step is skipped.
        if (isBottom && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Done after super.onStart, once the dialog's window exists, so the width and
                // gravity are not overridden by the theme defaults.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's dismiss handling, for every dismissal, including back press
        // and outside touch.
        if (mDismissLisenter != null)
            mDismissLisenter.OnDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound view references so a destroyed view is not held while the fragment lives
        // on.
        ButterKnife.unbind(this);
    }

    public <T extends View> T findVId(View v, int id) {
        return ButterKnife.findById(v, id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
