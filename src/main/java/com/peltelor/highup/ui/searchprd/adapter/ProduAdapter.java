/*
 * Binds ProduBean products to adapter_result_product rows and opens the goods detail screen when a
 * product is tapped. Every visibility that bindData touches is set on both branches of its check,
 * so a recycled holder never keeps the state of the previous product. Prices are prefixed with the
 * string_Y resource.
 */
package com.peltelor.highup.ui.searchprd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class ProduAdapter extends BaseRvAdapter<ProduBean> {
    public ProduAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_result_product;
    }

    /**
     * Passes the product id and name, and starts the detail screen from the adapter's context.
     */
    @Override
    public void onItemClickListener(View view, int i, ProduBean produBean) {
        // 商品详情界面
        GoodsDetailAct.startAct(context, produBean.getProductid(),produBean.getProductname());
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, ProduBean produBean, int viewType) {
        TextView mTvNew=(TextView) holder.getView(R.id.m_tv_new);// 新品标识
        TextView mTvCount= (TextView) holder.getView(R.id.m_tv_rec_count);// 人数
        ImageView mIvProduct=(ImageView) holder.getView(R.id.m_iv_product);// 商品图片

        TextView mTvtag=(TextView) holder.getView(R.id.m_tv_tag); // 标签
        TextView mTvProductName=(TextView) holder.getView(R.id.m_tv_product_name);// 商品名称
        TextView mTvTruePrice=(TextView) holder.getView(R.id.m_tv_true_price);//实际价格
        TextViewLine mTvPrice=(TextViewLine) holder.getView(R.id.m_tv_price);// 原价

        // A non-empty final price shows in red as the actual price, with the original price
        // visible in the TextViewLine. Otherwise only the original price shows, in dark grey, and
        // the TextViewLine is GONE so it takes no space.
        if (!StringUtil.isEmpty(produBean.getFinalprice())){
            mTvTruePrice.setTextColor(UIUtil.getColor(R.color.cl_d20e26));
            UIUtil.setVisible(mTvPrice,View.VISIBLE);
            mTvPrice.setText(UIUtil.getString(R.string.string_Y)+produBean.getOriginalprice());
            mTvTruePrice.setText(UIUtil.getString(R.string.string_Y)+produBean.getFinalprice());
        }else {
            mTvTruePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
            UIUtil.setVisible(mTvPrice,View.GONE);
            mTvTruePrice.setText(UIUtil.getString(R.string.string_Y)+produBean.getOriginalprice());
        }

        mTvProductName.setText(produBean.getProductname());
        // The new badge goes INVISIBLE rather than GONE, so it still reserves its space in the
        // row. The tag below is shown exactly when the badge is not: isnew "1" gives a visible
        // badge and a gone tag, and any other value, null included, gives the reverse.
        if ("1".equals(produBean.getIsnew())){  // 区分后台是否为 1
            UIUtil.setVisible(mTvNew,View.VISIBLE);
        }else {
            UIUtil.setVisible(mTvNew,View.INVISIBLE);
        }

        if ("1".equals(produBean.getIsnew())){
            UIUtil.setVisible(mTvtag,View.GONE);
        }else {
            UIUtil.setVisible(mTvtag,View.VISIBLE);
        }

        // Only the exact string "0" hides the count. Any other value, including null or empty, is
        // shown with the string_search_rgm text appended, so "12" becomes "12" followed by that
        // text.
        if ("0".equals(produBean.getSalenumber())){// 已经售出的件数
            UIUtil.setVisible(mTvCount,View.GONE);
        }else {
            UIUtil.setVisible(mTvCount,View.VISIBLE);
            mTvCount.setText(produBean.getSalenumber()+UIUtil.getString(R.string.string_search_rgm));
        }

    }




}
