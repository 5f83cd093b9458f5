/*
 * Shows a single product's detail page and starts the cart, buy-now, group-buy, customer-service,
 * collect and share flows from it. initView reads the product id from the Intent, hands it to the
 * ProDetailPt presenter and asks it to load. The presenter answers through getProDetail,
 * getOption, addToShopSuc, collect and loadComplete. The option dialog reports back through
 * OnDesClick, and what that method does depends on the type field set by the button that opened
 * the dialog. Actions that need an account go through isLogin, and OnCallBack resumes an
 * interrupted add-to-cart after login. The cart badge count is kept in the Cache key "shopcount".
 */
package com.peltelor.highup.ui.prodetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.OptionSelBean;
import com.peltelor.highup.model.PrddetailBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BasePopupWindow;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.OfferedAct;
import com.peltelor.highup.ui.loginregister.LoginRegAct;
import com.peltelor.highup.ui.prodetail.presenter.ProDetailPt;
import com.peltelor.highup.ui.prodetail.presenter.Viewimpl;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.ui.shoppingcart.OptionDialogFra;
import com.peltelor.highup.utils.ClipboardUtils;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.NumberValidationUtils;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.dialog.InputDialogFra;
import com.peltelor.highup.view.viewpager.AutoLoopViewPager;
import com.peltelor.highup.view.viewpager.adapter.BasePagerAdapter;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;
import com.peltelor.highup.view.viewpager.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 商品详情
 */
public class ProDetailAct extends BaseMvpAct<ProDetailPt> implements Viewimpl.ProDetailView,OptionDialogFra.OnDesClickListener{


