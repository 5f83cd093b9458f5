/*
 * A two-button prompt whose subclass supplies ensure and cancel; onClick runs the one that matches
 * the pressed button and then dismisses. Because cancel replaces Dialog's own, the cancelable flag
 * and the back-key and touch overrides make cancelling by back or outside touch still close the
 * dialog.
 */
package com.peltelor.highup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelor.highup.R;

public abstract class PromptDialog extends Dialog implements View.OnClickListener {
    TextView mTitle;
    Button mTvCacel;
    Button mTvQd;

    public PromptDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        // This constructor turns off both back and outside-touch cancelling, so together with the
        // overrides below the dialog closes only through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * This constructor doesn't turn cancelling off, so a back press calls cancel and then
     * dismisses through onBackPressed.
     */
    public PromptDialog(Context context, int type) {
        super(context, R.style.CustomProgressDialog);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_prompt);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTvQd = (Button) findViewById(R.id.btn_qd);
        mTvCacel = (Button) findViewById(R.id.btn_cacel);
        mTvQd.setOnClickListener(this);
        mTvCacel.setOnClickListener(this);
    }

    public void setText(String title, String qd, String cancel) {
        mTitle.setText(title);
        mTvQd.setText(qd);
        mTvCacel.setText(cancel);
    }

    /**
     * Leaves the cancel button's text as the layout sets it.
     */
    public void setText(String title, String qd) {
        mTitle.setText(title);
        mTvQd.setText(qd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qd:
                ensure();
                break;
            case R.id.btn_cacel:
                // On the button path the subclass's cancel runs once, and the dismiss below then
                // closes the dialog for either button.
                cancel();
                break;
            default:
                break;
        }
        dismiss();
    }

    public abstract void ensure();

    @Override
    public abstract void cancel();

    /** Whether back and outside touches cancel this dialog, as setCancelable last said. */
    boolean cancelable = true;

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    /** The subclass's cancel() can't reach Dialog's, which dismisses: a back-key cancel dismisses here. */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (cancelable) dismiss();
    }

    /** Dialog's touch handling returns true when an outside touch has cancelled: dismissed here too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!super.onTouchEvent(event)) return false;
        dismiss();
        return true;
    }
}
