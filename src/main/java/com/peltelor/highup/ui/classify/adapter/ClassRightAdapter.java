/*
 * Right-hand mixed list holding CategoryBean entries, an Integer marker and ProductBean entries.
 * getViewType maps these to types 11, 12 and 13, which pick both the layout and the binding
 * branch. A category row embeds its own three-column grid through ClassInnerAdapter. A product row
 * opens GoodsDetailAct when tapped. The marker row's change text calls the listener's OnChange.
 * Both setters append to the existing data without clearing it.
 */
package com.peltelor.highup.ui.classify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.classify.model.ProductBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;

import java.util.List;

/**
 * PackageName: com.peltelor.highup.ui.classify.adapter
 * Description:  分类右边列表adapter
 */
public class ClassRightAdapter extends BaseRvAdapter<Object> {
    private OnClickListener listener;
    int distance = 0;
    int with = 0;
    int itemhight = 0;
    private DividerGridItemDecoration decoration;
    private XCRecyclerView mXCRecyclerView;

    public ClassRightAdapter(Context context, XCRecyclerView mXCRecyclerView) {
        super(context);
        this.mXCRecyclerView = mXCRecyclerView;
        // Width is the screen less 86dp and two 14dp margins. Example: 1080px at density 3 gives
        // 1080-258-84=738, so distance=246 and itemhight=246+111=357.
        with = HUApp.getSWidth() - UIUtil.dip2px(86) - UIUtil.dip2px(14) * 2;
        distance = with / 3;
        itemhight = distance + UIUtil.dip2px(37);
        decoration = new DividerGridItemDecoration(context).setDivider(R.drawable.shape_classify_rv);
    }

    public void setCategoryList(List<CategoryBean> l) {
        datas.addAll(l);
    }

    /**
     * The boxed 0 becomes the marker row placed before the products. Any Integer in the data is
     * given type 12.
     */
    public void setProductList(List<ProductBean> bs) {
        datas.add(0);
        datas.addAll(bs);
    }

    @Override
    public void onItemClickListener(View v, int position, Object data) {
        // Only product rows react to a tap. Category and marker rows are ignored here.
        if (data instanceof ProductBean) {
            ProductBean bean = (ProductBean) data;
            GoodsDetailAct.startAct(context, bean.getProduct_id(), bean.getProduct_name());
        }
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final Object data, int type) {
        // Each bind builds a new inner adapter and grid. addAll sizes m_rv_shops to fit all
        // third-level items before the adapter is attached. If third_category is null, the inner
        // list stays empty and keeps its current height.
        if (type == 11) {   //分类
            CategoryBean bean = (CategoryBean) data;
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            RecyclerView m_rv_shops = (RecyclerView) holder.getView(R.id.m_rv_shops);
            tv_name.setText(bean.getName());

            RecyViewHelper.instance().setGridVertical(context, m_rv_shops, 3);
            ClassInnerAdapter adapter = new ClassInnerAdapter(context);
            m_rv_shops.setRecycledViewPool(m_rv_shops.getRecycledViewPool());
            adapter.addAll(bean.getThird_category(), m_rv_shops);
            m_rv_shops.setAdapter(adapter);
        } else if (type == 13) {    //商品
            final ProductBean bean = (ProductBean) data;
            ImageView m_iv_shop_ic = (ImageView) holder.getView(R.id.m_iv_shop_ic);
            TextView m_tv_shop_name = (TextView) holder.getView(R.id.m_tv_shop_name);
            TextView m_tv_number = (TextView) holder.getView(R.id.m_tv_number);
            RelativeLayout m_rl_content = (RelativeLayout) holder.getView(R.id.m_rl_content);

            m_tv_shop_name.setText(bean.getProduct_name());
            ImgUtil.instance().load(context, bean.getImage(),
                    m_iv_shop_ic,
                    UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height),
                    UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height));

            // sales must be non-null, since equals is called on it. A value of "0" hides the
            // count. Any other value shows the text with that number inserted.
            if (bean.getSales().equals("0")) {
                m_tv_number.setVisibility(View.GONE);
            } else {
                m_tv_number.setVisibility(View.VISIBLE);
                m_tv_number.setText("已有" + bean.getSales() + "人购买");
            }

        } else if (type == 12) {        //换一换
            TextView m_tv_change = (TextView) holder.getView(R.id.m_tv_change);
            m_tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be registered through OnClickListener(...) before the
                    // change text is tapped.
                    listener.OnChange();
                }
            });
        }
    }

    @Override
    public int getViewType(Object data, int position) {
        // The checks run in order: CategoryBean gives 11, Integer gives 12, and anything else,
        // meaning ProductBean here, gives 13.
        return data instanceof CategoryBean ? 11 : data instanceof Integer ? 12 : 13;
    }

    @Override
    public int inflaterItemLayout(int type) {
        // Type 12, and any type that is neither 11 nor 13, falls through to the change layout.
        if (type == 11) {
            return R.layout.adapter_class_right;
        } else if (type == 13) {
            return R.layout.adapter_class_hot;
        }
        return R.layout.adapter_class_change;
    }

    public interface OnClickListener {
        void OnChange();
    }

    public void OnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


}
