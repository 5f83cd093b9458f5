/*
 * Dialog fragment that collects a phone number for a flash-sale reminder and passes it, with the
 * product and sale ids, to the hosting SeckillAct's presenter. The ids arrive either as arguments
 * from instance, which initView reads, or through setDatat. The confirm button changes its look as
 * soon as 11 characters are typed, and a confirm click validates the number before sending the
 * request. The dialog cannot be cancelled by back or an outside touch, so the cancel button or the
 * host's success callback must close it through toDissmiss, which hides the keyboard and clears
 * the input.
 */
package com.peltelor.highup.ui.seckill;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.PhoneNumberUtils;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class RemindDialog extends BaseDialogFra {


    @Bind(R.id.m_tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.m_tv_sure)
    TextView mTvSure;

    @Bind(R.id.m_et_number)
    EditText mEtNumber;
    private String product_id;
    private String sale_id;


    /**
     * The ids are stored in the arguments bundle so they survive fragment recreation; initView
     * copies them into the fields.
     */
    public static RemindDialog instance(String product_id, String sale_id) {
        RemindDialog dialog = new RemindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product_id);
        bundle.putString("sale_id", sale_id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_center);
    }

    public void setDatat(String product_id, String sale_id) {
        this.product_id = product_id;
        this.sale_id = sale_id;
        if (mEtNumber != null)
            mEtNumber.setText("");

    }

    @OnTextChanged(R.id.m_et_number)
    public void ZhChanged(Editable s) {
        // Only the length is checked here. Ten characters keep the grey confirm look and eleven
        // give the highlighted one, and whether the digits form a valid number is checked only on
        // click.
        int count = s.length();
        if (count == 11){
            mTvSure.setBackgroundResource(R.drawable.sel_seckill_buying_bg);
            mTvSure.setTextColor(UIUtil.getColor(R.color.white));
        }else {
            mTvSure.setBackgroundResource(R.drawable.shape_seckill_remind_et_bg);
            mTvSure.setTextColor(UIUtil.getColor(R.color.cl_434343));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            product_id = bundle.getString("product_id");
            sale_id = bundle.getString("sale_id");
        }
        // Clearing the field also fires ZhChanged, which resets the confirm button to its grey
        // look.
        mEtNumber.setText("");
        setCancelable(false);

    }

    @OnClick({R.id.m_tv_cancel, R.id.m_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_cancel:
                toDissmiss();
                break;
            case R.id.m_tv_sure:
                String phone = mEtNumber.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    UIUtil.showToast("您还没输入电话号码");
                    return;
                }
                // Numbers shorter than 11 are rejected before the PhoneNumberUtils check. A valid
                // number goes to the host activity's presenter, so mContext must be a SeckillAct.
                if (phone.length() < 11 || !PhoneNumberUtils.isPhoneNumber(phone)) {
                    UIUtil.showToast("您输入的号码有误");
                    return;
                }else{ // 设置提醒
                    ((SeckillAct)mContext).getPresenter().onRemind(product_id,sale_id,phone);
                }
                break;


        }
    }


    public void toDissmiss() {
        hideKeybord(mEtNumber, mContext);
        if (mEtNumber != null)
            mEtNumber.setText("");
        dismiss();
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText
     * @param mContext
     */
    public static void hideKeybord(EditText mEditText, Context mContext) {
        // Hides the soft keyboard attached to the field's window; both the field and the context
        // must be non-null.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
