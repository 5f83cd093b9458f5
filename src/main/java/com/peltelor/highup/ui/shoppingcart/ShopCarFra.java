/*
 * Shows the shopping cart, made of a swipeable list of valid and invalid cart items, a bottom bar
 * with select-all, total and checkout, and a paged grid of recommended goods inside a
 * pull-to-refresh HeaderViewPager. ShopCarFraPt does the loading and reports back through the
 * ShopCarFraView callbacks. getValidShop resets the bar and fills valid rows, getInvalidShop adds
 * rows flagged -1, and getRecProdu and getHotData fill the grid. Selection lives in selBeans,
 * moeny, curCount and status, and every change is redrawn through setValue or clear. Edits and
 * deletes keep their row in curBean while the presenter request runs, and the callbacks read it
 * back.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.ui.shoppingcart.adapter.ShopCarAdapter;
import com.peltelor.highup.ui.shoppingcart.presenter.ShopCarFraPt;
import com.peltelor.highup.ui.shoppingcart.presenter.ShopCarFraView;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ShopCarFra extends BaseMvpFra<ShopCarFraPt> implements GoodsOptionDialogFra.OnOptionListener, ShopCarAdapter.OnClickMoreListener, ShopCarFraView {

    /**
     * When this is 1 at initView, the back arrow mIvLeft is shown.
     */
    public int jointype = 0;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_cb_all_sel)
    CheckBox mCbAllSel;
    @Bind(R.id.m_tv_account)
    TextView mTvAccount;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_fweight)
    TextView mTvFweight;//运费
    @Bind(R.id.m_rv_shop_car)
    RecyclerView mRvShopCar;
    @Bind(R.id.m_lly_empty)
    LinearLayout mLlyEmpty;
    @Bind(R.id.m_rv_recommed)
    RecyclerView mRvRecommed;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.plyRefresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_iv_to_top)
    ImageView mIvToTop;
    ShopCarAdapter mShopCarAdapter;
    /**
     * Items ticked for checkout, created on first use; when its size equals curCount the
     * select-all box is checked.
     */
    ArrayList<ProduBean> selBeans;
    List<ProduBean> InvalidShopList;//失效商品
    /**
     * The row being edited or deleted; editShop, removeShop, edit and OnOption read it after the
     * presenter replies.
     */
    ProduBean curBean = null;
    /**
     * Page requested for the recommendation grid; 1 means the grid is replaced, anything higher
     * means rows are appended.
     */
    int page = 1;
    String curTitle = "";
    ShopAdapter mAdapter;
    PromptDialog mDialogDel;
    /**
     * Running total of finalprice times number over the selected items, adjusted item by item
     * rather than recomputed.
     */
    double moeny = 0;
    /**
     * Count of valid items, which also marks how many leading adapter rows select-all touches.
     */
    int curCount = 0;
    /**
     * 1 while at least one item is selected; only then does the checkout button start an order.
     */
    private int status = 0;
    GoodsOptionDialogFra mFraDialogModify;
    GoodsOptionBean curOptionSelBean;
    RecyclerTouchListener onTouchListener;
    /**
     * A short last page of footprint goods, held back until the hot goods arrive and then appended
     * to them.
     */
    List<ProduBean> footerlist;
    boolean isToHot = false;
    /**
     * Number of grid rows that are not hot goods, subtracted from the grid size when the next hot
     * page is computed.
     */
    int tohot = 0;

    public void setJoinType(int jointype) {
        this.jointype = jointype;
        // The view may not be bound yet; in that case initView shows the arrow later from
        // jointype.
        if (mIvLeft != null) {
            setVisible(mIvLeft, View.VISIBLE);
        }
    }

    @Override
    protected ShopCarFraPt getPresenter() {
        return new ShopCarFraPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        // Clears the base class header flag as a side effect before returning the layout.
        hasHeader = false;
        return R.layout.fra_shop_car_new;
    }

    @Override
    protected void initView() {
        setTitle(UIUtil.getString(R.string.string_main_gwc));
        if (jointype == 1) {
            setVisible(mIvLeft, View.VISIBLE);
        }
        RecyViewHelper.instance().setLvVertical(mContext, mRvShopCar);
        mShopCarAdapter = new ShopCarAdapter(mContext);
        mRvShopCar.setAdapter(mShopCarAdapter);
        mShopCarAdapter.setOnClickMoreListener(this);
        onTouchListener = new RecyclerTouchListener(mContext, mRvShopCar);
        // Taps on m_tv_action and m_cb_sel are left to their own views instead of counting as row
        // clicks, and swiping m_rl_content reveals the delete area m_rl_del.
        onTouchListener
                .setIndependentViews(R.id.m_tv_action, R.id.m_cb_sel)
                .setViewsToFade(R.id.m_tv_action)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {//点击某行
                    @Override
                    public void onRowClicked(int position) {
                        ProduBean item = mShopCarAdapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        // Rows flagged -1 are invalid goods and do not open the detail page;
                        // sale-activity items also pass their sale id.
                        if (item.getFlag() != -1) {
                            if (item.getIs_sale_activity() == 1) {
                                GoodsDetailAct.startAct(mContext, item.getProductid(), item.getProductname(), item.getSale_id());
                            } else {
                                GoodsDetailAct.startAct(mContext, item.getProductid(), item.getProductname());
                            }
                        }
                    }

                    @Override
                    public void onIndependentViewClicked(int position, int id) {

                    }
                }).setSwipeOptionViews(R.id.m_tv_delete)
                .setSwipeable(R.id.m_rl_content, R.id.m_rl_del, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // The row is kept in curBean so that removeShop can fix the count,
                        // selection and total once the server confirms.
                        curBean = mShopCarAdapter.getItem(position);
                        show();
                        mPresenter.removeShopCar(curBean.getCartid());
                    }
                });
        mRvShopCar.addOnItemTouchListener(onTouchListener);
        mPlyRefresh.setViewPager(true);
        // initRecommed, called next, installs another handler on the same layout, and that later
        // one resets paging before reloading.
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData();
            }
        });
        initRecommed();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained fragment keeps its fields across activity recreation, so only views and
        // view-bound objects have to be rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the current activity, so it is built again for the next view.
        mDialogDel = null;
    }

    private void initRecommed() {
        scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return mRvRecommed;
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // currentY equals maxY once the header is fully scrolled away, so the title
                // switches; curTitle restores the cart title with its count afterwards.
                if (currentY == maxY) {
                    mTvTitle.setText("用户脚印");
                } else {
                    setTitle(curTitle);
                }
                // Any row left swiped open is closed as soon as the outer layout scrolls.
                onTouchListener.closeVisibleBG(null);
                // The back-to-top button fades in only once the scroll passes one getSHeight()
                // beyond maxY, after a 200 ms delay; otherwise it is hidden.
                if (currentY > maxY + HUApp.getSHeight()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startAnim(mIvToTop);
                        }
                    }, 200);
                } else {
                    setVisible(mIvToTop, View.INVISIBLE);
                }
            }
        });
        mAdapter = new ShopAdapter(mContext);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int size) {
                // Pages hold 10 rows. For footprints, a grid of 20 gives page 20/10+1 = 3. For hot
                // goods the leading non-hot rows are skipped first, so 25 rows with tohot 5 also
                // gives page 3.
                if (isToHot) {
                    page = (size - tohot) / 10 + 1;
                    mPresenter.getHotGoods(page);
                } else {
                    page = size / 10 + 1;
                    mPresenter.getFootGoods(page);
                }
            }
        }, true).init(mAdapter, mRvRecommed).setOnStateListener(new LoadGvManager.OnStateListener() {
            @Override
            public void OnState(int state) {

            }

            @Override
            public void OnScroll(int state) {
                // Above a state of 3 the button fades in; at 3 or below it is removed from layout.
                if (state > 3) {
                    startAnim(mIvToTop);
                } else {
                    setVisible(mIvToTop, View.GONE);
                }
            }
        });
        mRvRecommed.addItemDecoration(new DividerGridItemDecoration(mContext));
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh starts paging over from footprints, dropping any held footer
                // list and the switch to hot goods.
                page = 1;
                isToHot = false;
                tohot = 0;
                footerlist = null;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the scrollable layout reports it can pull, meaning
                // it is at the top.
                return scrollableLayout.canPtr();
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
        // Also jumps the page back to the top whenever cart data is reloaded.
        scrollToTop();
    }

    public void scrollToTop() {
        // The scroll is skipped when already at the top; otherwise it runs 100 ms later, first the
        // grid and then the outer layout.
        if (!scrollableLayout.canPtr()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRvRecommed.scrollToPosition(0);
                    scrollableLayout.scrollTo(0, 0);
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside the main activity the cart reloads only when the is_add_shopcar flag reports a
        // change; opened in its own activity it always reloads.
        if (mContext instanceof MainAct) {
            if (Config.ischange("is_add_shopcar")) {
                loadData();
            }
            if (isVisible()) {
                Constant.unReadShopflag = 1;
            }
        } else {
            loadData();
            Constant.unReadShopflag = 1;
        }
    }

    private void setTitle(String txt) {
        mTvTitle.setText(txt);
        // curTitle is read back from the view so the scroll listener can restore exactly the title
        // last shown.
        curTitle = mTvTitle.getText().toString();
    }

    @Override
    public void getValidShop(List<ProduBean> datas) {
        // Each valid list resets selection, total and checkout button, so selections from before a
        // reload are dropped.
        clear();
        mShopCarAdapter.clear();
        this.curCount = datas != null ? datas.size() : 0;
        if (curCount == 0) {
            setTitle("购物车");
        } else {
            // The title shows the count, for example 3 items gives "购物车(3)".
            setTitle("购物车(" + curCount + ")");
        }
        if (curCount > 0) {
            mShopCarAdapter.notifyData(mRvShopCar, datas, 0);
        }
    }

    @Override
    public void getInvalidShop(List<ProduBean> datas) {
        this.InvalidShopList = datas;
        if (datas != null && datas.size() > 0) {
            // Flag -1 marks invalid rows, which row clicks ignore and which removeShop answers
            // with a full reload.
            for (ProduBean bean : datas) {
                bean.setFlag(-1);
            }
        }
        mShopCarAdapter.notifyData(mRvShopCar, datas, 1);
    }

    public void clear() {
        this.status = 0;
        if (selBeans != null) {
            selBeans.clear();
        }
        this.moeny = 0;
        mCbAllSel.setChecked(false);
        mTvAccount.setTag(0);
        mTvAccount.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
        mTvAccount.setText(UIUtil.getString(R.string.string_shop_car_js));
        mTvFweight.setText(UIUtil.getString(R.string.string_shop_car_yf));
        UIUtil.setMoneyText(mTvPrice, "0.00");
    }

    @Override
    public void ishas(boolean ishas) {
        if (ishas) {
            setVisible(mRvShopCar, View.VISIBLE);
            setVisible(mLlyEmpty, View.GONE);
        } else {
            setVisible(mRvShopCar, View.GONE);
            setVisible(mLlyEmpty, View.VISIBLE);
        }
    }

    @Override
    public void getRecProdu(List<ProduBean> datas) {
        // A full page of 10 footprints is shown directly. An empty result or a short page means
        // footprints have run out, so the short page is held in footerlist and hot goods page 1 is
        // fetched.
        int size = datas == null ? 0 : datas.size();
        if (size == 0) {
            mPresenter.getHotGoods(1);
        } else if (size == 10) {
            if (page == 1) {
                mAdapter.setDatas(datas);
            } else {
                mAdapter.loadMoreData(datas);
            }
            hideCover();
        } else {
            this.footerlist = datas;
            mPresenter.getHotGoods(1);
        }
    }

    @Override
    public void getHotData(List<ProduBean> datas) {
        // Only the first hot result switches modes and merges footerlist. After that, each hot
        // page is simply appended.
        if (!isToHot) {
            isToHot = true;
            if (!StringUtil.isEmpty(datas) && !StringUtil.isEmpty(footerlist)) {
                datas.addAll(footerlist);
            }
            // The footer rows count as non-hot rows for later page math; when footprints filled
            // earlier pages, the rows already in the grid are added too, for example 30 rows and 4
            // footer rows give 29 + 4 = 33.
            tohot = footerlist == null ? 0 : footerlist.size();
            if (page == 1) {
                mAdapter.setDatas(datas);
            } else {
                tohot = (mAdapter.getSize() - 1) + tohot;
                mAdapter.loadMoreData(datas);
            }
            hideCover();
        } else {
            mAdapter.loadMoreData(datas);
        }
    }

    @Override
    public void onError() {
        // The grid adapter exists only after initRecommed, so an early error has nothing to mark
        // as failed.
        if (mAdapter != null) {
            mAdapter.loadFailed();
        }
    }

    @Override
    public void getProductOption(GoodsOptionBean bean) {
        // Option data arrives only after a fetch from OnClickMore, and curBean has been set by
        // then.
        this.curOptionSelBean = bean;
        edit();
    }

    private void edit() {
        mFraDialogModify = new GoodsOptionDialogFra();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", curOptionSelBean);
        bundle.putInt("number", curBean.getNumber());
        bundle.putInt("issale", curBean.getIs_sale_activity());
        // The current option id is passed only when the item has one, so the dialog can preselect
        // it.
        if (!StringUtil.isEmpty(curBean.getProduct_item_id())) {
            bundle.putString("optionid", curBean.getProduct_item_id());
        }
        mFraDialogModify.setArguments(bundle);
        mFraDialogModify.setOnOptionListener(this);
        mFraDialogModify.show(getChildFragmentManager(), "mFraDialogModify");
    }

    @Override
    public void OnOption(String optionId, String name, double money, int count) {
        // The server is called only if the count changed, or a non-empty option id differs from
        // the cart's, for example same count 2 and same option just closes the dialog.
        boolean isedit = count != curBean.getNumber() || !StringUtil.isEmpty(optionId) && !optionId.equals(curBean.getProduct_item_id());
        if (isedit) {//有改动
            show();
            mPresenter.editPrdToShop(curBean.getProductid(), curBean.getCartid(), optionId, count);
        } else {
            mFraDialogModify.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        if (mPlyRefresh != null) {
            mPlyRefresh.refreshComplete();
        }
    }

    @Override
    public void editShop() {
        // The edited line can change price and option, so the whole cart is reloaded rather than
        // patched.
        change();
        mPresenter.loadData();
        mFraDialogModify.dismiss();
    }

    @Override
    public void removeShop() {
        change();
        // Flag 0 is an unselected valid item, so only the count drops and select-all is rechecked
        // against it.
        if (curBean.getFlag() == 0) {
            this.curCount--;
            int leng = selBeans == null ? 0 : selBeans.size();
            if (leng > 0 && leng == curCount) {
                mCbAllSel.setChecked(true);
            } else {
                mCbAllSel.setChecked(false);
            }
        } else if (curBean.getFlag() == 1) {//选中的
            this.curCount--;
            if (selBeans != null && selBeans.size() > 0) {
                selBeans.remove(curBean);
                if (!StringUtil.isEmpty(curBean.getFinalprice())) {
                    moeny -= UIUtil.str2Double(curBean.getFinalprice()) * curBean.getNumber();
                }
            }
            int leng = selBeans == null ? 0 : selBeans.size();
            if (leng > 0 && leng == curCount) {
                mCbAllSel.setChecked(true);
            } else {
                mCbAllSel.setChecked(false);
            }
            setValue();
        }
        if (curCount == 0) {
            // With no valid items left, two or more rows mean invalid rows remain, so only this
            // row goes; otherwise the empty view is shown.
            if (mShopCarAdapter.getSize() >= 2) {
                mShopCarAdapter.removeItem(mRvShopCar, curBean);
            } else {
                mShopCarAdapter.clear();
                mShopCarAdapter.notifyDataSetChanged();
                setVisible(mRvShopCar, View.GONE);
                setVisible(mLlyEmpty, View.VISIBLE);
            }
            setTitle("购物车");
            clear();
        } else if (curBean.getFlag() != -1) {
            setTitle("购物车(" + curCount + ")");
            mShopCarAdapter.removeItem(mRvShopCar, curBean);
        } else {
            loadData();
        }
    }

    @Override
    public void removeAllInvi() {
        change();
        mPresenter.loadData();
    }

    private void change() {
        // Only the standalone cart activity marks is_add_shopcar, which makes the main activity's
        // cart reload on resume.
        if (mContext instanceof ShopCarAct) {
            Config.change("is_add_shopcar");
        }
    }

    @Override
    public void OnClickMore(ProduBean bean, int flag) {
        switch (flag) {
            case 1://规格选择
                // Tapping the row already in curBean reuses the option data loaded before; another
                // row fetches options first and reaches edit through getProductOption.
                if (this.curBean == null || !this.curBean.getCartid().equals(bean.getCartid())) {// 判断是否点击同一个
                    this.curBean = bean;
                    show();
                    mPresenter.getProductOption(curBean.getProductid(), bean.getSale_id());
                } else {
                    this.curBean = bean;
                    edit();
                }
                break;
            case 2://全部删除
                // The dialog is built once per view and reused on later taps.
                if (mDialogDel == null) {
                    // ensure shows the loading state and asks the presenter to delete every
                    // invalid item; the reply arrives in removeAllInvi.
                    mDialogDel = new PromptDialog(mContext) {
                        @Override
                        public void ensure() {
                            ShopCarFra.this.show();
                            mPresenter.removeAllInvalid();
                        }

                        @Override
                        public void cancel() {
                        }
                    };
                    mDialogDel.setText("是否删除全部失效商品?", "是", "否");
                }
                mDialogDel.show();
                break;
        }
    }

    @Override
    public void OnClickSelect(ProduBean bean, boolean ischeck) {
        if (selBeans == null) {
            selBeans = new ArrayList<>();
        }
        if (ischeck) {
            if (!StringUtil.isEmpty(bean.getFinalprice())) {
                // The total moves by price times quantity; an item with no final price changes the
                // selection count but not the total.
                moeny += UIUtil.str2Double(bean.getFinalprice()) * bean.getNumber();
            }
            selBeans.add(bean);
        } else {
            selBeans.remove(bean);
            if (!StringUtil.isEmpty(bean.getFinalprice())) {
                moeny -= UIUtil.str2Double(bean.getFinalprice()) * bean.getNumber();
            }
        }
        // The box is checked when every valid item is selected, for example 3 of 3.
        if (selBeans.size() == curCount) {
            mCbAllSel.setChecked(true);
        } else {
            mCbAllSel.setChecked(false);
        }
        setValue();
    }

    private void setValue() {
        if (selBeans != null && selBeans.size() > 0) {
            status = 1;
        } else {
            status = 0;
        }
        if (status == 1) {
            // The tag records the button's current state, so the background is redrawn only on a
            // change; clear sets the first tag this reads.
            if (!"1".equals(mTvAccount.getTag().toString())) {
                mTvAccount.setTag(1);
                mTvAccount.setBackgroundResource(R.drawable.sel_order_tv_press);
            }
            mTvAccount.setText(UIUtil.getString(R.string.string_shop_car_js) + "(" + selBeans.size() + ")");
        } else {
            if (!"0".equals(mTvAccount.getTag().toString())) {
                mTvAccount.setTag(0);
                mTvAccount.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
                mTvAccount.setText(UIUtil.getString(R.string.string_shop_car_js));
            }
        }
        UIUtil.setMoneyText(mTvPrice, moeny);
    }

    @OnClick({R.id.m_tv_scan, R.id.m_iv_left, R.id.m_cb_all_sel, R.id.m_tv_account, R.id.m_iv_to_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left://返回
                mContext.finish();
                break;
            case R.id.m_cb_all_sel://全选
                // With no valid items, select-all does nothing.
                if (curCount == 0) {
                    return;
                }
                if (selBeans == null) {
                    selBeans = new ArrayList<>();
                }
                selBeans.clear();
                moeny = 0;
                List<ProduBean> datas = mShopCarAdapter.getDatas();
                // The first curCount adapter rows are taken as the valid items, and each gets flag
                // 1 or 0 to match the box.
                for (int i = 0; i < curCount; i++) {
                    ProduBean bean = datas.get(i);
                    if (mCbAllSel.isChecked()) {
                        bean.setFlag(1);
                        if (!StringUtil.isEmpty(bean.getFinalprice())) {
                            moeny += UIUtil.str2Double(bean.getFinalprice()) * bean.getNumber();
                        }
                        selBeans.add(bean);
                    } else {
                        bean.setFlag(0);
                    }
                }
                if (mCbAllSel.isChecked()) {
                    setValue();
                } else {
                    clear();
                }
                mShopCarAdapter.notifyDataSetChanged();
                break;
            case R.id.m_tv_account://结算
                // Checkout opens only with a selection and passes the selected items together with
                // the running total.
                if (status == 1) {
                    CommitOrderAct.startAct(mContext, selBeans, moeny);
                }
                break;
            case R.id.m_iv_to_top:
                scrollToTop();
                break;
            case R.id.m_tv_scan:
                ShopSortAct.startAct(mContext, "0", "全部商品");
                break;
        }
    }

    private void startAnim(final ImageView view) {
        // A view that is already visible is not animated again; the fade takes 1000 ms and the
        // view is made visible as it starts.
        if (view.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000);//设置动画持续时间
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisible(view, View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
        }
    }
}
