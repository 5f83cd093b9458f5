/*
 * Lists products, with an optional first row that holds a horizontal banner strip. A null item at
 * position 0 picks the banner layout, a null anywhere else picks the footer type, and any other
 * item picks a product row. The banner strip is captured into mRvBanner during binding so
 * setScroll can move it later. pos is stored so a rebind restores the same position. In rank mode,
 * rows below count show a rank number.
 */
package com.peltelor.highup.ui.goodsdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.classify.adapter.ClassifyTopAdapter;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class SimilarAdapter extends BaseRecyclerViewAdapter<ProduBean> {

    RecyclerView mRvBanner;

    /**
     * When true, product rows at positions below count show a rank badge.
     */
    private boolean isRank = false;

    /**
     * Number of rows that get a rank; a value of 3 makes numbering start at 1.
     */
    int count = 4;

    int pos = 0;

    private ClassifyTopAdapter mClassifyTopAdapter;

    public SimilarAdapter(Context context) {
        super(context);
    }

    public SimilarAdapter(Context context, boolean isRank) {
        super(context);
        this.isRank = isRank;
    }

    public SimilarAdapter(Context context, boolean isRank, int count) {
        super(context);
        this.isRank = isRank;
        this.count = count;
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return viewType == 0 ? R.layout.header_classify_first : R.layout.adapter_similar;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && getRealDatas().get(position) == null ? 0 :
                getRealDatas().get(position) == null ? TYPE_FOOTER : TYPE_LIST;
    }

    /**
     * 滚动所对应的轮播
     */
    public void setScroll(int pos) {
        this.pos = pos;
        // Before the header is bound there is no strip to move; the stored pos is applied when the
        // header is bound.
        if (mRvBanner != null) {
            mRvBanner.scrollToPosition(pos);
        }

    }


    public void setAdapter(ClassifyTopAdapter mClassifyTopAdapter) {
        this.mClassifyTopAdapter = mClassifyTopAdapter;
    }

    @Override
    public void onItemClickListener(View v, int position, ProduBean bean) {
        GoodsDetailAct.startAct(context, bean.getProductid(), bean.getProductname());
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, final int position, final ProduBean bean) {
        // The header row gets a null bean, so only the banner is set up here and the bean is not
        // read.
        if (getItemViewType(position) == 0) {
            mRvBanner = (RecyclerView) holder.getView(R.id.m_rv_header_banner);
            RecyViewHelper.instance().setGyHorizontal(context, mRvBanner);
            // If no ClassifyTopAdapter was given through setAdapter, the strip is left without an
            // adapter.
            if (mClassifyTopAdapter != null) {
                mRvBanner.setAdapter(mClassifyTopAdapter);
            }
            mRvBanner.scrollToPosition(pos);

        } else {
            ImageView icon = (ImageView) holder.getView(R.id.m_iv_icon);
            TextView rank = (TextView) holder.getView(R.id.m_tv_rank);
            TextView title = (TextView) holder.getView(R.id.m_tv_name);
            TextView freight = (TextView) holder.getView(R.id.m_tv_freight);
            TextViewLine price = (TextViewLine) holder.getView(R.id.m_tv_price);
            TextView truePrice = (TextView) holder.getView(R.id.m_tv_true_price);
            ImgUtil.instance().load(context, bean.getProductimg(), icon, UIUtil.dip2px(115), UIUtil.dip2px(115));

            if (isRank) {
                if (position < count) {
                    UIUtil.setVisible(rank, View.VISIBLE);
                    // With count 3, positions 0, 1 and 2 read 1, 2 and 3. With any other count the
                    // position is shown as it is; for example, count 4 labels positions 0 to 3 as
                    // 0 to 3.
                    if (count == 3) {
                        rank.setText(position + 1 + "");
                    } else {
                        rank.setText(position + "");
                    }
                } else {
                    // Rows at or past count hide the badge. Outside rank mode the badge keeps
                    // whatever visibility it already has.
                    UIUtil.setVisible(rank, View.GONE);
                }
            }
            title.setText(bean.getProductname());
            // The freight text is the same for every product. Both the original and the final
            // price go through setMoneyText.
            freight.setText("免运费");
            UIUtil.setMoneyText(price, bean.getOriginalprice());
            UIUtil.setMoneyText(truePrice, bean.getFinalprice());

        }

    }
}
