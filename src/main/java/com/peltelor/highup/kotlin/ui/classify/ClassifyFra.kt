/*
 * Fragment for a two-pane category screen: a left list of top-level categories and a right list
 * stacking a banner, sub-categories and products. The presenter loads data and calls back
 * getClassifyData with the full category list and the selected index. A left-item click reuses the
 * cached cateData with the new index. The load-more listener sends currentImageId and page to the
 * presenter, which returns products through getClassPrd. Both values are reset on every category
 * switch.
 */
package com.peltelor.highup.kotlin.ui.classify

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.MvpFra
import com.peltelor.highup.kotlin.base.adapter.OnItemClickListener
import com.peltelor.highup.kotlin.ui.classify.adapter.CateRightAdapter
import com.peltelor.highup.kotlin.ui.classify.adapter.ClassifyPrdAdapter
import com.peltelor.highup.kotlin.ui.classify.adapter.ImageRightAdapter
import com.peltelor.highup.kotlin.ui.classify.adapter.LeftAdapter
import com.peltelor.highup.kotlin.ui.classify.presenter.ClassifyPt
import com.peltelor.highup.kotlin.ui.classify.presenter.IClassify
import com.peltelor.highup.ui.classify.model.CategoryBean
import com.peltelor.highup.ui.classify.model.ProductBean
import kotlinx.android.synthetic.main.fra_classify.*

class ClassifyFra : MvpFra<ClassifyPt, IClassify>(), IClassify {

    /* 适配器 */
    val mLeftAdapter: LeftAdapter by lazy(LazyThreadSafetyMode.NONE) { LeftAdapter() }
    val mImageAdapter: ImageRightAdapter by lazy(LazyThreadSafetyMode.NONE) { ImageRightAdapter() }
    val mCateRightAdapter: CateRightAdapter by lazy(LazyThreadSafetyMode.NONE) { CateRightAdapter() }
    val mClassifyPrdAdapter: ClassifyPrdAdapter by lazy(LazyThreadSafetyMode.NONE) { ClassifyPrdAdapter() }

    /* 内容数据 */
    var cateData: MutableList<CategoryBean>? = null

    // Next page number to request when loading more; reset to 1 when a category is selected.
    var page = 1;
    // Set to the selected category's banner_image_id; while it is null, load-more does nothing.
    var currentImageId: String? = null;  //加载更多的数据


    override fun getLayoutId(): Int {
        return R.layout.fra_classify
    }

    override fun initView() {
        setUiLoadLayout()

        /* 分类左侧条目 */
        rv_left.layoutManager = LinearLayoutManager(mActivity)
        rv_left.adapter = mLeftAdapter

        mLeftAdapter.setOnItemClickListener(object : OnItemClickListener<CategoryBean> {
            override fun onItemClick(itemView: View, i: Int, model: CategoryBean) {
                // Re-clicking the current item is ignored, so data is not rebuilt needlessly.
                if (mLeftAdapter.index != i) {
                    mLeftAdapter.index = i
                    // The left list only gets items from getClassifyData, which stores cateData
                    // first, so it is non-null by the time a click arrives.
                    getClassifyData(cateData!!, i)
                }
            }

        })



        /* 分类右侧条目 */
        rv_right.also {
            it.adapters.addAdapter(mImageAdapter)
            it.adapters.addAdapter(mCateRightAdapter)
            it.adapters.addAdapter(mClassifyPrdAdapter)
            // The three adapters are registered in this order (banner, categories, products)
            // before the container is set as the adapter.
            it.adapter = it.adapters
        }

        //加载数据
        loadData()


        //加载更多
        mClassifyPrdAdapter.setMyListener { _: String ->
            val imageId = currentImageId
            if (null != imageId) {
                // Post-increment sends the current page and then advances it: after a selection,
                // the first request asks for page 1 and the next for page 2.
                mPrsenter.change(imageId, page++)
            }
        }

    }

    override fun getClassPrd(list: MutableList<ProductBean>) {
        mClassifyPrdAdapter.clear()
        // Replaces the product list rather than appending to it.
        mClassifyPrdAdapter.addAll(list)
        mClassifyPrdAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        mPrsenter.loadData()
    }

    override fun getPresenter(): ClassifyPt {
        return ClassifyPt(this)
    }

    override fun getClassifyData(list: MutableList<CategoryBean>, i: Int) {
        cateData = list
        mLeftAdapter.clear()
        mLeftAdapter.notifyItems(list)

        // Throws if i is outside the list's range.
        val bean:CategoryBean = list[i]

        //加载更多初始化page
        page = 1
        currentImageId = bean.banner_image_id
        //设置图片数据
        val bannerImage = bean.banner_image
        mImageAdapter.clear()
        // With no banner image, the cleared adapter is only refreshed, so nothing is shown.
        if (!bannerImage.isNullOrEmpty()) {
            mImageAdapter.notifyItem(bean)
        } else {
            mImageAdapter.notifyDataSetChanged()
        }
        //设置二级分类数据
        mCateRightAdapter.clear()
        val sub = bean.second_category
        // Flattens the category tree: each second-level item is marked as a parent and followed by
        // its third-level children, so A(a1,a2) and B(b1) become A, a1, a2, B, b1.
        for (a in 0 until sub.size) {
            sub[a].setIsParent(true)
            mCateRightAdapter.add(sub[a])
            val sub2 = sub[a].third_category
            mCateRightAdapter.addAll(sub2)
        }
        mCateRightAdapter.notifyDataSetChanged()

        //分类商品
        mClassifyPrdAdapter.clear()
        mClassifyPrdAdapter.addAll(bean.product_list)
        mClassifyPrdAdapter.notifyDataSetChanged()

    }


}
