/*
 * Binds each ProduBean to one cell of the category page's product grid and opens the product
 * detail screen when a cell is tapped. bindData chooses which price views to show from finalprice.
 * It loads the image at a width computed once per adapter from the screen width, and shows or
 * hides a stock tag and a sales count from the bean's fields.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.prodetail.ProDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

/**
 * 分类页右侧GridLayoutManager
 */
public class ClassifyGridAdapter extends BaseRvAdapter<ProduBean> {
    /**
     * Image width for one of two columns: half the screen width, less 16dp and 8dp. On a
     * 1080-pixel screen where dip2px(16) gives 48 and dip2px(8) gives 24, this is 540 - 48 - 24 =
     * 468 pixels. It is computed once, when the adapter is built.
     */
    int width = HUApp.getSWidth() / 2 - UIUtil.dip2px(16) - UIUtil.dip2px(8);

    public ClassifyGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View itemView, int pos, ProduBean produBean) {
        ProDetailAct.startAct(context, produBean.getProductid(), produBean.getProductname());
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final ProduBean produBean, int viewType) {
        TextView mTvBuyCount = holder.getView(R.id.m_tv_rec_count);
        ImageView mIvProduct = holder.getView(R.id.m_iv_product);
        TextView mTvTag = holder.getView(R.id.m_tv_tag);
        TextView mTvName = holder.getView(R.id.m_tv_name);
        TextView mTvTrprice = holder.getView(R.id.m_tv_true_price);
        TextViewLine mTvlPrice = holder.getView(R.id.m_tv_price);

        // A non-empty finalprice means two prices are shown. The main price view turns red and
        // shows finalprice, and the TextViewLine shows originalprice. Otherwise the TextViewLine
        // is hidden and the main view shows originalprice in the other colour.
        if (!StringUtil.isEmpty(produBean.getFinalprice())) {//有不同的finalprice
            mTvTrprice.setTextColor(UIUtil.getColor(R.color.cl_d20e26));
            UIUtil.setVisible(mTvlPrice, View.VISIBLE);
            UIUtil.setMoneyText(mTvlPrice, produBean.getOriginalprice());
            UIUtil.setMoneyText(mTvTrprice, produBean.getFinalprice());
        } else {
            mTvTrprice.setTextColor(UIUtil.getColor(R.color.cl_333333));
            UIUtil.setVisible(mTvlPrice, View.GONE);
            UIUtil.setMoneyText(mTvTrprice, produBean.getOriginalprice());
        }

        ImgUtil.instance().load(context, produBean.getProductimg(), mIvProduct, width,
                UIUtil.dip2px(200), R.mipmap.p_shop);

        mTvName.setText(produBean.getProductname());
        // Only isenough == 1 hides the tag; 0 or any other value shows it.
        if (produBean.getIsenough() == 1)//0:不足 1：足够
            UIUtil.setVisible(mTvTag, View.GONE);
        else
            UIUtil.setVisible(mTvTag, View.VISIBLE);

        // Only the exact string "0" hides the count. Any other value is shown with the string
        // resource appended after it.
        if ("0".equals(produBean.getSalenumber()))//没有购买就不显示
            UIUtil.setVisible(mTvBuyCount, View.GONE);
        else {
            UIUtil.setVisible(mTvBuyCount, View.VISIBLE);
            mTvBuyCount.setText(produBean.getSalenumber() + UIUtil.getString(R.string.string_search_rgm));
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_classify_grid;
    }
}
