/*
 * Shows a two-pane category screen: the left list holds top-level categories, and the right list
 * holds the selected category's subcategories and products below a banner header. initView builds
 * the views and calls loadData, and the presenter answers through getClassInfo, which fills the
 * left list and shows the first category. Picking a different left item resets paging and redraws
 * the right side through setRightInfo. OnChange requests more products for the current banner id
 * and offSet, and getClassChange replaces the product list and advances offSet. mBean,
 * currentImageId and offSet are shared across these calls.
 */
package com.peltelor.highup.ui.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.classify.adapter.ClassLeftAdapter;
import com.peltelor.highup.ui.classify.adapter.ClassRightAdapter;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.classify.model.ProductBean;
import com.peltelor.highup.ui.classify.presenter.ClassFraPt;
import com.peltelor.highup.ui.classify.presenter.ClassFraView;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.searchprd.SearchAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import java.util.List;

public class ClassFra extends BaseMvpFra<ClassFraPt> implements ClassLeftAdapter.OnClassLeftListener, ClassRightAdapter.OnClickListener, ClassFraView {

    @Bind(R.id.m_rv_lift)
    RecyclerView mRvLift;
    @Bind(R.id.m_rv_right)
    XCRecyclerView mRvRight;
    private ClassLeftAdapter mLeftAdapter;
    private ClassRightAdapter mRightAdapter;
    /**
     * Starts at 0 to match getClassInfo showing the first category, so tapping item 0 first does
     * nothing.
     */
    int leftPosition = 0;

    @Override
    protected ClassFraPt getPresenter() {
        return new ClassFraPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_class;
    }

    /**
     * Created in initView and wrapped as the right list's header, so it scrolls with the content.
     * setRightInfo must not run before initView.
     */
    ImageView mIvBanner;

    @Override
    protected void initView() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);

        mIvBanner = new ImageView(mContext);
        mIvBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(92));
        params.topMargin = UIUtil.dip2px(20);
        mIvBanner.setLayoutParams(params);
        relativeLayout.addView(mIvBanner);

        RecyViewHelper.instance().setLvVertical(mContext, mRvLift);
        mLeftAdapter = new ClassLeftAdapter(mContext);
        mLeftAdapter.OnClassLeftListener(this);
        mRvLift.setAdapter(mLeftAdapter);

        RecyViewHelper.instance().setLvVertical(mContext, mRvRight);
        // Both lists share one recycled view pool, so item views can be reused across them.
        mRvRight.setRecycledViewPool(mRvLift.getRecycledViewPool());
        mRightAdapter = new ClassRightAdapter(mContext, mRvRight);
        mRvRight.addHeaderView(relativeLayout);
        mRightAdapter.OnClickListener(this);
        mRvRight.setAdapter(mRightAdapter);
        loadData();
    }


    @Override
    public void loadData() {
        mPresenter.load();
    }

    @OnClick(R.id.m_et_search)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.m_et_search:
                SearchAct.startAct(mContext);
                break;
        }
    }

    CategoryBean mBean;

    @Override
    public void OnClick(CategoryBean mBean, int Position) {
        // Re-tapping the selected item is ignored, which keeps the current paging position intact.
        if (leftPosition != Position) {
            // Resets offSet to its starting value. For example, after two changes offSet is 4, and
            // choosing another category sets it back to 2.
            offSet = 2;
            this.leftPosition = Position;
            mRvRight.scrollToPosition(0);
            mLeftAdapter.setCheckedPosition(Position);
            mLeftAdapter.notifyDataSetChanged();


            this.mBean = mBean;
            setRightInfo(mBean);
        }
    }

    @Override
    public void getClassInfo(List<CategoryBean> list) {

        mLeftAdapter.addAll(list);
        mLeftAdapter.notifyDataSetChanged();
        // Assumes at least one category, since get(0) throws on an empty list.
        mBean =list.get(0);
        setRightInfo(list.get(0));
        hideCover();
    }

    /**
     * The banner image id of the shown category, sent with every OnChange request.
     */
    private String currentImageId;

    private void setRightInfo(CategoryBean categoryBean) {
        currentImageId = categoryBean.getBanner_image_id();
        // An empty banner URL hides the header image but leaves any earlier click listener
        // attached.
        if (StringUtil.isEmpty(categoryBean.getBanner_image())) {
            mIvBanner.setVisibility(View.GONE);
        } else {
            mIvBanner.setVisibility(View.VISIBLE);
            ImgUtil.instance().loaddp(mContext, categoryBean.getBanner_image(), mIvBanner, 252, 92);
            mIvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mBean at click time rather than the bean passed in, and OnClick and
                    // getClassInfo keep the two in step. Types 3 and 4 open the same screen, and
                    // any other type does nothing.
                    switch (mBean.getType()) {

                        case 1:
                            //跳到活动页
                            WebOtherAct.startAct(mContext, mBean.getTitle(), mBean.getContent(), "0", mBean.getBanner_url());
                            break;
                        case 2:
                            GoodsDetailAct.startAct(mContext, mBean.getContent(), mBean.getTitle());
                            break;
                        case 3:
                            ShopSortAct.startAct(mContext, mBean.getContent(), mBean.getTitle());

                            break;
                        case 4:
                            ShopSortAct.startAct(mContext, mBean.getContent(), mBean.getTitle());
                            break;
                    }
                }
            });


        }
        // The right adapter is cleared and refilled. Products are only set when the list is
        // non-empty, so an empty list leaves only the subcategories.
        mRightAdapter.clear();
        mRightAdapter.setCategoryList(categoryBean.getSecond_category());
        if (categoryBean.getProduct_list() != null && categoryBean.getProduct_list().size() != 0) {
            mRightAdapter.setProductList(categoryBean.getProduct_list());
        }
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * Page offset for change requests, starting at 2 and growing by one with each response.
     */
    private int offSet = 2;

    @Override
    public void OnChange() {
        mPresenter.change(currentImageId, offSet);
    }

    @Override
    public void getClassChange(List<ProductBean> mLists) {
        // Increments before the list is checked, so even an empty response advances paging. For
        // example, a request sent with 2 makes offSet 3, and the next request uses 3.
        offSet++;
        mRightAdapter.clear();
        // Rebuilds the subcategories from mBean, so getClassInfo or OnClick must have set it
        // first.
        mRightAdapter.setCategoryList(mBean.getSecond_category());

        if (mLists != null && mLists.size() != 0) {
            mRightAdapter.setProductList(mLists);
        }
        mRightAdapter.notifyDataSetChanged();
    }


}
