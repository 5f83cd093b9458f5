/*
 * Shows one product's detail screen: three pages (goods, detail, comments) under a tab strip, with
 * bottom buttons for buying, the cart, collecting and sharing. initView reads the product id and
 * asks the presenter for the wish list. The isCollect callback sets the collect box and then asks
 * for product data, which arrives in getData and sets the buttons, share icon and page contents.
 * Clicks check login and stock before passing the action to the goods page. OnCallBack handles
 * results from launched screens by reloading, finishing, or forwarding to the goods page.
 * curPrdBean stays null until getData runs, and the click and share paths read it.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.base.BasePopupWindow;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.goodsdetail.presenter.GoodsDetailPt;
import com.peltelor.highup.ui.goodsdetail.presenter.GoodsDetailView;
import com.peltelor.highup.ui.myorder.LongPicAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.shoppingcart.ShopCarAct;
import com.peltelor.highup.utils.AnimHelper;
import com.peltelor.highup.utils.ClipboardUtils;
import com.peltelor.highup.utils.NumberValidationUtils;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.CustomViewPager;
import com.peltelor.highup.view.dialog.ShareInputDialogFra;
import com.peltelor.highup.view.dialog.ShareSelectDialog;
import com.peltelor.highup.view.smarttab.SmartTabLayout;
import com.peltelor.highup.view.textview.TextViewDrawable;

import java.util.Arrays;

public class GoodsDetailAct extends BaseMvpAct<GoodsDetailPt> implements GoodsDetailView {
    @Bind(R.id.m_stl_toolbar)
    SmartTabLayout mStlToolbar;
    @Bind(R.id.m_tv_sbxq)
    TextView mTvSbxq;
    @Bind(R.id.m_vp_content)
    CustomViewPager mVpContent;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_tv_imm_buy)
    TextView mTvImmBuy;
    @Bind(R.id.m_tv_join_shop)
    TextView mTvJoinShop;
    @Bind(R.id.m_tv_count)
    TextView mTvCount;
    @Bind(R.id.m_cb_collect)
    CheckBox mCbCollect;
    @Bind(R.id.m_fly_no_ware)
    FrameLayout mFlyNoWare;
    /**
     * Pages created in init and handed to the pager. Other methods call into them directly, so
     * init must run before getData or any click.
     */
    GoodsFra mFraGoods;
    DetailFra mFraDetail;
    CommentsFra mFraComments;
    BasePopupWindow mPopShare;
    /**
     * Read from the launching intent in initView, then passed on to share, the long picture and
     * relaunch.
     */
    String productid;
    @Bind(R.id.m_lly_tag)
    LinearLayout mllyTag;
    /**
     * The last product delivered to getData. Share and click handlers read it without a null
     * check.
     */
    PrddetailBean curPrdBean;
    /**
     * Set only by loadData. Once it is true, each isCollect callback also refreshes
     * recommendations on the goods page.
     */
    boolean reLoad = false;
    @Bind(R.id.m_rly_gpbuy)
    RelativeLayout mrlyGpBuy;
    @Bind(R.id.m_tv_groupbuy)
    TextView mTvGpBuy;
    @Bind(R.id.m_tv_single_buy)
    TextView mTvSingleBuy;

    ShareSelectDialog dialog;
    @Bind(R.id.m_tvd_first_new)
    TextViewDrawable mTvdFirstNew;
    @Bind(R.id.m_tv_zero_service)
    TextView mTvZeroService;

    /**
     * Starts with an empty sale id; the extra argument is not forwarded.
     */
    public static void startAct(Context context, String productid, String extra) {
        startAct(context, productid, extra, "");
    }

    /**
     * Both string overloads pass 136 to Skip.start and carry productid plus the sale id under
     * "saleid".
     */
    public static void startAct(Context context, String productid, String extra, String saleId) {
        new Skip(context)
                .setClass(GoodsDetailAct.class).put("productid", productid)
                .put("saleid", saleId).start(136);
    }

    /**
     * is_group travels as an int. getData reads it with a default of 0 and overrides the bean only
     * when the value is 0. So the other overloads force a non-group display, while a caller
     * passing 1 keeps the server's flag.
     */
    public static void startAct(Context context, String productid, int isGroup) {
        new Skip(context)
                .setClass(GoodsDetailAct.class).put("productid", productid)
                .put("is_group", isGroup).start(136);
    }

    @Override
    protected GoodsDetailPt getPresenter() {
        return new GoodsDetailPt(this, this);
    }


    /**
     * Besides supplying the layout, this sets the inherited hasHeader to false.
     */
    @Override
    protected int getLayoutId() {
        hasHeader = false;
        return R.layout.act_goods_details;
    }

    /**
     * Order matters: productid and the pages must exist before getWishList, because its isCollect
     * callback leads to loadData and then getData, which fills those pages.
     */
    @Override
    protected void initView() {
        productid = getIntent().getStringExtra("productid");
        init();
        mPresenter.getWishList();
    }


    /**
     * Presenter callback for the wish list. It always follows with a product load, so every detail
     * load or reload goes through here.
     */
    @Override
    public void isCollect(boolean isc) {
        mCbCollect.setChecked(isc);
        mPresenter.loadData();
        if (reLoad && mFraGoods != null) {
            mFraGoods.reqRecommendGoods();
        }
    }

    /**
     * A non-null saved state means the activity is being recreated. It finishes instead of
     * rebuilding, and super.onCreate still runs because Android requires it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    private void init() {
        // Shifts the title text 45dp down on translationY before data arrives. setScanScroll later
        // animates it between 0 and -45dp while moving the tab strip the opposite way.
        new AnimHelper().anim(mTvSbxq, "translationY", 0, UIUtil.dip2px(45));
        mFraGoods = new GoodsFra();
        mFraDetail = new DetailFra();
        mFraComments = new CommentsFra();
        final DelegateFraAdapter adapter = new DelegateFraAdapter<>(getSupportFragmentManager(), mFraGoods, mFraDetail,
                mFraComments);
        adapter.setPageTitles(Arrays.asList("商品", "详情", "评论"));
        mVpContent.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so the goods page keeps its state while the
        // user is on comments.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setScanScroll(true);
        mStlToolbar.setViewPager(mVpContent);
        mStlToolbar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Comments are fetched only when page 2 is selected, here or through setCurItem,
                // never when the pager is built.
                if (position == 2 && mFraComments != null)
                    mFraComments.requstData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpContent.setCurrentItem(0);
        // A cart count of 0 hides the badge. Any other value, such as 4, shows as "4".
        int count = mFraGoods.getUnReadShop();
        if (count == 0) {
            setVisible(mTvCount, View.GONE);
        } else {
            setVisible(mTvCount, View.VISIBLE);
            mTvCount.setText(count + "");
        }
    }

    @Override
    public void loadData() {
        reLoad = true;
        mPresenter.getWishList();
    }

    public void update() {
        mPresenter.loadData();
    }

    /**
     * Opens quick login and returns false when HUApp reports customer id 0. Callers skip their
     * action on false.
     */
    public boolean isLogin() {
        if (HUApp.getCustId() == 0) {
            QuickLoginAct.startAct(this);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back on page 1 or 2 first returns to the goods page; only page 0 leaves the screen.
        if (mVpContent.getCurrentItem() != 0) {
            setCurItem(0);
        } else
            super.onBackPressed();
    }

    /**
     * The large share icon shows only for a logged-in agent viewing a product that is neither a
     * sale activity nor a group buy. For example, an agent on a product with is_sale_activity 1
     * gets the small icon.
     */
    @Override
    public void getData(PrddetailBean bean) {
        setVisible(mStlToolbar, View.VISIBLE);
        int is_group = getIntent().getIntExtra("is_group", 0);
        if (is_group == 0) {
            bean.setIs_group(is_group);
        }
        boolean mIsAgent = HUApp.getCustId() != 0 && HUApp.getMBean().getIs_agent() != 0;
        if (mIsAgent) {
            if (bean.getIs_sale_activity() == 1 || bean.getIs_group() == 1)
                setIconRight(false);
            else
                setIconRight(true);
        } else {
            setIconRight(false);
        }
        curPrdBean = bean;

        setVisible(mStlToolbar, View.VISIBLE);
        setVisible(mTvSbxq, View.VISIBLE);
        // Quantity 0 means sold out. The tag row shows, the share icon hides, and mTvdFirstNew
        // appears for group buys or mTvZeroService otherwise.
        if (bean.getQuantity() == 0) {
            setVisible(mllyTag, View.VISIBLE);
            setVisible(mIvRight, View.GONE);
            if (bean.getIs_group() == 1) {//拼团
                setVisible(mTvdFirstNew, View.VISIBLE);
                setVisible(mTvZeroService, View.GONE);
            } else {
                setVisible(mTvdFirstNew, View.GONE);
                setVisible(mTvZeroService, View.VISIBLE);
            }
        } else {
            setVisible(mllyTag, View.GONE);
            setVisible(mIvRight, View.VISIBLE);
        }

        if (curPrdBean.getIs_group() == 1) {
            setVisible(mrlyGpBuy, View.VISIBLE);
            // Each group-buy label has two lines: "¥" plus the converted price, then the group
            // size with "人团" (or "单独购买" for the single price).
            mTvGpBuy.setText("¥" + UIUtil.str2Double(bean.getGroup_price()) + "\n" + bean.getGroup_number() + "人团");
            mTvSingleBuy.setText("¥" + UIUtil.str2Double(bean.getFinalprice()) + "\n" + "单独购买");
        } else {
            setVisible(mrlyGpBuy, View.GONE);
        }

        mFraDetail.setText(bean.getProductdesc());//商品详情
        mFraGoods.setData(bean);
        // hideCover runs last, after both pages have the data.
        hideCover();
    }

    /**
     * true selects detail_share at 88x31dp with no padding. false selects pro_detail_share at
     * 33x17dp with 15dp of right padding.
     */
    private void setIconRight(boolean isS) {
        ViewGroup.LayoutParams layoutParams = mIvRight.getLayoutParams();
        if (isS) {
            layoutParams.height = UIUtil.dip2px(31);
            layoutParams.width = UIUtil.dip2px(88);
            mIvRight.setPadding(0, 0, 0, 0);
            mIvRight.setImageResource(R.mipmap.detail_share);
        } else {
            mIvRight.setImageResource(R.mipmap.pro_detail_share);
            layoutParams.height = UIUtil.dip2px(17);
            layoutParams.width = UIUtil.dip2px(33);
            mIvRight.setPadding(0, 0, UIUtil.dip2px(15), 0);
            mIvRight.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void selfShop() {
        showNothingFlg();
    }

    SoldOutFra mSoldOutFra;

    /**
     * Makes the sold-out frame visible. It adds SoldOutFra on first use and afterwards only shows
     * it, so repeated calls never stack fragments. commitAllowingStateLoss lets this run even
     * after the state was saved.
     */
    public void showNothingFlg() {
        if (mFlyNoWare.getVisibility() == View.GONE)
            setVisible(mFlyNoWare, View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSoldOutFra == null) {
            mSoldOutFra = new SoldOutFra();
            transaction.add(R.id.m_fly_no_ware, mSoldOutFra);
        } else {
            transaction.show(mSoldOutFra);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Use this instead of the pager when jumping to comments, because it also starts the comments
     * request.
     */
    public void setCurItem(int item) {
        mVpContent.setCurrentItem(item);
        if (item == 2)
            mFraComments.requstData();
    }

    /**
     * true unlocks paging, moves the tab strip to 0 and moves the title to -45dp. false locks
     * paging, sets the title text and swaps the two positions.
     */
    public void setScanScroll(boolean isScan) {
        mVpContent.setScanScroll(isScan);
        AnimHelper helper = new AnimHelper();
        if (isScan) {
            helper.anim(mStlToolbar, "translationY", 300, 0);
            helper.anim(mTvSbxq, "translationY", 300, -UIUtil.dip2px(45));
        } else {
            mTvSbxq.setText("商品详情");
            helper.anim(mStlToolbar, "translationY", 300, UIUtil.dip2px(45));
            helper.anim(mTvSbxq, "translationY", 300, 0);
        }
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_right, R.id.m_tv_imm_buy, R.id.m_tv_join_shop, R.id.m_tv_service, R.id.m_tv_shop, R.id.m_cb_collect
            , R.id.m_tvd_first, R.id.m_tv_groupbuy, R.id.m_tv_single_buy, R.id.m_tvd_first_new, R.id.m_tv_zero_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
            case R.id.m_tvd_first:
            case R.id.m_tvd_first_new:
                finish();
                break;
            case R.id.m_iv_right:
                if (isLogin()) {
                    // Sale or group products, and non-agents, get the share selector. Only agents
                    // viewing ordinary products get the price-input share.
                    if (curPrdBean.getIs_sale_activity() == 1 || curPrdBean.getIs_group() == 1) {
                        showDialog();
                    } else if (HUApp.getMBean().getIs_agent() == 0) {
                        showDialog();
                    } else {
                        showFra();
                    }
                }
                break;
            case R.id.m_tv_single_buy:
                startAct(this, productid, "");
                break;
            case R.id.m_tv_imm_buy:
            case R.id.m_tv_join_shop:
            case R.id.m_tv_service:
            case R.id.m_cb_collect:
            case R.id.m_tv_groupbuy:
            case R.id.m_tv_zero_service:
                if (isLogin()) {
                    // A sold-out product refuses buy, cart, collect and group buy, but both
                    // service buttons still work.
                    if (view.getId() != R.id.m_tv_service && view.getId() != R.id.m_tv_zero_service && curPrdBean.getQuantity() == 0) {
                        UIUtil.showText("商品已卖光了哦");
                        // A CheckBox toggles before onClick runs, so a refused collect click must
                        // toggle it back.
                        if (view.getId() == R.id.m_cb_collect) {
                            mCbCollect.setChecked(!mCbCollect.isChecked());
                        }
                        return;
                    }
                    if (view.getId() == R.id.m_cb_collect && curPrdBean.getQuantity() == 0) {
                        mCbCollect.setChecked(false);
                    }
                    // The goods page performs the action. For collect, it receives the box's
                    // current checked state.
                    mFraGoods.OnBottomClick(view.getId(), mCbCollect.isChecked());
                } else {
                    // When not logged in, the collect box is reset to unchecked whichever of these
                    // buttons was clicked.
                    mCbCollect.setChecked(false);
                }
                break;
            case R.id.m_tv_shop:
                if (isLogin()) {
                    startActivity(new Intent(this, ShopCarAct.class));
                }
                break;

        }
    }

    private void showPop() {
        if (mPopShare == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_pro_detail, null);
            mPopShare = new BasePopupWindow(this);
            mPopShare.setContentView(view);
            TextView link_share = findVId(view, R.id.m_tv_link_share);
            link_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopShare.dismiss();
                    showFra();
                }
            });
        }
        mPopShare.showAsDropDown(mIvRight);
    }

    /**
     * The dialog object is reused, but its listener is replaced on every call. Type 0 opens the
     * long picture with empty price text; any other type shares with a price gap of "0.00".
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ShareSelectDialog();
        }
        dialog.OnShareListener(new ShareSelectDialog.OnShareListener() {
            @Override
            public void shareType(int type) {
                if (type == 0) {
                    LongPicAct.startAct(GoodsDetailAct.this, mFraGoods.copy(), productid, "");
                } else {
                    share("0.00");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "share");
    }

    ShareInputDialogFra mFraShare;

    private void showFra() {
        if (mFraShare == null) {
            mFraShare = new ShareInputDialogFra();
            mFraShare.setOnShareInputListener(new ShareInputDialogFra.OnShareInputListener() {
                @Override
                public void OnShareInput(int type, String content) {
                    // Empty input is accepted. Otherwise it must be a real number that neither
                    // starts nor ends with ".". For example, "5" and "2.5" pass, while ".5" and
                    // "5." show an error and leave the dialog open.
                    if (!StringUtil.isEmpty(content) && (!NumberValidationUtils.isRealNumber(content) || content.startsWith(".") || content.endsWith("."))) {
                        UIUtil.showText("输入数值有误!");
                        return;
                    }
                    // Type 1 shares the link with the typed price gap. Other types open the long
                    // picture with the typed text.
                    if (type == 1) {
                        share(content);
                    } else {
                        LongPicAct.startAct(GoodsDetailAct.this, mFraGoods.copy(), productid, content);
                    }
                    mFraShare.dismiss();
                }
            });
        }
        mFraShare.show(getSupportFragmentManager(), "mFraShare");
    }

    /**
     * 分享连接地址
     *
     * @param price 心理价格差
     */

    private void share(String price) {
        // Copies the basic description to the clipboard first, when there is one. The link gets
        // "&proxyid=" plus the customer id for sale or group products; ordinary products get no
        // link here. Original price prefers normalPrice and final price prefers agentPrice, each
        // falling back to the other field when empty.
        if (!StringUtil.isEmpty(curPrdBean.getBasic_description())) {
            ClipboardUtils.copyText(curPrdBean.getBasic_description());
            UIUtil.showToast("商品详情已复制");
        }
        MsgItem msgItem = new MsgItem();
        if (!StringUtil.isEmpty(price))
            msgItem.setPriceDiff(UIUtil.str2Double(price));
        if (curPrdBean.getIs_sale_activity() == 1) {//是秒杀？否拼团
            msgItem.setLink(curPrdBean.getShare_product_salelimit_url() + "&proxyid=" + HUApp.getCustId());

        } else if (curPrdBean.getIs_group() == 1) {
            ///拼团
            msgItem.setLink(curPrdBean.getShare_product_group_url() + "&proxyid=" + HUApp.getCustId());
        }
        msgItem.setTitle(curPrdBean.getShareBean().getShare_copy_title());
        msgItem.setContent(curPrdBean.getShareBean().getShare_copy_content());
        msgItem.setProid(productid);
        msgItem.setImgurl(curPrdBean.getProductimg());
        msgItem.setOriginprice(StringUtil.isEmpty(curPrdBean.getNormalPrice()) ? curPrdBean.getOriginalprice() : curPrdBean.getNormalPrice());
        msgItem.setFinalprice(UIUtil.str2Double(StringUtil.isEmpty(curPrdBean.getAgentPrice()) ? curPrdBean.getFinalprice() : curPrdBean.getAgentPrice()));
        ShareAct.startAct(this, msgItem, 0, 0);
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // For 1003, no data reloads only group products, while any data finishes with result 111,
        // as 135 always does. 1022 reloads. 1004 reloads when the login flag has changed and
        // otherwise returns before the goods page hears of it. Every other path forwards the
        // request to the goods page with result code 111.
        switch (requestCode) {
            case 1003:
                if (data == null) {
                    if (curPrdBean.getIs_group() == 1) {//拼团商品重新请求
                        update();
                    }
                } else {
                    setResult(111);
                    finish();
                }
                break;
            case 1022:
                update();
                break;
            case 1004:
                if (Config.ischange("is_login_success")) {
                    loadData();
                    break;
                }
                return;
            case 135:
                setResult(111);
                finish();
                break;
            default:
                break;
        }
        if (mFraGoods != null) {
            mFraGoods.onActivityResult(requestCode, 111, data);
        }
    }

    /**
     * A count of 3, for example, shows "3" and stores "3" under shopcount.
     */
    public void setShopCount(int count) {
        setVisible(mTvCount, View.VISIBLE);
        mTvCount.setText(count + "");
        Cache.create().put("shopcount", count + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flag value of 1 blanks the stored count and hides the badge. Resetting the flag makes
        // this run once each time the flag is set.
        if (Constant.unReadShopflag == 1) {
            Cache.create().put("shopcount", "");
            setVisible(mTvCount, View.GONE);
            Constant.unReadShopflag = 0;
        }
    }
}
