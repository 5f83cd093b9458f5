/*
 * Shows a product option picker: one row of selectable tags per option, a quantity field with
 * minus and plus buttons, and a confirm button. newInstance stores the product bean, setSel may
 * preload a quantity and chosen value ids, and showFra sets type before showing. Tag taps fill
 * selMap and selstrs; once every option has a value, SearchSel finds the matching combination to
 * update image, price and stock, and isCan restyles confirm. Confirm hands value ids, quantity,
 * value names and price to OnDesClickListener.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.OptionSelBean;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.flowlayout.FlowLayout;
import com.peltelor.highup.view.flowlayout.TagAdapter;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class OptionDialogFra extends BaseDialogFra {
    @Bind(R.id.m_iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.m_tv_true_price)
    TextView mTvTruePrice;
    @Bind(R.id.m_tvl_jprice)
    TextViewLine mTvlJprice;
    @Bind(R.id.m_et_count)
    EditText mEtCount;
    @Bind(R.id.m_tv_save_count)
    TextView mTvSaveCount;
    @Bind(R.id.m_lly_option)
    LinearLayout mLlyOption;
    @Bind(R.id.m_btn_qr)
    Button mBtnQr;
    private List<String> selnames;

    OptionSelBean mOptionBean;
    /**
     * Chosen value id per option row, indexed like the option list; filled by setSel or allocated
     * empty with one slot per option.
     */
    String[] selstrs;
    int size = 0;
    int curStock = 0;
    String curPrice = "0.00";
    boolean isValue = false;
    /**
     * Last style applied to confirm: 0 is the disabled look, 1 the enabled look; confirm only acts
     * at 1.
     */
    int status = 0;
    int curCount = 1;
    /**
     * Set by showFra; 4 makes setup record preloaded choices in selMap and show curCount, and
     * makes minus and plus recheck confirm.
     */
    int type = 0;

    /**
     * 创建带有商品属性数据的OptionDialogFra
     */
    public static OptionDialogFra newInstance(OptionSelBean bean) {
        OptionDialogFra fra = new OptionDialogFra();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * Chosen value per option, keyed by option id, so a new tap in a row replaces the old choice
     * and the map's size counts answered options.
     */
    Map<String, OptionSelBean.OptionBean.ValuesBean> selMap;
    JSONArray params;
    TagFlowLayout curlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_modify;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (mOptionBean == null) mOptionBean = bundle.getParcelable("bean");

        List<OptionSelBean.OptionBean> OptionList = mOptionBean.getOptionlist();
        size = OptionList == null ? 0 : OptionList.size();
        if (size > 0) {
            for (OptionSelBean.OptionBean op : OptionList) {
                List<OptionSelBean.OptionBean.ValuesBean> values = op.getValues();
                if (values != null && values.size() > 0) {
                    for (OptionSelBean.OptionBean.ValuesBean vb : values) {
                        // Stamping each value with its option id lets the tag listener key selMap
                        // from the value alone.
                        vb.setOptionid(op.getOptionid());
                    }
                }
            }
        }
        if (StringUtil.isEmpty(selstrs) && size > 0) selstrs = new String[size];
        addItems(mOptionBean.getOptionlist());
        mTvShopName.setText(mOptionBean.getProductname());
        UIUtil.setMoneyText(mTvlJprice, mOptionBean.getOriginalprice());

        setValue(mOptionBean.getProductimg(), mOptionBean.getFinalprice(), mOptionBean.getStock());
        status = 0;
        // With no options the base stock decides the button directly. Otherwise, on first setup
        // selMap has entries only from type 4 preselections, so the combination is resolved at
        // once only when those covered every option.
        if (size == 0) {
            if (type != 4) isCan();
        } else {
            if (selMap.size() == size) {
                SearchSel();
                if (type != 4) isCan();
            }
        }

        if (type == 4) mEtCount.setText(curCount + "");

    }

    /**
     * 设置购买数量和已选属性值id（逗号分隔）
     */
    public void setSel(int num, String selids) {
        // The i-th comma-separated id is matched against the values of option row i, e.g. "12,34"
        // gives row 0 id 12 and row 1 id 34; initView reads both the ids and the count.
        curCount = num;
        this.selstrs = selids.split(",");
    }

    private void addItems(List<OptionSelBean.OptionBean> optionList) {
        if (optionList == null || optionList.size() == 0) return;
        if (selMap == null) selMap = new HashMap<>();
        for (int i = 0; i < optionList.size(); i++) {
            OptionSelBean.OptionBean bean = optionList.get(i);
            View view = inflater.inflate(R.layout.option_sel_item, null);
            TextView mTvItem = (TextView) findVId(view, R.id.m_tv_option);
            mTvItem.setText(bean.getOptionname());
            TagFlowLayout mTflOption = (TagFlowLayout) findVId(view, R.id.m_tfl_option);
            mTflOption.setId(i);
            setOptionValue(i, mTflOption, bean.getValues());
            mLlyOption.addView(view);
        }
    }

    private void setValue(String url, String price, int stock) {
        // Clamps the typed quantity to the new stock, e.g. 5 typed with stock 3 becomes 3; stock 0
        // leaves it unchanged. An empty image url keeps the current image.
        if (parseEtCount() > stock && stock != 0) {
            mEtCount.setText(stock + "");
            curCount = stock;
        }
        curStock = stock;
        if (!StringUtil.isEmpty(url))
            ImgUtil.instance().loadRound(mContext, url, mIvIcon, 4, 100, 100);
        UIUtil.setMoneyText(mTvTruePrice, price);
        curPrice = price;
        mTvSaveCount.setText("库存" + stock + "件");
    }

    private void setOptionValue(final int index, TagFlowLayout tagfl, List<OptionSelBean.OptionBean.ValuesBean> list) {
        curlayout = tagfl;
        tagfl.setIsCheckRadio(false);
        TagAdapter<OptionSelBean.OptionBean.ValuesBean> adapter = new TagAdapter<OptionSelBean.OptionBean.ValuesBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, OptionSelBean.OptionBean.ValuesBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.option_value_item, curlayout, false);
                tv.setText(bean.getValuename());
                return tv;
            }
        };
        tagfl.setAdapter(adapter);
        // A preloaded id marks its tag selected; only type 4 also enters it in selMap, so for
        // other types the row counts as unanswered until tapped.
        if (!StringUtil.isEmpty(selstrs[index])) {
            for (int j = 0; j < list.size(); j++) {
                if (selstrs[index].equals(list.get(j).getValueid())) {
                    if (type == 4)
                        selMap.put(list.get(j).getOptionid(), list.get(j));
                    adapter.setSelectedList(j);
                }
            }
        }
        tagfl.setOnSelectSingleListener(new TagFlowLayout.OnSelectSingleListener<OptionSelBean.OptionBean.ValuesBean>() {
            @Override
            public void OnSelectSingle(int pos, OptionSelBean.OptionBean.ValuesBean bean) {
                // Only once every option has an entry is the combination searched and confirm
                // restyled.
                selMap.put(bean.getOptionid(), bean);
                selstrs[index] = bean.getValueid();
                if (selMap.size() == size) {
                    SearchSel();
                    isCan();
                }
            }
        });
    }

    private List<String> selids;

    private void SearchSel() {
        // params, selids and selnames are rebuilt in option-list order; every option id needs an
        // entry in selMap, which callers check through its size first.
        params = new JSONArray();
        if (selids == null) selids = new ArrayList<>();
        selids.clear();
        if (selnames == null) selnames = new ArrayList<>();
        selnames.clear();
        for (OptionSelBean.OptionBean o : mOptionBean.getOptionlist()) {
            OptionSelBean.OptionBean.ValuesBean selbean = selMap.get(o.getOptionid());
            selids.add(selbean.getValueid());
            params.put(selbean.getValueid());
            selnames.add(selbean.getValuename());
        }
        // The first combination whose ids are all among the chosen ids wins, e.g. chosen 12 and 34
        // match a combination listing 12 and 34, or one listing only 12; isValue ends true only if
        // none matched, and keeps its old value for an empty list.
        for (OptionSelBean.CombinationBean bean : mOptionBean.getCombinationlist()) {
            if (selids.containsAll(bean.getIds())) {
                isValue = false;
                setValue(bean.getImage(), bean.getFinalprice(), bean.getStock());
                break;
            } else {
                isValue = true;
            }
        }
        // No matching combination forces stock to 0, which disables confirm and blocks plus.
        if (isValue) {
            curStock = 0;
            mTvSaveCount.setText("库存" + 0 + "件");
            isCan();
        }
    }

    /**
     * 设置确认按钮是否可点击
     */
    public void isCan() {
        // Enabled needs a positive typed quantity and positive stock, e.g. 2 typed with stock 5
        // gives status 1; the style is only reapplied when status flips.
        if (parseEtCount() <= 0 || curStock <= 0) {
            if (status == 1) {
                mBtnQr.setBackgroundResource(R.drawable.shape_login_enable);
                mBtnQr.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
            }
            status = 0;
        } else {
            if (status == 0) {
                mBtnQr.setBackgroundResource(R.drawable.sel_pro_detail_tv_press_unsel);
                mBtnQr.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
            }
            status = 1;
        }
    }

    private int parseEtCount() {
        String text = mEtCount.getText().toString();
        // Empty text counts as 0; non-numeric text makes parseInt throw NumberFormatException.
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }

    @OnClick({R.id.m_iv_close, R.id.m_iv_reduce, R.id.m_iv_inc, R.id.m_btn_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_close:
                dismiss();
                break;
            case R.id.m_iv_reduce:
                if (curCount > 1) {
                    curCount = curCount - 1;
                    mEtCount.setText(curCount + "");
                    if (type == 4) isCan();
                }
                break;
            case R.id.m_iv_inc:
                // The increment is tentative: with curStock 3 and curCount 3 it reaches 4, exceeds
                // stock, is undone and a stock-shortage message is shown.
                curCount = curCount + 1;
                if (curStock >= curCount) {
                    mEtCount.setText(curCount + "");
                    if (type == 4) isCan();
                } else {
                    curCount = curCount - 1;
                    UIUtil.showText("库存量不足", 1);
                }
                break;
            case R.id.m_btn_qr:
                // The reported count is the typed text rather than curCount; params falls back to
                // an empty array and selnames may be null when no selection was resolved, such as
                // for a product without options.
                if (status == 1 && mEtCount.length() > 0) {
                    if (params == null) params = new JSONArray();
                    if (listener != null)
                        listener.OnDesClick(params, parseEtCount(), selnames, UIUtil.str2Double(curPrice));
                }
                break;
        }
    }

    OnDesClickListener listener;

    /**
     * 设置监听器方法
     */
    public void setOnDesClickListener(OnDesClickListener listener) {
        this.listener = listener;
    }

    /**
     * 界面点击回调接口监听
     */
    public interface OnDesClickListener {
        void OnDesClick(JSONArray params, int count, List<String> selnames, double price);
    }

    /**
     * 弹出窗口
     */
    public void showFra(FragmentManager fm, String tag, int type) {
        // type is stored before show so the view setup and click handling that follow see it.
        this.type = type;
        this.show(fm, tag);
    }
}
