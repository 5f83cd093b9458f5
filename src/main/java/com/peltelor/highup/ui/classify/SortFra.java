/*
 * Shows a three-level category browser: a horizontal strip of top categories, a vertical list of
 * second-level categories and a two-column grid of third-level ones. initView builds the three
 * lists and calls reload, which asks ReqProcessor for the data with this fragment as the callback.
 * OnSuccess fills the strip and passes the first top category to setTopInfo, which fills the left
 * list and the grid. Clicks on the strip go to onItemClick and clicks on the left list go to
 * OnClick. Both rely on topCatid and leftPosition to ignore a click on the entry already shown.
 */
package com.peltelor.highup.ui.classify;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.SortBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.classify.adapter.SortLeftAdapter;
import com.peltelor.highup.ui.classify.adapter.SortRightAdapter;
import com.peltelor.highup.ui.classify.adapter.SortTopAdapter;
import com.peltelor.highup.ui.search.SearchAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;

public class SortFra extends BaseFra implements BaseRvAdapter.OnItemClickListener<SortBean.SortTopBean>, SortLeftAdapter.OnSortLeftListener {
    @Bind(R.id.m_rv_title)
    RecyclerView mRvTitle;
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    private SortLeftAdapter mLeftAdapter;
    private SortRightAdapter mRightAdapter;
    @Bind(R.id.m_rv_banner)
    RecyclerView mRvBanner;
    private SortTopAdapter mTopAdapter;

    String topCatid = "0";//顶部点击的分类id

    int leftPosition = 0;//左边点击的位置
    LinearLayoutManager mMangerlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_sort;
    }

    @Override
    protected void initView() {
        // Inside MainAct only the right-hand search icon is shown. In any other host only the left
        // icon is shown, and its click finishes the activity.
        if (mContext instanceof MainAct) {
            setVisible(mIvRight, View.VISIBLE);
        } else {
            setVisible(mIvLeft, View.VISIBLE);
        }
        mIvRight.setImageResource(R.mipmap.class_find);


        // The layout manager is kept in a field because onItemClick scrolls it to bring the tapped
        // category into view.
        mMangerlayout = new LinearLayoutManager(mContext);
        mMangerlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvBanner.setLayoutManager(mMangerlayout);
        mTopAdapter = new SortTopAdapter(mContext);
        mTopAdapter.setOnItemClickListener(this);
        mRvBanner.setAdapter(mTopAdapter);

        RecyViewHelper.instance().setLvVertical(mContext, mRvTitle);//set左边列表
        mLeftAdapter = new SortLeftAdapter(mContext);
        mRvTitle.setAdapter(mLeftAdapter);
        mLeftAdapter.OnSortLeftListener(this);

        RecyViewHelper.instance().setGridVertical(mContext, mRvContent, 2);//set右边的表格
        mRightAdapter = new SortRightAdapter(mContext);
        mRvContent.setAdapter(mRightAdapter);

        // Runs after all three adapters exist, because the success callback writes into them.
        reload();
    }

    @Override
    public void reload() {
        ReqProcessor.instance().getSortInfo(this);
    }


    @Override
    public void OnSuccess(int tag, Object obj) {
        SortBean bean = (SortBean) obj;
        // With an empty category list nothing is loaded, but the cover is still hidden. get(0) is
        // only reached when the list is non-empty.
        if (!StringUtil.isEmpty(bean.getCategory_list())) {
            mTopAdapter.addAll(bean.getCategory_list());
            setTopInfo(bean.getCategory_list().get(0));
        }
        hideCover();
    }

    @Override
    public void OnFailed(int tag, int retcode) {
        // On failure the cover view is shown over the content, and the lists keep whatever they
        // held before.
        setCover();
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                mContext.finish();
                break;

            case R.id.m_iv_right:
                startActivity(new Intent(mContext, SearchAct.class));
                break;
        }
    }


    /**
     * 顶部列表点击
     */
    @Override
    public void onItemClick(View itemView, int pos, SortBean.SortTopBean bean) {
        // Tapping the category already shown does nothing. Any other tap scrolls the strip, moves
        // the checked mark and reloads both lower lists.
        if (!bean.getCategory_id().equals(topCatid)) {
            // Keeps two items before the tapped one. For example, pos 5 scrolls so item 3 sits at
            // the start, leaving items 3 and 4 ahead of 5. Positions 0 to 2 scroll to the very
            // start.
            if (pos > 2) {
                mMangerlayout.scrollToPositionWithOffset(pos - 2, 0);
            } else {
                mMangerlayout.scrollToPositionWithOffset(0, 0);
            }
            mTopAdapter.setCheckedPosition(pos);
            mTopAdapter.notifyDataSetChanged();
            setTopInfo(bean);
        }
    }

    /**
     * 左边列表点击事件
     */
    @Override
    public void OnClick(SortBean.SortTopBean.SecondBean bean, int position) {
        // A tap on the row already selected is ignored. setTopInfo resets leftPosition to 0, so
        // after a top switch the first row counts as selected.
        if (leftPosition != position) {
            leftPosition = position;
            mLeftAdapter.setCheckedPosition(position);
            mLeftAdapter.notifyDataSetChanged();
            if (!StringUtil.isEmpty(bean.getThird_category())) {
                // The grid is cleared in both branches, so an entry without third-level categories
                // leaves the grid empty instead of showing the previous entry's items.
                mRightAdapter.clear();
                mRightAdapter.notifyData(bean.getThird_category());
            } else {
                mRightAdapter.clear();
            }
        }

    }

    /**
     * Makes the given top category current: sets the title, records its id in topCatid and resets
     * the left selection to row 0. It then fills the left list with the category's second-level
     * entries and the grid with the first entry's third-level items. A category with no
     * second-level entries empties both lists.
     */
    public void setTopInfo(SortBean.SortTopBean bean) {
        setTitle(bean.getName());
        topCatid = bean.getCategory_id();
        leftPosition = 0;
        if (!StringUtil.isEmpty(bean.getSecond_category())) {
            mLeftAdapter.clear();
            mLeftAdapter.setCheckedPosition(0);
            mLeftAdapter.notifyData(bean.getSecond_category());
            //切换顶部分类时，左边、右边的全部清除再加载
            SortBean.SortTopBean.SecondBean mLeftBean = bean.getSecond_category().get(0);
            if (!StringUtil.isEmpty(mLeftBean.getThird_category())) {
                mRightAdapter.clear();
                mRightAdapter.notifyData(mLeftBean.getThird_category());
            } else {
                mRightAdapter.clear();
            }

        } else {
            mLeftAdapter.clear();
            mRightAdapter.clear();
        }
    }
}
