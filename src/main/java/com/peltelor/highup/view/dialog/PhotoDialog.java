/*
 * A full-width dialog pinned to the bottom of the screen, with three text rows. The constructor
 * sizes the window, inflates the layout and wires every row to onClick. onClick calls the
 * subclass's Photo or Picture for the first two rows and then dismisses.
 */
package com.peltelor.highup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltelor.highup.R;

public abstract class PhotoDialog extends Dialog implements View.OnClickListener {
    TextView mPic;
    TextView Photo;
    TextView mTvCacel;

    public PhotoDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        Window win = getWindow();
        // Clearing the decor padding and setting the width to MATCH_PARENT lets the content span
        // the screen width; the height follows the content.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();
        setCancelable(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_photo);
        getWindow().setGravity(Gravity.BOTTOM);
        Photo = (TextView) findViewById(R.id.tv_photo);
        mPic = (TextView) findViewById(R.id.tv_pic);
        mTvCacel = (TextView) findViewById(R.id.tv_cancel);
        Photo.setOnClickListener(this);
        mPic.setOnClickListener(this);
        mTvCacel.setOnClickListener(this);
    }

    /**
     * Works any time after construction, since the constructor finds the rows.
     */
    public void setText(String textPhoto, String textPic, String cacel) {
        Photo.setText(textPhoto);
        mPic.setText(textPic);
        mTvCacel.setText(cacel);
    }

    public abstract void Photo();

    public abstract void Picture();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
                Photo();
                break;
            case R.id.tv_pic:
                Picture();
                break;
            // The cancel row lands here and only dismisses.
            default:
                break;
        }
        dismiss();
    }
}
