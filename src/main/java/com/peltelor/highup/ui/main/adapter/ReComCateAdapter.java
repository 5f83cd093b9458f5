/*
 * Lists recommended categories, each row a 79dp image and the category name, with a divider shown
 * only under the last row. Tapping a row opens the category listing for its category_id with the
 * extra arguments 0 and 20.
 */
package com.peltelor.highup.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class ReComCateAdapter extends BaseRvAdapter<CategoryBean> {
    public ReComCateAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseRvHolder holder, int i, final CategoryBean data, int viewType) {
        ImageView icon= (ImageView) holder.getView(R.id.m_iv_icon);
        TextView mTvTitle=(TextView)holder.getView(R.id.m_tv_title);
        View mViewLine=holder.getView(R.id.m_view);

        ImgUtil.instance().loaddp(context,data.getImage(),icon,79,79);

        mTvTitle.setText(data.getName());
        //添加分割线
        if(i==getSize()-1){
            UIUtil.setVisible(mViewLine,View.VISIBLE);
        }else{
            UIUtil.setVisible(mViewLine,View.GONE);
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_recom_catetory;
    }

    @Override
    public void onItemClickListener(View view, int i, CategoryBean data) {
        ShopSortAct.startAct(context,data.getCategory_id(),data.getName(),0,20);
    }
}
