/*
 * Bottom share chooser built on BaseDialogFra, inflating dialog_share_select without a title. Each
 * of its three buttons goes to onViewClicked, which may report a share type to the registered
 * OnShareListener and then always dismisses. Register the listener through the OnShareListener
 * setter before showing the dialog. If it is null, a tap on the picture or link button reaches
 * listener.shareType on a null field.
 */
package com.peltelor.highup.view.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class ShareSelectDialog extends BaseDialogFra {
    @Bind(R.id.m_tv_pic)
    TextViewDrawable mTvPic;
    @Bind(R.id.m_tv_link)
    TextViewDrawable mTvLink;
    @Bind(R.id.m_tv_cancel)
    TextView mTvCancel;

    @Override
    public void setStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment_no_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_select;
    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.m_tv_pic, R.id.m_tv_link, R.id.m_tv_cancel})
    public void onViewClicked(View view) {
        // The m_tv_pic id sends 0 and the m_tv_link id sends 1. Cancel reports nothing, and every
        // branch ends at dismiss.
        switch (view.getId()) {
            case R.id.m_tv_pic:
                listener.shareType(0);
                break;
            case R.id.m_tv_link:
                listener.shareType(1);
                break;
            case R.id.m_tv_cancel:
                break;
        }
        dismiss();
    }

    private OnShareListener listener;

    public void OnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public interface OnShareListener {
        //        0代表图片分享，1代表链接分享
        void shareType(int type);
    }
}
