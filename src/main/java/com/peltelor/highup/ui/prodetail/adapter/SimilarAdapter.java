/*
 * Lists products where position 0 may hold a header with a horizontal banner strip fed by a
 * ClassifyTopAdapter. The other rows show an image, name, two prices and a fixed free-shipping
 * label. In rank mode the first count positions also show a rank number. Tapping a product opens
 * ProDetailAct for it. setScroll stores a banner position and applies it at once if the banner is
 * bound, or on the banner's next bind.
 */
package com.peltelor.highup.ui.prodetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.classify.adapter.ClassifyTopAdapter;
import com.peltelor.highup.ui.prodetail.ProDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class SimilarAdapter extends BaseRecyclerViewAdapter<ProduBean> {


    private ClassifyTopAdapter mClassifyTopAdapter;
    private boolean isRank =false;

    public SimilarAdapter(Context context) {
        super(context);
    }

    public SimilarAdapter(Context context, boolean isRank) {
        super(context);
        this.isRank = isRank;
    }


    /**
     * count sets how many leading positions show a rank badge. The other constructors keep the
     * default of 4.
     */
    public SimilarAdapter(Context context,boolean isRank,int count) {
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
        // A null item at position 0 is the header (type 0). Any other non-null item is a list row,
        // and any other null item is a footer.
        return position == 0 && getRealDatas().get(position) == null ? 0 : getRealDatas().get(position)!=null?TYPE_LIST:TYPE_FOOTER;
    }

    RecyclerView mRvBanner;
    /**
     * The banner kept from the last header bind lets setScroll scroll it directly. Before any
     * header bind, only pos is stored.
     */
    public void setScroll(int pos) {
        this.pos=pos;
        if(mRvBanner!=null)mRvBanner.scrollToPosition(pos);
    }

    int pos=0;

    public void setAdapter(ClassifyTopAdapter mClassifyTopAdapter) {
        this.mClassifyTopAdapter = mClassifyTopAdapter;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, ProduBean bean) {
        ProDetailAct.startAct(context, bean.getProductid(),bean.getProductname());
    }
    int count=4;

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, ProduBean bean) {
        if (getItemViewType(position) == 0) {
            mRvBanner = holder.getView(R.id.m_rv_header_banner);
            RecyViewHelper.instance().setGyHorizontal(context, mRvBanner);
            if(mClassifyTopAdapter != null){
                mRvBanner.setAdapter(mClassifyTopAdapter);
            }
            // Reapplies the stored pos so a rebound header returns to the position set through
            // setScroll.
            mRvBanner.scrollToPosition(pos);
        } else {
            ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
            TextView mTvRank = holder.getView(R.id.m_tv_rank);
            TextView mTvName = holder.getView(R.id.m_tv_name);
            TextView mTvFreight = holder.getView(R.id.m_tv_freight);
            TextViewLine mTvlPrice = holder.getView(R.id.m_tv_price);
            TextView mTvTruePrice=holder.getView(R.id.m_tv_true_price);

            ImgUtil.instance().load(context,bean.getProductimg(),mIvIcon, UIUtil.dip2px(115),UIUtil.dip2px(115));
            if(isRank){
                // With count 3 the badge shows the position plus one, so positions 0 to 2 show 1
                // to 3. With any other count it shows the raw position, so with 4, positions 1 to
                // 3 show 1 to 3. Positions from count onward hide the badge, and outside rank mode
                // its visibility is left unchanged.
                if(position<count){
                    UIUtil.setVisible(mTvRank,View.VISIBLE);
                    if(count==3){
                        mTvRank.setText((position+1)+"");
                    }else{
                        mTvRank.setText(""+position);
                    }
                }else{
                    UIUtil.setVisible(mTvRank,View.GONE);
                }
            }

            mTvName.setText(bean.getProductname());
            mTvFreight.setText("免运费");
            UIUtil.setMoneyText(mTvlPrice,bean.getOriginalprice());
            UIUtil.setMoneyText(mTvTruePrice,bean.getFinalprice());

        }
    }
}
