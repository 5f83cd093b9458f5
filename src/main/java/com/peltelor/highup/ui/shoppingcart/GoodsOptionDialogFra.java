/*
 * Shows a dialog for choosing a product's specification and quantity, and reports the choice to an
 * OnOptionListener. instance packs the product bean and sale flag into the arguments. initView
 * reads them, fills the name and price views and, when the product has options, builds a tag row
 * whose selection sets curBean through setOptionValue. setValue is the shared step that clamps the
 * quantity to stock and refreshes the image, price and stock text. onClick moves curCount within
 * curStock or, on confirm, sends the option id, name, price and the count in the edit field.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.goodsdetail.model.OptionBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.flowlayout.FlowLayout;
import com.peltelor.highup.view.flowlayout.TagAdapter;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsOptionDialogFra extends BaseDialogFra {
    @Bind(R.id.m_iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.m_et_count)
    EditText mEtCount;
    @Bind(R.id.m_tv_save_count)
    TextView mTvSaveCount;
    @Bind(R.id.m_lly_option)
    LinearLayout mLlyOption;
    @Bind(R.id.m_tv_sale_price)
    TextView mTvSalePrice;
    @Bind(R.id.m_iv_sale_vip)
    ImageView mIvSaleVip;
    @Bind(R.id.m_tv_nosale_price)
    TextViewLine mTvNosalePrice;
    @Bind(R.id.m_iv_nosale_vip)
    ImageView mIvNosaleVip;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_modify;
    }

    /**
     * Product shown by the dialog, read from the "bean" argument; initView uses it without a null
     * check, so the arguments must carry it.
     */
    GoodsOptionBean bean;

    /**
     * Selected option, or null until a tag is picked or optionid preselects one; curPrice and
     * curStock follow whichever data setValue applied last.
     */
    OptionBean curBean;
    TagFlowLayout curlayout;
    /**
     * Quantity changed by the minus and plus buttons; text typed into mEtCount only counts at
     * confirm, through parseCount.
     */
    int curCount = 1;
    int curStock = 0;
    String curPrice = "0.00";
    /**
     * Set to false in initView only when the product has options and none is selected yet; confirm
     * then shows a prompt instead of reporting.
     */
    boolean isSel = true;
    String optionid = "0";
    int issale = 0;

    OnOptionListener listener;

    public interface OnOptionListener {
        void OnOption(String optionid, String optionname, double optionprice, int optioncount);
    }

    public static GoodsOptionDialogFra instance(GoodsOptionBean bean, int issale) {
        GoodsOptionDialogFra fra = new GoodsOptionDialogFra();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("issale", issale);
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * When false, the minus and plus buttons do nothing; the close and confirm clicks are
     * unaffected.
     */
    boolean isCanSel = true;

    public void setCanSel(boolean b) {
        isCanSel = b;
    }

    @Override
    protected void initView() {
        bean = getArguments().getParcelable("bean");
        // number and optionid are read only if the caller put them in the arguments; otherwise
        // curCount stays 1 and optionid stays "0".
        if (getArguments().containsKey("number"))
            curCount = getArguments().getInt("number", 1);

        if (getArguments().containsKey("optionid"))
            optionid = getArguments().getString("optionid", "0");

        if (getArguments().containsKey("issale"))
            issale = getArguments().getInt("issale", 0);

        mTvShopName.setText(bean.getProductname());

        // With issale 0, a logged-in agent (customer id and is_agent both non-zero) sees the proxy
        // price as the main price with the VIP badge and the plain price in grey. Everyone else
        // sees the plain price first and the proxy price in black with the badge beside it. Any
        // other issale shows the final and original prices with no badges.
        if (issale == 0) {
            //判断是否登录代理商
            if (HUApp.getCustId() != 0 && HUApp.getMBean().getIs_agent() != 0) {
                mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()));
                UIUtil.setVisible(mIvSaleVip, View.VISIBLE);

                mTvNosalePrice.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
                UIUtil.setVisible(mIvNosaleVip, View.GONE);
            } else {
                mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                UIUtil.setVisible(mIvSaleVip, View.GONE);

                mTvNosalePrice.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()), false);
                mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.black));
                UIUtil.setVisible(mIvNosaleVip, View.VISIBLE);
            }
        } else {
            UIUtil.setVisible(mIvSaleVip, View.GONE);
            UIUtil.setVisible(mIvNosaleVip, View.GONE);

            mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getFinalprice()));

            mTvNosalePrice.setText("¥" + UIUtil.saveOf2(bean.getOriginalprice()));
            mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
        }

        // setValue writes the price it is given into mTvSalePrice, so after this call that view
        // holds the final price, whichever branch ran above.
        setValue(bean.getProductimg(), bean.getFinalprice(), bean.getStock());

        // Only counts above 1 are written here; setValue itself writes "1" when the field is
        // empty.
        if (curCount > 1)
            mEtCount.setText("" + curCount);

        //Option
        if (!StringUtil.isEmpty(bean.getOption())) {
            // When options exist and nothing is chosen yet, confirm is blocked until a tag is
            // picked or optionid preselects one in setOptionValue.
            if (StringUtil.isEmpty(curBean)) isSel = false;
            View view = inflater.inflate(R.layout.option_sel_item, null);
            TextView opName = findVId(view, R.id.m_tv_option);
            opName.setText("规格");
            TagFlowLayout tagFlowLayout = findVId(view, R.id.m_tfl_option);
            tagFlowLayout.setId(R.id.m_flow_search);
            setOptionValue(tagFlowLayout, bean.getOption());
            mLlyOption.addView(view);
        }
    }

    /**
     * Binds the option list to the flow layout as one text tag per option and keeps the layout in
     * curlayout. If optionid matches an option's product_item_id, that option becomes curBean, its
     * image, price and stock are applied, and its tag is shown as selected. The loop checks every
     * option, so if ids repeat, the last match becomes curBean.
     */
    private void setOptionValue(TagFlowLayout tagFlowLayout, final List<OptionBean> beans) {
        curlayout = tagFlowLayout;
        curlayout.setIsCheckRadio(false);
        TagAdapter<OptionBean> mAdapter = new TagAdapter<OptionBean>(beans) {
            @Override
            public View getView(FlowLayout parent, int position, OptionBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.option_value_item, curlayout, false);

                tv.setText(bean.getProduct_options());
                return tv;
            }
        };
        curlayout.setAdapter(mAdapter);

        if (!StringUtil.isEmpty(optionid)) {
            for (int i = 0; i < beans.size(); i++) {
                if (optionid.equals(beans.get(i).getProduct_item_id())) {
                    isSel = true;
                    curBean = beans.get(i);
                    setValue(curBean.getImage(), curBean.getFinalprice(), curBean.getStock());
                    mAdapter.setSelectedList(i);
                }
            }
        }
        // Picking a tag makes it the current option and applies its image, price and stock again,
        // which can clamp the count already in the field.
        curlayout.setOnSelectSingleListener(new TagFlowLayout.OnSelectSingleListener<OptionBean>() {
            @Override
            public void OnSelectSingle(int position, OptionBean bean) {
                isSel = true;
                curBean = bean;

                setValue(bean.getImage(), bean.getFinalprice(), bean.getStock());
            }
        });
    }

    /**
     * Applies the data of one option or of the product. The count field is clamped first: empty
     * text counts as 0 and becomes 1, and a count above stock drops to stock. For example, text
     * "5" with stock 3 becomes "3" and curCount 3, and a positive count with stock 0 becomes 0.
     * The price text is kept in curPrice for confirm.
     */
    private void setValue(String url, String price, int stock) {
        if (parseCount(0) > stock) {
            mEtCount.setText(stock + "");
            curCount = stock;
        } else if (parseCount(0) == 0) {
            mEtCount.setText("1");
            curCount = 1;
        }
        curStock = stock;

        // With an empty url the previous image stays.
        if (!StringUtil.isEmpty(url))
            ImgUtil.instance().loadRound(mContext, url, mIvIcon, 4, 100, 100);

        mTvSalePrice.setText("¥" + UIUtil.saveOf2(price));
        curPrice = price;

        mTvSaveCount.setText("库存" + stock + "件");
    }

    @OnClick({R.id.m_iv_icon, R.id.m_iv_close, R.id.m_tv_reduce, R.id.m_tv_inc, R.id.m_btn_qr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_close:
                dismiss();
                break;
            case R.id.m_tv_reduce://减少
                // Minus needs a count above 1 that does not exceed stock: count 3 with stock 5
                // goes to 2, and a count already above stock cannot be lowered this way.
                if (isCanSel && curCount > 1 && curStock >= curCount) {
                    curCount--;
                    mEtCount.setText(curCount + "");
                }
                break;
            case R.id.m_tv_inc://增加
                // Plus stops at stock: count 5 with stock 5 stays 5, and with stock 0 nothing
                // changes.
                if (isCanSel && curStock > curCount) {
                    curCount++;
                    mEtCount.setText(curCount + "");
                }
                break;
            case R.id.m_btn_qr:
                if (!isSel) {
                    UIUtil.showText("请选择规格");
                } else {
                    // Only a selected option with stock 0 is refused here; a product without
                    // options is not checked against its stock.
                    if (curBean != null && curBean.getStock() == 0) {
                        UIUtil.showText("库存不足");
                    } else {
                        String optName = "";

                        // Without a current option, the optionid from the arguments (default "0")
                        // and an empty name are reported.
                        if (!StringUtil.isEmpty(curBean)) {
                            optionid = curBean.getProduct_item_id();
                            optName = curBean.getProduct_options();
                        }

                        if (listener != null) {
                            // The count reported is the edit field's text, or curCount when that
                            // text is empty; the dialog is not dismissed here.
                            listener.OnOption(optionid, optName, UIUtil.str2Double(curPrice), parseCount(curCount));
                        }
                    }
                }
                break;
        }
    }

    public void setOnOptionListener(OnOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the count field and returns whenEmpty for empty text; text that is not an integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    private int parseCount(int whenEmpty) {
        String text = mEtCount.getText().toString();
        return text.isEmpty() ? whenEmpty : Integer.parseInt(text);
    }

}
