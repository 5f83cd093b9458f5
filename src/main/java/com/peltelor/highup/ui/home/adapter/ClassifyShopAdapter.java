/*
 * Feeds a category product list made of mixed items. ProduBean items are drawn as product cards,
 * String items use the bottom layout with no data bound, and every other item is treated as a
 * CategoryGoodsBean header. setMainDatas and loadMainMoreData append a page of products and keep
 * exactly one null entry at the end of the list. They also set the inherited state field according
 * to whether the page had count items. Tapping a product opens its detail screen, and tapping a
 * header bar opens that category's listing.
 */
package com.peltelor.highup.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.home.model.CategoryGoodsBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

/**
 *
 *
 * 分类的shop
 */
public class ClassifyShopAdapter extends BaseRvAdapter<Object> {


    public ClassifyShopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View view, int position, Object t) {

        if (t instanceof ProduBean) {
            ProduBean bean = (ProduBean) t;
            GoodsDetailAct.startAct(context, bean.getProductid(), bean.getProductname());
        }
    }

    /**
     * Runs the same steps as loadMainMoreData, and both append to the existing items rather than
     * replacing them.
     */
    public void setMainDatas(List<ProduBean> datas) {
        int size = 0;
        isLoading = false;
        if (datas != null) {
            size = datas.size();
        }
        // state becomes 1 when the page holds exactly count items and 3 otherwise, null or empty
        // included; with count 20, a page of 20 gives 1 and a page of 7 gives 3.
        if (size == count) {
            state = 1;
        } else {
            state = 3;
        }

        //去除最后一个
        if (this.datas.size() > 0 && size > 0 && this.datas.get(getSize() - 1) == null) {
            this.datas.remove(getSize() - 1);
        }

        if (size > 0) {
            this.datas.addAll(datas);
            // Example: a first page of 5 leaves 5 + 1 = 6 items; a second page of 3 removes the
            // null, adds 3 and a null, leaving 9.
            this.datas.add(null);
        }
        notifyDataSetChanged();
    }


    /**
     * 获取更多分页数据
     *
     * @param datas
     */
    public void loadMainMoreData(List<ProduBean> datas) {
        int size = 0;
        isLoading = false;
        if (datas != null) {
            size = datas.size();
        }
        // Uses the same rule as setMainDatas: exactly count items gives state 1, anything else
        // gives 3.
        if (size == count) {
            state = 1;
        } else {
            state = 3;
        }

        //去除最后一个
        if (this.datas.size() > 0 && size > 0 && this.datas.get(getSize() - 1) == null) {
            this.datas.remove(getSize() - 1);
        }

        // A null or empty page adds nothing, not even a null, but still triggers
        // notifyDataSetChanged.
        if (size > 0) {
            this.datas.addAll(datas);
            this.datas.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, Object t, int type) {

        if (type == 0) {
            final ProduBean bean = (ProduBean) t;
            TextView mTvCount = holder.getView(R.id.m_tv_count);
            ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
            TextView mTvTag = holder.getView(R.id.m_tv_tag);
            TextView mTvSaleOut = holder.getView(R.id.m_tv_sale_out);
            TextView mTvName = holder.getView(R.id.m_tv_name);
            TextView mTvSalePrice = holder.getView(R.id.m_tv_sale_price);
            ImageView mIvSaleVip = holder.getView(R.id.m_iv_sale_vip);
            TextViewLine mTvNosalePrice = holder.getView(R.id.m_tv_nosale_price);
            ImageView mIvNosaleVip = holder.getView(R.id.m_iv_nosale_vip);


            // Guests and non-agent customers see price as the main figure, with proxyprice in the
            // second field beside its VIP icon. Agents see proxyprice as the main figure, and
            // price moves to the second field in the lighter color. Because of short-circuiting,
            // getMBean is never called for guests.
            if (HUApp.getCustId() == 0 || HUApp.getMBean().getIs_agent() == 0) {
                //非会员
                mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                UIUtil.setVisible(mIvSaleVip, View.GONE);
                mTvNosalePrice.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()), false);
                mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
                UIUtil.setVisible(mIvNosaleVip, View.VISIBLE);

            } else {
                mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()));
                UIUtil.setVisible(mIvSaleVip, View.VISIBLE);
                mTvNosalePrice.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));

                UIUtil.setVisible(mIvNosaleVip, View.GONE);

            }

            mTvName.setText(bean.getProductname());
            ImgUtil.instance().loaddp(context, bean.getProductimg(), mIvIcon, 160, 160);
            // Both labels are hidden first because holders are reused. Then isenough 1 shows
            // neither, 0 shows the tag, and any other value shows m_tv_sale_out.
            UIUtil.setVisible(mTvTag, View.GONE);
            UIUtil.setVisible(mTvSaleOut, View.GONE);
            if (bean.getIsenough() != 1) {
                if (bean.getIsenough() == 0) {
                    UIUtil.setVisible(mTvTag, View.VISIBLE);
                } else {
                    UIUtil.setVisible(mTvSaleOut, View.VISIBLE);
                }
            }
            // A sales count of exactly "0" hides the count but keeps its space. Any other string,
            // such as "12", is shown with the suffix appended.
            if ("0".equals(bean.getSalenumber())) {
                UIUtil.setVisible(mTvCount, View.INVISIBLE);
            } else {
                UIUtil.setVisible(mTvCount, View.VISIBLE);
                mTvCount.setText(bean.getSalenumber() + "人收货");
            }
        } else if (type == 11) {
            final CategoryGoodsBean bean = (CategoryGoodsBean) t;
            TextView textView = holder.getView(R.id.m_tv_class_name);
            textView.setText(bean.getName());

            // The header's click is handled here rather than in onItemClickListener, and it opens
            // the category listing with arguments 0 and 20.
            holder.getView(R.id.m_lly_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //跳转到对应的二级界面

                    ShopSortAct.startAct(context, bean.getCategory_id(), bean.getName(), 0, 20);
                }
            });
        }

    }

    @Override
    public int getViewType(Object t, int position) {

        // Rows are typed by class alone: ProduBean is 0, String is 12, and anything else, null
        // included, is 11.
        if (t instanceof ProduBean) {
            return 0;
        } else if (t instanceof String) {
            return 12;
        }

        return 11;
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        // Must match getViewType: 0 and 12 have their own layouts, and every other type, including
        // 11, uses the header layout.
        if (viewType == 0) {
            return R.layout.adapter_shop;
        } else if (viewType == 12) {
            return R.layout.adapter_classify_bottom;
        } else {

            return R.layout.adapter_classify_header;
        }
    }
}
