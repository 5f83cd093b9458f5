/*
 * Lets the user request a refund for one order. It shows the order's product image, name, prices,
 * quantity, spec values and freight, counts down the characters left for the reason, and submits
 * the trimmed reason with the order id. startAct opens it for a result with request code 1016.
 * When request type 50 succeeds, it sets Constant.myorderflag to 1, returns result 111 and
 * finishes. show runs before the submit request and dismiss runs when the request fails; known
 * failure statuses are turned into toasts.
 */
package com.peltelor.highup.ui.myorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

import java.util.List;

public class ApplyBackAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_ic)
    ImageView mIvIc;
    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_cost_price)
    TextViewLine mTvCostPrice;
    @Bind(R.id.m_tv_number)
    TextView mTvNumber;
    @Bind(R.id.m_tv_textnumber)
    TextView mTvTextNumber;
    @Bind(R.id.m_tv_type)
    TextView mTvType;
    @Bind(R.id.m_tv_freight)
    TextView mTvFreight;
    @Bind(R.id.m_et_text)
    EditText mEtText;

    /**
     * Stays null when the intent carries no orderbean extra, and then the product views are never
     * filled.
     */
    private MyOrderBean bean;

    private int type = 0;

    /**
     * The context is cast to Activity to start for a result, so callers must pass an Activity; the
     * order is attached only when non-null.
     */
    public static void startAct(Context context, MyOrderBean bean, int type) {
        Intent intent = new Intent(context, ApplyBackAct.class);
        if (bean != null) {
            intent.putExtra("orderbean", bean);
        }
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1016);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_apply_back;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("申请退款");
        type = getIntent().getIntExtra("type", 0);
        // setData runs only when an order was passed in.
        if (getIntent().hasExtra("orderbean")) {
            bean = getIntent().getParcelableExtra("orderbean");
            setData(bean);
        }
    }

    @Override
    public void OnSuccess(int requestType, Object bean) {
        switch (requestType) {
            case 50:
                UIUtil.showText("提交成功,请等待处理结果!",1);
                Constant.myorderflag = 1;
                setResult(111);
                finish();
                break;
        }

    }

    @Override
    public void OnFailed(int requestType, int status) {
        dismiss();
        switch (status) {
            case 1180:
                UIUtil.showToast("请求方式错误");
                break;
            case 1201:
                UIUtil.showToast("新增失败");
                break;
            case 1207:
                UIUtil.showToast("商品7天保退期已过，不能申请退款哦！");
                break;
            case 1213:
                UIUtil.showToast("商品已发货不能申请退款哦");
                break;
        }
    }

    public void setData(MyOrderBean bean) {
        //商品
        ImgUtil.instance().load(this, bean.getProductimg(), mIvIc, 124, 124);
        mTvShopName.setText(bean.getProductname());
        // Prices are parsed and printed as doubles, so a price string "12" is shown as "12.0".
        mTvPrice.setText(UIUtil.str2Double(bean.getOriginalprice()) + "");
        mTvCostPrice.setText(UIUtil.str2Double(bean.getMarketprice()) + "");
        mTvNumber.setText("x" + bean.getNumber());
        //规格
        List<String> list = bean.getValuelist();
        // Cleared first so a repeated setData does not pile up values; each spec value is followed
        // by a space.
        mTvType.setText("");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                mTvType.append(list.get(i).toString() + " ");
            }
        }
        //运费
        double rmbfreight = UIUtil.str2Double(bean.getFreight());
        // A freight of 8 shows the freight label with 8.0; zero or below shows the free-freight
        // text.
        mTvFreight.setText(rmbfreight > 0 ? ("运费 :" + rmbfreight) : "免运费");
    }

    @OnTextChanged(R.id.m_et_text)
    public void ZhChanged(Editable editable) {
        int num = 140 - editable.length();
        mTvTextNumber.setText(num + "");
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_commit,R.id.m_et_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the area behind the editor focuses the editor and opens the soft keyboard.
            case R.id.m_et_bg:
                mEtText.requestFocus();
                UIUtil.showSoftinput(mEtText);
                break;
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_commit:
                // Trimming means a reason made only of spaces counts as empty and shows the prompt
                // instead of sending.
                String str = mEtText.getText().toString().trim();
                if (str.length() > 0) {
                    show();
                    ReqProcessor.instance().applyreturn(bean.getOrderid(),str,this);
                } else {
                    UIUtil.showToast("您还没输入退款理由哦! ");
                }
                break;
        }
    }
}