    @Bind(R.id.m_vp_banner)
    AutoLoopViewPager mVpBanner;
    @Bind(R.id.m_indicator)
    SimpleCircleIndicator mIndicator;
    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.m_tv_house)
    TextView mTvHouse;
    @Bind(R.id.m_tv_true_price)
    TextView mTvTruePrice;
    @Bind(R.id.m_tv_price)
    TextViewLine mTvPrice;
    @Bind(R.id.m_tv_discount)
    TextView mTvDiscount;
    @Bind(R.id.m_tv_by)
    TextView mTvBy;
    @Bind(R.id.m_tv_fp)
    TextView mTvFp;
    @Bind(R.id.m_tv_quantity)
    TextView mTvQuantity;
    @Bind(R.id.m_tv_sales)
    TextView mTvSales;
    @Bind(R.id.m_tv_tag)
    TextView mTvTag;
    @Bind(R.id.m_view_bottom)
    View mViewBottom;
    @Bind(R.id.m_tv_sel)
    TextView mTvSel;
    @Bind(R.id.m_tv_label)
    TextView mTvLabel;
    @Bind(R.id.m_et_description)
    EditText mETDescripotion;


    @Bind(R.id.m_tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.m_vp_content)
    ViewPager mVpContent;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_view_bar)
    View mViewBar;
    @Bind(R.id.m_head_bottom_line)
    View mViewline;
    @Bind(R.id.m_iv_banner)
    ImageView mIvBanner;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;

    @Bind(R.id.m_cb_collect)
    CheckBox mCbCollect;

    @Bind(R.id.m_tv_count)
    TextView mTvCount;
    @Bind(R.id.m_rly_buygp)
    RelativeLayout mRlyBuyGp;
    @Bind(R.id.m_tv_gpbuy_price)
    TextView mTvGpBuyPrice;
    @Bind(R.id.m_fly_no_ware)
    FrameLayout mFlyNoWare;


    DetailWebFra mFraDetail;//商品详情
    CommentFra mFraComment;//商品评价
    private SoldOutFra soldOutFra;//下架页面

    /**
     * Product id taken from the "productid" extra. It is passed to the presenter, the comment
     * fragment and every ProduBean or MsgItem built here.
     */
    String proid;
    /**
     * Holds the last product delivered by the presenter. It stays null until getProDetail runs;
     * the share button checks for null before opening its menu.
     */
    PrddetailBean curPrdBean;
    BasePopupWindow mPopShare;//分享popwindow
    OptionDialogFra mFraDialogOption;//规格选择dialog
    InputDialogFra mFrainput;//设置差价dialog
    List<String> selNameList;//选择的属性名

    int type = 0;//0:加入购物车 1：选择规格 2：立即购买
    int isSel = 0;//1：已选择规格 0：未选择
    BasePagerAdapter<String> mAdapter;

    double offprice=0 ;//原价与售价的差额
    /**
     * Option value ids from the dialog. In copy, entry i pairs with name i of selNameList.
     */
    JSONArray params;
    private String Descripotion;
    double money = 0;//所选规格的单价
    /**
     * Quantity chosen in the option dialog. It stays 0 until OnDesClick runs.
     */
    int num;

    int enterloginType=-1;//请求Code; -1：初始化， 0:收藏商品 1：查看购物车 2：加入购物车

    //入口方法
    public static void startAct(Context ctx, String proid, String proName) {
        // Puts the id under "productid", the same key initView reads, and starts GoodsDetailAct
        // with it.
        Intent in = new Intent(ctx, GoodsDetailAct.class);
        in.putExtra("productid",proid);
        ctx.startActivity(in);
    }



    @Override
    protected ProDetailPt getPresenter() {
        // The presenter receives this activity both as context and as the view that receives its
        // callbacks.
        return new ProDetailPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        isSide=false;
        return R.layout.act_goods_detail;
    }

    @Override
    protected void initView() {
        UIUtil.getScreenWH(this);
        proid = getIntent().getStringExtra("productid");
        mPresenter.setProId(proid);
        // getUnReadShop returns 0 for a guest or an empty cache, and that hides the badge;
        // otherwise the cached count is shown.
        if(getUnReadShop()==0)
            setVisible(mTvCount,View.GONE);
        else{
            setVisible(mTvCount,View.VISIBLE);
            mTvCount.setText(getUnReadShop()+"");
        }
        // init has to run before loadData, because getProDetail fills the adapters and fragments
        // that init creates.
        init();
        loadData();
    }

    private void init(){
        // Users whose is_agent is nonzero get the alternate label; OnCallBack repeats this check
        // after a login.
        if(HUApp.getCustId()!=0 && HUApp.getMBean().getIs_agent()!=0)
            mTvLabel.setText(UIUtil.getString(R.string.string_pro_detail_label_2));
        mFraComment = new CommentFra();
        mFraComment.setProid(proid);
        mFraDetail = new DetailWebFra();
        // The content pager has exactly two fixed pages: position 0 is the web detail fragment and
        // position 1 is the comment fragment. The titles array must stay in step with getCount.
        FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public String[] titles = {"详情", "评价"};
            @Override
            public Fragment getItem(int position) {
                return (position == 0) ? mFraDetail : mFraComment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mVpContent.setAdapter(mPagerAdapter);

        mTabs.setScrollOffset(HUApp.getSWidth() / 2);
        mTabs.setViewPager(mVpContent);
        // HeaderViewPager scrolls together with whichever container is current. It starts with the
        // detail page, and onPageSelected switches it when the tab changes.
        scrollableLayout.setCurrentScrollableContainer(mFraDetail);

        // The title bar and its divider start fully transparent and fade in as the header scrolls.
        mViewBar.setAlpha(0);
        mViewline.setAlpha(0);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                float alpha;
                // Past 440dp of scroll the bar is opaque and shows the product name. Below that,
                // alpha grows linearly: if 440dp were 1320px, a currentY of 660 would give 0.5.
                // onScroll reads curPrdBean.
                if (currentY > UIUtil.dip2px(440)){
                    alpha = 1;
                    setTitle(curPrdBean.getProductname());
                }else {
                    setTitle("");
                    alpha = 1f * currentY / UIUtil.dip2px(440);
                }
                mViewBar.setAlpha(alpha);
                mViewline.setAlpha(alpha);
            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    scrollableLayout.setCurrentScrollableContainer(mFraDetail);
                }else{
                    scrollableLayout.setCurrentScrollableContainer(mFraComment);
                    // Comments are requested when their tab is selected, and the request passes
                    // whether the header is currently stuck.
                    mFraComment.requstData(scrollableLayout.isStickied());
                }
            }
        });
        // Each banner page is an ImageView loaded from a URL in list. Returning POSITION_NONE
        // makes the pager rebuild every page after setList instead of keeping old pages.
        mAdapter = new BasePagerAdapter<String>(this) {
            @Override
            public View onCreateView(int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImgUtil.instance().load(mContext, list.get(position), imageView, HUApp.getSWidth(), UIUtil.dip2px(361),
                        R.mipmap.p_banner);
                return imageView;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        mVpBanner.setInterval(3000);
    }



    private void loadData() {
        mPresenter.load();
    }

    @OnClick({R.id.m_tv_goupbuy,R.id.m_rl_sel, R.id.m_tv_service, R.id.m_cb_collect, R.id.m_tv_shop, R.id.m_tv_shop_it,
            R.id.m_tv_enter_shop,R.id.m_iv_left,R.id.m_iv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.m_tv_goupbuy:
                if(!isLogin(7)) return;
                // copy() gives the line its selection state; the final price is then replaced by
                // the group price, and the same price is passed to OfferedAct.
                ProduBean bean = copy();
                bean.setFinalprice(curPrdBean.getGroup_price());
                OfferedAct.startAct(this,bean,curPrdBean.getGroup_price());
                break;
            case R.id.m_rl_sel://商品选择
                // Options cannot be chosen when stock is 0. Type 1 makes OnDesClick only record
                // the selection.
                if(curPrdBean.getQuantity() == 0){
                    UIUtil.showText("商品已卖光了哦",Toast.LENGTH_LONG);
                    return;
                }
                type = 1;
                selOption(type);
                break;
            case R.id.m_tv_service://联系客服
                if(!isLogin(6)) return;
                LinkBuyBean mBean = new LinkBuyBean(curPrdBean.getProductname(),curPrdBean.getTelephone(),curPrdBean.getProductimg(),
                        curPrdBean.getOriginalprice(),curPrdBean.getFinalprice(),curPrdBean.getService_url(),"");
                LinkBuyAct.startRootChat(this, mBean);

                break;
            case R.id.m_cb_collect://收藏
                // For a guest the checkbox is unticked again, so it does not stay looking
                // collected; otherwise its new checked state is sent to the presenter.
                if (!isLogin(0)){
                    mCbCollect.setChecked(false);
                    return;
                }
                show();
                mPresenter.collectGoods(mCbCollect.isChecked());
                break;
            case R.id.m_tv_shop://查看购物车
                if(!isLogin(1)){
                    mCbCollect.setChecked(false);
                    return;
                }
                startActivity(new Intent(this, ShopCarAct.class));
                break;
            case R.id.m_tv_shop_it://立即购买
                if(!isLogin(3)) {
                    mCbCollect.setChecked(false);
                    return;
                }
                // If options were already chosen through m_rl_sel (isSel is 1), buy-now skips the
                // dialog. Otherwise type 2 makes OnDesClick go straight to buyimmediately.
                if(isSel == 1){
                    buyimmediately();
                    return;
                }else{
                    type = 2;
                    selOption(type);
                }

                break;
            case R.id.m_tv_enter_shop://加入购物车
                // Add to cart follows the same pattern: with a selection it adds at once, and
                // without one type 0 makes OnDesClick add after the dialog.
                if (isLogin(2)){
                    if(isSel == 1){
                        show();
                        mPresenter.add(params, num);
                        return;
                    }
                    type = 0;
                    selOption(type);
                }
                break;
            case R.id.m_iv_left:
                onBackPressed();
                break;
            case R.id.m_iv_right:
                // The share menu opens only once the product has loaded, because sharing reads
                // curPrdBean.
                if(curPrdBean!=null)
                    showPop();
                break;
            default:
                break;
        }
    }
    /**
     * Builds an order line from curPrdBean and the current selection. finalprice is the unit price
     * money from the dialog and number is num. Option names and ids are paired by index, and
     * JSONArray.optString gives "" when params has fewer entries than selNameList. With no
     * selection the value list is empty. curPrdBean must be non-null here.
     */
    private ProduBean copy(){
        ProduBean bean = new ProduBean();
        bean.setProductname(curPrdBean.getProductname());
        bean.setProductid(proid);
        bean.setFinalprice(money+"");
        bean.setOriginalprice(curPrdBean.getOriginalprice());
        bean.setFreetype(curPrdBean.getFreetype());
        bean.setFreecondition(curPrdBean.getFreecondition());
        bean.setFreight(curPrdBean.getFreight());
        bean.setProductimg(curPrdBean.getProductimg());
        bean.setDescription(curPrdBean.getBasic_description());
        bean.setGroup_id(curPrdBean.getGroup_id());
        bean.setGroup_price(curPrdBean.getGroup_price());
        bean.setNumber(num);
        bean.setNeedauth(curPrdBean.getNeedauth());
        bean.setIs_derate(curPrdBean.getIs_derate());
        bean.setDerate_money(curPrdBean.getDerate_money());
        //报货商品属性
        List<ProduBean.ValueBean> ValueBeanlist = new ArrayList<>();
        if(selNameList!=null && selNameList.size()>0)
            for(int i=0;i<selNameList.size();i++){
                ProduBean.ValueBean valueBean = new ProduBean.ValueBean();
                valueBean.setValuename(selNameList.get(i));
                valueBean.setValueid(params.optString(i));
                ValueBeanlist.add(valueBean);
            }
        bean.setValuelist(ValueBeanlist);
        return bean;
    }

    private void buyimmediately() {
        List<ProduBean> list = new ArrayList<>();
        ProduBean bean = copy();
        list.add(bean);
        // The order total is unit price times quantity; for example, money 25.5 with num 2 gives
        // 51.0.
        CommitOrderAct.startAct(this,(ArrayList)list,money*num);
    }

    private void selOption(int type){
        // The option dialog exists only after the presenter has returned options. The first call
        // shows the loader and requests them, and getOption then opens the dialog. Later calls
        // reuse the dialog with the given type.
        if(mFraDialogOption == null){
            show();
            mPresenter.getPrdOption();
        }
        else{
            mFraDialogOption.showFra(getSupportFragmentManager(),"mFraDialogOption",type);
        }
    }

    private void showPop(){
        // The popup is inflated once and reused. Its only listener is on the link-share item,
        // which dismisses the popup before checking login.
        if(mPopShare == null){
            View view = LayoutInflater.from(this).inflate(R.layout.pop_pro_detail, null);
            mPopShare = new BasePopupWindow(this);
            mPopShare.setContentView(view);
            findVId(view,R.id.m_tv_link_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopShare.dismiss();
                    if(!isLogin(10)) return;
                    // Agents first set a price difference in the input dialog; other users share
                    // straight away with "0.00".
                    if (HUApp.getMBean().getIs_agent() != 0) {//代理返佣金
                        showFra();
                    }else//普通用户分享链接
                        share("0.00");
                }
            });
        }
        mPopShare.showAsDropDown(mIvRight);
    }

    private void showFra(){
        // The dialog and offprice are set up only on first use, from the prices known at that
        // moment. Later calls just clear the text and show the dialog again.
        if(mFrainput == null) {
            if(curPrdBean ==null) return;
            // For example, an original price of "199" and a final price of "159" give an offprice
            // of 40, so an input of 50 is refused.
            offprice = UIUtil.str2Double(curPrdBean.getOriginalprice()) - UIUtil.str2Double(curPrdBean.getFinalprice());
            mFrainput = new InputDialogFra();
            mFrainput.setOnBtnClickListener(new InputDialogFra.OnBtnClickListener() {
                @Override
                public void OnBtnClick(int type, String text) {
                    if(type == 1){
                        if(!StringUtil.isEmpty(text)){
                            // Empty input passes through and is shared as is. Non-empty input must
                            // be a real number that neither starts nor ends with a point and is
                            // not greater than offprice.
                            if(!NumberValidationUtils.isRealNumber(text) || text.startsWith(".") || text.endsWith(".")){
                                UIUtil.showText("输入数值有误!");
                                return;
                            }
                            double price = UIUtil.str2Double(text);
                            if(price > offprice){
                                UIUtil.showText("差价不能超过" + UIUtil.save2Double(offprice) +"哦");
                                return;
                            }
                        }
                        share(text);
                    }

                    // Any button dismisses the dialog, but a failed check returns before this line
                    // and leaves it open for correction.
                    mFrainput.dismiss();
                }
            });
            mFrainput.setInputType();
            mFrainput.setHint("请设置差价,价格不能大于"+UIUtil.save2Double(offprice)+"元");
        }
        mFrainput.setText("");
        mFrainput.show(getSupportFragmentManager(),"mFrainput");
    }

    private void share(String text){
        // When a description exists, it is copied to the clipboard before the share screen opens.
        if(!StringUtil.isEmpty(Descripotion)){
            ClipboardUtils.copyText(Descripotion);
            UIUtil.showToast("商品详情已复制");
        }
        MsgItem item = new MsgItem();
        // The price difference is set only for non-empty text; the final price is always the
        // product's own final price.
        if(StringUtil.isEmpty(text))
            item.setFinalprice(UIUtil.str2Double(curPrdBean.getFinalprice()));
        else{
            item.setPriceDiff(UIUtil.str2Double(text));
            item.setFinalprice(UIUtil.str2Double(curPrdBean.getFinalprice()));
        }
        item.setTitle(curPrdBean.getProductname());
        item.setContent(curPrdBean.getBasic_description());
        item.setProid(proid);
        item.setImgurl(curPrdBean.getProductimg());
        item.setOriginprice(curPrdBean.getOriginalprice());
        ShareAct.startAct(this,item,0,0);
    }

    @Override
    public void getProDetail(PrddetailBean bean) {
        setVisible(mIvRight,View.VISIBLE);
        curPrdBean = bean;
        mTvShopName.setText(bean.getProductname());
        // With one image, the static ImageView is used. With two or more, the looping pager and
        // its indicator are used. With none, both stay as they are.
        int size = StringUtil.isEmpty(bean.getImglist())?0:bean.getImglist().size();
        if(size>0){
            if(size == 1){
                setVisible(mIvBanner,View.VISIBLE);
                ImgUtil.instance().load(this, bean.getImglist().get(0), mIvBanner, HUApp.getSWidth(), UIUtil.dip2px(361),
                        R.mipmap.p_banner);
            }else{
                mAdapter.setList(bean.getImglist());
                mVpBanner.setAdapter(mAdapter);
                mVpBanner.startAutoScroll();
                if (size > 1) {
                    mIndicator.setViewPager(mVpBanner);
                    mIndicator.notifyDataSetChanged();
                }
            }
        }
        // The title of the second tab shows the comment count.
        mTabs.setTabItemText("评价(" + bean.getCmtnum() + ")", 1);
        if (!StringUtil.isEmpty(bean.getOriginalprice()))
            mTvPrice.setText("¥" + UIUtil.saveOf2(bean.getOriginalprice()));
        else
            setVisible(mTvPrice, View.GONE);
        String truePrice = UIUtil.saveOf2(bean.getFinalprice());
        mTvTruePrice.setText("¥" + truePrice);
        // The last three characters of the price string (".00" for "128.00") and the ¥ sign get
        // style_prodetail_1. The formatted price must be at least three characters long for
        // substring to work.
        SpannableString span = UIUtil.getTextBuilder(mTvTruePrice, R.style.style_prodetail_1,
                truePrice.substring(truePrice.length() - 3));
        span = UIUtil.getTextBuilder(span, mTvTruePrice, R.style.style_prodetail_1, "¥");
        mTvTruePrice.setText(span);
        // The group-buy row is shown or hidden through its height rather than its visibility:
        // WRAP_CONTENT when is_group is 1, and 0 otherwise. The getHeight check skips setting the
        // layout params when the row already looks right.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlyBuyGp.getLayoutParams();
        if (bean.getIs_group() == 1) {//是拼团商品
            if (mRlyBuyGp.getHeight() == 0) {
                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mRlyBuyGp.setLayoutParams(lp);
            }
            truePrice = UIUtil.saveOf2(bean.getGroup_price());
            mTvGpBuyPrice.setText("¥" + truePrice);
            SpannableString gpspan = UIUtil.getTextBuilder(mTvGpBuyPrice, R.style.style_prodetail_1,
                    truePrice.substring(truePrice.length() - 3));
            gpspan = UIUtil.getTextBuilder(gpspan, mTvGpBuyPrice, R.style.style_prodetail_1, "¥");
            mTvGpBuyPrice.setText(gpspan);
        } else {//不是
            if (mRlyBuyGp.getHeight() != 0) {
                lp.height = 0;
                mRlyBuyGp.setLayoutParams(lp);
            }
        }
        setVisible(mTvFp, View.GONE);
        if (StringUtil.isEmpty(bean.getDiscount()))
            setVisible(mTvDiscount, View.GONE);
        else
            mTvDiscount.setText(bean.getDiscount() + "折");

        mTvHouse.setText(bean.getMerchantname());
        Descripotion = bean.getBasic_description();
        if(StringUtil.isEmpty(Descripotion))
            mETDescripotion.setVisibility(View.GONE);
        else mETDescripotion.setText(Descripotion);
        mTvQuantity.setText(UIUtil.getString(R.string.string_pro_detail_sy) + "  " + bean.getQuantity() + "件");
        // Zero stock shows the tag and the bottom overlay and hides the share button.
        if(bean.getQuantity() == 0){
            setVisible(mTvTag,View.VISIBLE);
            setVisible(mViewBottom,View.VISIBLE);
            setVisible(mIvRight, View.GONE);
        }
        else{
            setVisible(mTvTag,View.GONE);
            setVisible(mViewBottom,View.GONE);
        }
        mTvSales.setText(UIUtil.getString(R.string.string_pro_detail_xl) + "  " + bean.getSales());
        mFraDetail.setText(bean.getProductdesc());
        // The collected state is applied only for a logged-in user.
        if (HUApp.getCustId() != 0)
            mCbCollect.setChecked(bean.getIswished() == 1);
        hideCover();

    }

    @Override
    protected void reload() {
        loadData();
    }

    @Override
    public void collect(boolean is) {
        if (is)
            UIUtil.showText("已收藏",Toast.LENGTH_LONG);
        else UIUtil.showText("取消收藏",Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getOption(OptionSelBean bean) {
        if(bean.getStock() == 0){
            UIUtil.showText("库存不足");
            return;
        }
        if(mFraDialogOption == null) {
            mFraDialogOption = OptionDialogFra.newInstance(bean);
            mFraDialogOption.setOnDesClickListener(this);
        }
        mFraDialogOption.showFra(getSupportFragmentManager(),"mFraDialogOption",1);
    }

    @Override
    public void addToShopSuc() {
        setVisible(mTvCount,View.VISIBLE);
        int count = getUnReadShop()+1;
        mTvCount.setText(count+"");
        Cache.create().put("shopcount",count+"");
        UIUtil.showText("亲,添加购物成功");
        mFraDialogOption.dismiss();
        Constant.shopflag = 1;
    }

    @Override
    public void loadComplete(int tag,int retcode) {
        dismiss();
        switch (retcode){
            case -1:
                setVisible(mIvRight,View.GONE);
                setCover();
                break;
            case 404:
                if(tag == 6){
                    showNothingFlg();
                }
                break;
        }
    }

    public void showNothingFlg() {
        if (mFlyNoWare.getVisibility() == View.GONE)
            setVisible(mFlyNoWare, View.VISIBLE);
        // SoldOutFra is added into m_fly_no_ware once and shown again on later calls.
        // commitAllowingStateLoss lets the transaction proceed even if the activity state was
        // already saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (soldOutFra == null){
            soldOutFra = new SoldOutFra();
            transaction.add(R.id.m_fly_no_ware, soldOutFra);
        } else
            transaction.show(soldOutFra);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void OnDesClick(JSONArray params, int num, List<String> list,double money) {
        this.params = params;
        this.num = num;
        this.money = money;
        selNameList = list;
        if(type == 1){//选择规格
            isSel = 1;
            if(!StringUtil.isEmpty(list)){
                // Lists the chosen option names. When there are none it shows the quantity
                // instead; for example, num 3 gives "已选 : 3商品".
                mTvSel.setText("已选 :   ");
                for (String name : list)
                    mTvSel.append(name+" ");
            }else{
                mTvSel.setText("已选 : " + num+ "商品");
            }
            mFraDialogOption.dismiss();
        }else if(type == 2){//立即购买
            buyimmediately();
            mFraDialogOption.dismiss();
        }
        else{//加入购物车
            show();
            mPresenter.add(params, num);
        }


    }

    /**
     * Returns 0 for a guest or when "shopcount" is empty; otherwise it returns the cached number.
     */
    private int getUnReadShop(){
        int i= 0;
        if(HUApp.getCustId()!=0 && !StringUtil.isEmpty(Cache.create().get("shopcount")))
            i = Integer.parseInt(Cache.create().get("shopcount"));
        return i;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When another screen has set unReadShopflag, the cached count is cleared and the badge
        // hidden. The flag is then reset so this happens only once.
        if(Constant.unReadShopflag == 1){
            Cache.create().put("shopcount","");
            setVisible(mTvCount,View.GONE);
            Constant.unReadShopflag = 0;
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        if(HUApp.getCustId()!=0 && HUApp.getMBean().getIs_agent()!=0)
            mTvLabel.setText(UIUtil.getString(R.string.string_pro_detail_label_2));
        if(requestCode == 1004){
            if(enterloginType == 0 || enterloginType == 1){

            }else if(enterloginType == 2){
                if(isSel == 1){
                    show();
                    mPresenter.add(params, num);
                    return;
                }
                type = 0;
                selOption(type);
            }else if(enterloginType == 3){

            }
            enterloginType=-1;
            if(mVpContent.getCurrentItem() == 1)
                mFraComment.refresh();
            loadData();
        }
        if(requestCode == 1022){
            loadData();
        }

    }

    public boolean isLogin(int type) {
        // For a guest (custId 0) it records the action code for OnCallBack, sets
        // Constant.isRefresh, opens login and returns false so the caller stops. A logged-in user
        // gets true with no side effects.
        if (0 == HUApp.getCustId()) {
            Constant.isRefresh = 1;
            enterloginType = type;
            LoginRegAct.startAct(this);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller before finishing.
        setResult(RESULT_OK);
        finish();
    }

}
