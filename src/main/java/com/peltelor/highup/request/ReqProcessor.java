/*
 * Builds the request parameters for the app's server calls and starts each call through the POST
 * service that HttpProvider provides, mostly with one public method per endpoint. Each method
 * fills a MapPrams with the caller's values. Some also add values read from HUApp or Cache, and
 * order items are built as Params objects. The resulting observable goes either to a ComSub
 * subscriber or to a Request. ComSub chains subscribe on RxJava's io scheduler and observe on the
 * Android main thread. Request calls can also take OnBean or OnList listeners, and several
 * endpoints offer both styles as overloads that share a tag.
 */
package com.peltelor.highup.request;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.model.AddrSetBean;
import com.peltelor.highup.model.AgentBean;
import com.peltelor.highup.model.ApplyBean;
import com.peltelor.highup.model.BillBean;
import com.peltelor.highup.model.BillDetailBean;
import com.peltelor.highup.model.CashBean;
import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.model.ConBean;
import com.peltelor.highup.model.DefAddrBean;
import com.peltelor.highup.model.FieldBean;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.GpMemberBean;
import com.peltelor.highup.model.GpNoticeBean;
import com.peltelor.highup.model.InvalidBean;
import com.peltelor.highup.model.LogisticsBean;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.model.MonthBillBean;
import com.peltelor.highup.model.MyHfriBean;
import com.peltelor.highup.model.MyInfoBean;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.model.NoticeBean;
import com.peltelor.highup.model.OptionSelBean;
import com.peltelor.highup.model.OrderDetailBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.model.PushBean;
import com.peltelor.highup.model.RefundBean;
import com.peltelor.highup.model.SearfriGroupBean;
import com.peltelor.highup.model.ShopCarBean;
import com.peltelor.highup.model.SortBean;
import com.peltelor.highup.model.TiXianBean;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.payment.model.PayInfoBean;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.wxapi.payhandler.WxPayVO;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no instance fields: each method builds its parameters locally, so no state carries from one
 * call to the next except what HUApp and Cache hold.
 */
public class ReqProcessor {

    /**
     * Returns the shared instance; the nested holder class is loaded on the first call, so the
     * object is created lazily and only once through JVM class initialization.
     */
    public static ReqProcessor instance() {
        return CacheHolder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder: the JVM runs this class's static initializer once, the
     * first time instance() reads INSTANCE, with no explicit locking.
     */
    private static class CacheHolder {
        private static final ReqProcessor INSTANCE = new ReqProcessor();
    }


    /**
     * 获取分类标题
     */
    public void getSearCategory(final String keywords, ComSub.ICallBack back) {
        // Only the keyword is sent; the reply goes to a ComSub configured with tag 2, FieldBean as
        // its class, array mode and the key resultlist, so how the result is unpacked is set by
        // those settings rather than here.
        MapPrams params = new MapPrams().put("keyword", keywords);
        // subscribeOn puts the HTTP work on the io scheduler and observeOn delivers results on the
        // Android main thread, so the callback may touch views; every ComSub chain in this class
        // uses the same pair.
        HttpProvider.instance().getPost()//
                .getSearCate(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(2).setClazz(FieldBean.class).setArrayClass().setKey("resultlist"));
    }

    /**
     * 内容头部跟详情简述
     *
     * @param productId 产品ID
     * @param back      回调
     */
    public void getPrdDetail(final String productId, ComSub.ICallBack back) {
        // Besides the product id, the screen width from HUApp.getSWidth() is sent, unlike
        // getGoodsDetail, which calls the same endpoint without it.
        final MapPrams params = new MapPrams()//
                .put("productid", productId).put("width", HUApp.getSWidth());
        // Tag 6, PrddetailBean and key prddetail match getGoodsDetail, so a callback shared by
        // both sees the same tag whichever method started the call.
        HttpProvider.instance().getPost()//
                .getPrdDetail(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(PrddetailBean.class).setTag(6).setKey("prddetail"));
    }


    /**
     * 内容头部跟详情简述
     *
     * @param productId 产品ID
     * @param back      回调
     */
    public void getGoodsDetail(String productId, ComSub.ICallBack back, OnBean<PrddetailBean> bean) {
        // Same endpoint and result settings as getPrdDetail, but run through Request, which also
        // carries the OnBean listener for the PrddetailBean; no width parameter is added.
        MapPrams params = new MapPrams()//
                .put("productid", productId);
        new Request<>(back).setTag(6).setOnBean(bean).setClazz(PrddetailBean.class).setKey("prddetail")
                .execute(HttpProvider.instance().getPost().getPrdDetail(params.getParams()));
    }


    /**
     * 收藏商品
     *
     * @param productId 产品ID
     * @param type      操作类型
     * @param back      回调
     */
    public void handleWish(final String productId, final int type, ComSub.ICallBack back) {
        // type is forwarded unchanged as an int, so the caller's value alone selects the wish-list
        // operation the server performs; the reply is tagged 26 with no result class.
        final MapPrams params = new MapPrams()//
                .put("type", type)//
                .put("productid", productId);
        HttpProvider.instance().getPost()//
                .handleWish(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(26));
    }

    /**
     * 提交购物车前获取该商品详情
     *
     * @param productId 产品ID
     * @param back      回调
     */
    public void getPrdOption(final String productId, ComSub.ICallBack back) {
        // The reply is given OptionSelBean as its class but no key, so unlike the list calls here
        // no sub-entry name is configured; tag 27.
        final MapPrams params = new MapPrams()//
                .put("productid", productId);
        HttpProvider.instance().getPost()//
                .getPrdOption(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(27).setClazz(OptionSelBean.class));
    }

    /**
     * 提交购物车
     *
     * @param productId 产品ID
     * @param option    JSONArray
     * @param back      回调
     */
    public void addPrdToShop(final String productId, String cartId, final JSONArray option, int number, ComSub.ICallBack back) {
        // Product id, cart id, the chosen options as a JSONArray and the quantity go out in one
        // call; cartId and option are put as given, and the reply only carries tag 28.
        final MapPrams params = new MapPrams()//
                .put("productid", productId)//
                .put("cartid", cartId)//
                .put("option", option)//
                .put("number", number);
        HttpProvider.instance().getPost()//
                .addPrdToShop(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(28));
    }

    /**
     * 代理：填写邀请码
     */
    public void postAgentCode(String inviteCode, ComSub.ICallBack back) {
        // The invite code is the only value, added with a separate put call rather than a chained
        // one; the reply is tagged 63.
        MapPrams params = new MapPrams();
        params.put("invitecode", inviteCode);
        HttpProvider.instance().getPost()//
                .postAgentCode(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(63));
    }

    /**
     * 代理：代理商信息认证
     */
    public void getAgentCondition(ComSub.ICallBack back, OnBean<AgentBean> onBean) {
        // An empty MapPrams is passed; the result is given AgentBean as its class under tag 64 and
        // reaches the OnBean listener through Request.
        MapPrams params = new MapPrams();
        new Request<>(back).setTag(64).setOnBean(onBean).setClazz(AgentBean.class)
                .execute(HttpProvider.instance().getPost().getAgentCondition(params.getParams()));
    }

    /**
     * Convenience overload that forwards isAgent as false to the two-argument version.
     */
    public void shareCount(ComSub.ICallBack back) {
        shareCount(back, false);
    }

    /**
     * 分享统计
     */
    public void shareCount(ComSub.ICallBack back, boolean isAgent) {
        // The request goes out only when isAgent is true and either StringUtil.isEmpty reports the
        // HUApp member bean empty or its is_agent is 0. Because || short-circuits, getIs_agent is
        // not called on a bean reported empty. For example, isAgent true with is_agent 1 sends
        // nothing, and isAgent false sends nothing whatever the bean holds; in both cases the
        // callback is never invoked.
        if (isAgent && (StringUtil.isEmpty(HUApp.getMBean()) || HUApp.getMBean().getIs_agent() == 0)) {
            MapPrams params = new MapPrams();
            HttpProvider.instance().getPost()//
                    .shareCount(params.getParams())//
                    .subscribeOn(Schedulers.io())//
                    .observeOn(AndroidSchedulers.mainThread())//
                    .subscribe(new ComSub(back).setTag(66));
        }
    }

    /**
     * 代理：提交意向
     */
    public void postAgentProxy(int condition, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        // condition is sent as an int; no class is set, so the OnBean listener receives the raw
        // JSONObject reply under tag 65.
        MapPrams params = new MapPrams();
        params.put("condition", condition);
        new Request<>(back).setTag(65).setOnBean(onBean)
                .execute(HttpProvider.instance().getPost().postAgentProxy(params.getParams()));
    }

    /**
     *  搜索商品推荐
     */
    public void getSearProduct(final int type, final String typeId, final int offset, ComSub.ICallBack back) {
        // type is turned into a String with type + "" while offset stays an int, so the two reach
        // MapPrams as different types; typeId goes out under resultid.
        MapPrams params = new MapPrams()//
                .put("type", type + "")//
                .put("resultid", typeId)//
                .put("offset", offset);
        HttpProvider.instance().getPost()//
                .getSearProduct(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setArrayClass().setKey("productlist"));
    }
    /**
     *  搜索商品推荐
     */
    public void getSearPrdByKey(final int type, final String keyword, final int offset, ComSub.ICallBack back) {
        // Same shape as getSearProduct, but keyed by keyword instead of resultid; results use
        // ProduBean in array mode with key productlist, and no tag is set on the ComSub.
        MapPrams params = new MapPrams()//
                .put("type", type + "")//
                .put("keyword", keyword)//
                .put("offset", offset);
        HttpProvider.instance().getPost()//
                .getSearPrdByKey(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setArrayClass().setKey("productlist"));
    }

    /**
     * 购物车内容
     *
     * @param back 回调
     */
    public void getShopCar(ComSub.ICallBack back) {
        // No parameters are added for the cart contents; the reply is given ShopCarBean under tag
        // 4.
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost()//
                .getShopCar(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(4).setClazz(ShopCarBean.class));
    }

    /**
     * 删除购物车条目
     *
     * @param cartId 购物车id
     * @param back   回调
     */
    public void removeShopCar(final String cartId, ComSub.ICallBack back) {
        // Removes one cart row by its cartid; the reply carries tag 43 and no class.
        MapPrams params = new MapPrams()//
                .put("cartid", cartId);
        HttpProvider.instance().getPost()//
                .removeShopCar(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(43));
    }

    /**
     * 删除失效商品
     *
     * @param back 回调
     */
    public void removeAllInvalid(ComSub.ICallBack back) {
        // Takes no arguments and clears the invalid items in one call; getInvalids lists them
        // under tag 9, and this call answers with tag 44.
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost()//
                .removeAllInvalid(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(44));
    }

    /**
     * 批量获取用户/群信息
     *
     * @param id1  人ID
     * @param id2  群ID
     * @param back 回调
     */
    public void getConver(final JSONArray id1, final JSONArray id2, ComSub.ICallBack back, OnBean<ConBean> onBean) {
        // Both id arrays are sent together, so one call resolves people and groups at once; this
        // overload uses Request with tag 17 and ConBean, while the three-argument getConver uses
        // ComSub with tag 31.
        MapPrams params = new MapPrams()//
                .put("personids", id1)//
                .put("groupids", id2);
        new Request<>(back).setTag(17).setOnBean(onBean).setClazz(ConBean.class)
                .execute(HttpProvider.instance().getPost().getConver(params.getParams()));
    }

    /**
     * 消息全部已读
     *
     * @param type 消息类型
     */
    public void handleallNotice(final int type) {
        // type is sent as an int to mark the whole notice category as read.
        MapPrams params = new MapPrams()//
                .put("type", type);
        // null is passed as the Request callback, so no caller is told the outcome; tag 17 is the
        // same value getConver's Request overload uses.
        new Request<>(null).setTag(17).execute(HttpProvider.instance().getPost().handleallNotice(params.getParams()));
    }

    /**
     * 我的余额
     *
     * @param back 回调
     */
    public void getMyCash(ComSub.ICallBack back, OnBean<CashBean> onBean) {
        // Request counterpart of the ComSub getMyCash further down; both use tag 122 and CashBean,
        // and this one adds the OnBean listener.
        MapPrams params = new MapPrams();
        new Request<>(back).setTag(122).setOnBean(onBean)
                .setClazz(CashBean.class).execute(HttpProvider.instance().getPost().getMyCash(params.getParams()));
    }


    /**
     * 获取群及好友列表
     */
    public void getAllfri(boolean isCache, ComSub.ICallBack back, OnBean<MyHfriBean> onBean) {
        // isCache is passed to the Request constructor and isCache() is also called on the chain,
        // so the caching result depends on how Request combines the two; the reply is a MyHfriBean
        // under tag 13.
        MapPrams params = new MapPrams();
        new Request<>(back, isCache).setTag(13).setClazz(MyHfriBean.class).setOnBean(onBean).isCache()
                .execute(HttpProvider.instance().getPost().getAllfri(params.getParams()));
    }

    /**
     * 创建群
     *
     * @param groupname 群名称
     * @param memberids 成员id
     * @param back      回调
     */
    public void createGp(final String groupname, final JSONArray memberids, ComSub.ICallBack back, OnBean<GpInfoBean> onBean) {
        // The platform from HUApp.getPlatform() is sent with the group name and member ids; the
        // result is read from key groupinfo as a GpInfoBean under tag 24.
        MapPrams params = new MapPrams()//
                .put("groupname", groupname).put("memberids", memberids).put("platform", HUApp.getPlatform());
        new Request<>(back).setTag(24).setClazz(GpInfoBean.class).setKey("groupinfo").setOnBean(onBean)
                .execute(HttpProvider.instance().getPost().createGp(params.getParams()));
    }

    /**
     * 加入群
     */
    public void addGpMember(String groupId, JSONArray optionIds, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        // Sends the ids in optionIds for groupId; no class is set, so the listener gets the raw
        // JSONObject under tag 39.
        MapPrams params = new MapPrams().put("groupid", groupId).put("optionids", optionIds);
        new Request<>(back).setTag(39).setOnBean(onBean)
                .execute(HttpProvider.instance().getPost().addGpMember(params.getParams()));
    }

    /**
     * 获取默认收货地址
     */
    public void getMyDefultAddr(boolean isCache, ComSub.ICallBack back, OnBean<DefAddrBean> onBean) {
        // Same caching arrangement as getAllfri, with the flag in the constructor plus isCache();
        // the result is a DefAddrBean under tag 29.
        MapPrams params = new MapPrams();
        new Request<>(back, isCache).setOnBean(onBean).setClazz(DefAddrBean.class).setTag(29).isCache()
                .execute(HttpProvider.instance().getPost().getMyDefultAddr(params.getParams()));
    }

    /**
     * 余额+支付宝接口 调用支付宝准备信息
     *
     * @param moneyPwd 支付密码
     * @param isLeft   是否使用余额
     * @param orders   订单id
     * @param leftMoney     余额使用金额
     * @param back     回调
     */
    public void alipayForIos(final String moneyPwd, final int isLeft, final String orders, final String leftMoney, ComSub.ICallBack back) {
        // is_left goes out as an int and left_money as a String, so an amount such as "12.50" is
        // forwarded exactly as the caller formatted it; tag 45.
        MapPrams params = new MapPrams()//
                .put("money_pwd", moneyPwd)//
                .put("is_left", isLeft).put("orders", orders)
                .put("left_money", leftMoney);
        HttpProvider.instance().getPost()//
                .alipayForIos(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(45));
    }

    /**
     * Same parameters and tag 45 as the ComSub overload above, but the raw JSONObject reply
     * reaches an OnBean listener through Request.
     */
    public void alipayForIos(String moneyPwd, int isLeft, String orders, String leftMoney, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        MapPrams params = new MapPrams()//
                .put("money_pwd", moneyPwd)//
                .put("is_left", isLeft).put("orders", orders)
                .put("left_money", leftMoney);
        new Request<>(back).setOnBean(onBean).setTag(45).execute(HttpProvider.instance().getPost().alipayForIos(params.getParams()));
    }

    /**
     * ids is sent as a single string under productids; the reply becomes a PayInfoBean under tag
     * 73.
     */
    public void getPayInfo(String ids, ComSub.ICallBack back, OnBean<PayInfoBean> onBean) {
        MapPrams params = new MapPrams()
                .put("productids", ids);
        new Request<>(back).setOnBean(onBean).setClazz(PayInfoBean.class).setTag(73)
                .execute(HttpProvider.instance().getPost().getPayInfo(params.getParams()));
    }

    /**
     * 支付宝支付成功回调
     *
     * @param outTradeNo 商家订单号
     * @param tradeNo    支付宝交易号
     */
    public void alipaySucess(final String outTradeNo, final String tradeNo, ComSub.ICallBack back) {
        // Built with MapPrams(0), as login, code and version calls are; both trade numbers are
        // forwarded unchanged and the reply is tagged 57.
        final MapPrams params = new MapPrams(0)//
                .put("out_trade_no", outTradeNo)//
                .put("trade_no", tradeNo);
        HttpProvider.instance().getPost()//
                .alipaySucess(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(57));
    }

    /**
     * 支付成功判断
     *
     * @param orderIds 订单id
     * @param back     回调
     */
    public void getIsPay(String orderIds, ComSub.ICallBack back) {
        // orderIds goes out as one string under orderids; the reply is tagged 67 with no result
        // class.
        MapPrams params = new MapPrams().put("orderids", orderIds);
        HttpProvider.instance().getPost().getIsPay(params.getParams()).subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(67));
    }

    /**
     * 添加订单信息
     *
     * @param addId     收货地址Id
     * @param prdlist   提交的新建单物品 {@link ProduBean}
     * @param back      回调
     */
    public void confirmOrder(final String addId, final List<ProduBean> prdlist, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        // Each ProduBean becomes one JSON object in this array, in list order; an empty list sends
        // an empty prdlist, and a null list throws NullPointerException at the for-each.
        final JSONArray jsonArray = new JSONArray();
        for (ProduBean bean : prdlist) {
            // A fresh Params for each item keeps one product's fields out of the next item's
            // object.
            Params paramss = new Params();
            // Fields come straight from the bean, except is_share, which is derived: is_derate 0
            // gives 0 whatever is_share holds; is_derate 1 with is_share 2 gives 2; is_derate 1
            // with is_share 0 gives 1.
            paramss.put("productid", bean.getProductid());
            // freight is the fixed string 0.00 for every item, whatever the product.
            paramss.put("freight", "0.00");
            paramss.put("productname", bean.getProductname());
            paramss.put("price", bean.getFinalprice());
            paramss.put("image", bean.getProductimg());

            // 优惠金额
            paramss.put("derate_money", bean.getDerate_money());
            // 无优惠为0，否则按分享状态取2或1
            paramss.put("is_share", bean.getIs_derate() == 0 ? 0 : (bean.getIs_share() == 2 ? 2 : 1));

            // valuelist goes out as an empty array for every item; cartid, number and type are
            // copied from the bean.
            paramss.put("valuelist", new JSONArray());
            paramss.put("cartid", bean.getCartid());
            paramss.put("number", bean.getNumber());
            paramss.put("type", bean.getType());

            //  团购
            if (bean.getType() == 2) {
                // Only type 2 items carry group_id, group_type and join_id; other types leave
                // these keys out instead of sending blanks.
                paramss.put("group_id",bean.getGroup_id()).put("group_type",bean.getGroup_type()).put("join_id",bean.getJoin_id());
            }
            // The item's JSON is appended only after all of its fields, the group ones included,
            // have been put.
            jsonArray.put(paramss.getJson());
        }
        // addressid and the assembled prdlist are the only top-level parameters; the OnBean
        // listener gets the raw JSONObject under tag 41.
        final MapPrams params = new MapPrams()//
                .put("addressid", addId).put("prdlist", jsonArray);
        new Request<>(back).setOnBean(onBean).setTag(41).execute(HttpProvider.instance().getPost().confirmOrder(params.getParams()));
    }


    /**
     * 获取分类信息
     */
    public void getSortInfo(ComSub.ICallBack back) {
        // No parameters; the reply is given SortBean under tag 133.
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost()
                .getSortInfo(params.getParams())
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(133).setClazz(SortBean.class));
    }

    /**
     * No arguments, and only tag 101 is set on the ComSub, with no class or key configured.
     */
    public void alipay(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost()
                .alipay(params.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(back).setTag(101));
    }

    public void getCmt(String id, int offset, ComSub.ICallBack back) {
        // The product id and the offset as an int are sent; results use CmtBean in array mode with
        // key cmtlist under tag 7.
        MapPrams params = new MapPrams()//
                .put("productid", id).put("offset", offset);
        HttpProvider.instance().getPost()//
                .getCmt(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(7).setClazz(CmtBean.class).setArrayClass().setKey("cmtlist"));
    }

    public void vote(String cmtId, ComSub.ICallBack back) {
        // One comment id per call; the reply is tagged 56 with no class.
        MapPrams params = new MapPrams()//
                .put("cmtid", cmtId);
        HttpProvider.instance().getPost()//
                .vote(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(56));
    }

    /**
     * 退群
     */
    public void quitGroup(String groupId, int type, String targetId, ComSub.ICallBack back) {
        // All three values go to the one quitGroup endpoint, and type is forwarded unchanged, so
        // the caller's value selects the server-side action; tag 16.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId)//
                .put("type", type)//
                .put("targetid", targetId);//被踢Id
        HttpProvider.instance().getPost()//
                .quitGroup(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(16));
    }

    /**
     * 搜索好友群
     */
    public void searchfriGroup(String keywords, ComSub.ICallBack back) {
        // The keyword searches friends and groups together; results are SearfriGroupBean items in
        // array mode under key list, tag 20.
        MapPrams params = new MapPrams()//
                .put("keyword", keywords);
        HttpProvider.instance().getPost()//
                .searchfriGroup(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(20).setClazz(SearfriGroupBean.class).setArrayClass().setKey("list"));
    }

    /**
     * 判断群存不存在，自己在不在群里
     *
     * @param targetId 好友id
     * @param groupId  群id
     * @param back     回调
     */
    public void isInGp(final String targetId, final String groupId, ComSub.ICallBack back) {
        // A user id and a group id are checked in one call; the answer has no class mapping and is
        // tagged 34.
        MapPrams params = new MapPrams()//
                .put("targetid", targetId).put("groupid", groupId);
        HttpProvider.instance().getPost()//
                .isInGp(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(34));
    }

    /**
     * 获取群成员id
     *
     * @param groupId 群Id
     * @param back    回调
     */
    public void getMemberList(String groupId, ComSub.ICallBack back) {
        // Only the group id is sent; the reply is given GpMemberBean under tag 25 with no key.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId);
        HttpProvider.instance().getPost()//
                .getMemberList(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(25).setClazz(GpMemberBean.class));
    }

    /**
     * 修改群名
     *
     * @param groupId   群Id
     * @param groupName 群名称
     * @param back      回调
     */
    public void editGpName(String groupId, String groupName, ComSub.ICallBack back) {
        // Group id and new name are sent together; tag 32 with no class.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId).put("groupname", groupName);
        HttpProvider.instance().getPost()//
                .editGpName(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(32));
    }

    /**
     * 群设置昵称
     *
     * @param remarkid   被设置人Id
     * @param remarkname 被设置的昵称
     * @param back       回调
     */
    public void editRkName(String remarkid, String remarkname, ComSub.ICallBack back) {
        // remarkid names the member and remarkname the nickname to set; tag 35.
        MapPrams params = new MapPrams()//
                .put("remarkid", remarkid).put("remarkname", remarkname);
        HttpProvider.instance().getPost()//
                .editRkName(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(35));
    }

    /**
     * 通过id获取群成员信息
     *
     * @param id   成员id
     * @param back 回调
     */
    public void getMemberById(String id, ComSub.ICallBack back) {
        // The id is sent as targetid, and the reply is read from key memberinfo as a MemberBean
        // under tag 33.
        MapPrams params = new MapPrams()//
                .put("targetid", id);
        HttpProvider.instance().getPost()//
                .getMemberById(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(33).setClazz(MemberBean.class).setKey("memberinfo"));
    }

    /**
     * 处理好友
     *
     * @param friendId 好友Id
     * @param type     操作类型
     * @param back     回调
     */
    public void handlefriend(String friendId, int type, ComSub.ICallBack back) {
        // The msg_change marker is written to Cache before the request is sent, so it is set
        // whether or not the server call succeeds; applyforgroup and handlerFri do the same.
        Cache.create().put("msg_change", "change");
        MapPrams params = new MapPrams()//
                .put("friendid", friendId).put("type", type);
        HttpProvider.instance().getPost()//
                .handlefriend(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(21));
    }

    /**
     * 群申请入群
     *
     * @param groupId 群Id
     * @param memberid 群主Id
     * @param back    回调
     */
    public void applyforgroup(String groupId, String memberid, ComSub.ICallBack back) {
        Cache.create().put("msg_change", "change");
        // memberid is sent under the key creator, not memberid; the Cache marker is again written
        // before the call, and the reply is tagged 22.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId).put("creator", memberid);
        HttpProvider.instance().getPost()//
                .applyforgroup(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(22));
    }


    /**
     * 登陆
     *
     * @param isThird  是否是第三方登录 1QQ 0微信
     * @param openId   第三方openid
     * @param qqName   QQ信息，仅QQ登录时提交
     */
    public void login(final String tel, final String pwd, int isThird, final String openId, final String qqName, ComSub.ICallBack back, OnBean<LoginBean> onBean) {
        // Phone and password are sent in every case; the branches below then put both openid keys,
        // so each login carries qq_openid and wechat_openid.
        MapPrams params = new MapPrams(0).put("telephone", tel)//
                .put("password", pwd);
        // isThird 0 puts openId under wechat_openid and blanks qq_openid. isThird 1 puts openId
        // under qq_openid, adds the QQ name and blanks wechat_openid. Any other value, e.g. 2,
        // blanks both, so the login rests on phone and password alone.
        if (isThird == 0) {
            params.put("qq_openid", "").put("wechat_openid", openId);
        } else if (isThird == 1) {
            params.put("qq_openid", openId).put("qq", qqName).put("wechat_openid", "");
        } else {
            params.put("qq_openid", "").put("wechat_openid", "");
        }
        // The reply is given LoginBean under tag 15 and reaches the OnBean listener through
        // Request.
        new Request<>(back).setOnBean(onBean).setClazz(LoginBean.class).setTag(15).execute(HttpProvider.instance().getPost().login(params.getParams()));
    }

    /**
     * 获取消息
     */
    public void getNotices(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters; the reply is read from key notice as a NoticeBean under tag 8.
        HttpProvider.instance().getPost().getNotices(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ComSub(back).setTag(8).setClazz(NoticeBean.class).setKey("notice"));
    }


    /**
     * 第三方登录
     */
    public void loginThird(final String qq_openid, final String wx_openid, String wx_unionid, ComSub.ICallBack back) {
        // The QQ openid, WeChat openid and unionid are all sent as given; the reply is given
        // LoginBean under tag 55.
        final MapPrams params = new MapPrams().put("qq_openid", qq_openid)//
                .put("unionid", wx_unionid).put("wechat_openid", wx_openid);
        HttpProvider.instance().getPost().loginThird(params.getParams()).subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(55).setClazz(LoginBean.class));
    }

    public void loginThird(final String qq_openid, ComSub.ICallBack back, OnBean<LoginBean> onBean) {
        // QQ-only variant: wechat_openid is forced to an empty string and no unionid key is sent;
        // it uses the same tag 55 and LoginBean, delivered to OnBean.
        final MapPrams params = new MapPrams().put("qq_openid", qq_openid).put("wechat_openid", "");
        new Request<>(back).setOnBean(onBean).setClazz(LoginBean.class).setTag(55).execute(HttpProvider.instance().getPost().loginThird(params.getParams()));
    }

    /**
     * 微信绑定
     */
    public void getWxOpenid(ComSub.ICallBack back) {
        // Built with MapPrams(0) and no further values; the reply is tagged 60.
        MapPrams params = new MapPrams(0);
        HttpProvider.instance().getPost().getWxOpenid(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(60));
    }

    /**
     * 处理好友请求
     */
    public void handlerFri(String id, int type, ComSub.ICallBack back) {
        // Writes the same msg_change marker as handlefriend before sending, with identical
        // parameters, but calls the handlerFri endpoint and answers with tag 14 instead of 21.
        Cache.create().put("msg_change", "change");
        MapPrams params = new MapPrams().put("friendid", id).put("type", type);
        HttpProvider.instance().getPost()//
                .handlerFri(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(14));
    }

    /**
     * 获取最新群公告
     *
     * @param back 回调
     */
    public void getGpNotice(ComSub.ICallBack back) {
        // MapPrams(0) with no values; results are GpNoticeBean items in array mode under key
        // groupnotice, tag 36.
        MapPrams params = new MapPrams(0);
        HttpProvider.instance().getPost()//
                .getGpNotice(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(36).setArrayClass().setClazz(GpNoticeBean.class).setKey("groupnotice"));
    }

    /**
     * 获取待审批成员
     *
     * @param groupId 群Id
     * @param back    回调
     */
    public void getApplyList(String groupId, ComSub.ICallBack back) {
        // Only groupId is sent; pending applicants come back as ApplyBean items under key
        // applylist, tag 37.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId);
        HttpProvider.instance().getPost()//
                .getApplyList(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(37).setArrayClass().setClazz(ApplyBean.class).setKey("applylist"));
    }

    /**
     * 已读消息
     */
    public void handleGpNotice(String groupId, ComSub.ICallBack back) {
        MapPrams params = new MapPrams()//
                .put("groupid", groupId);
        HttpProvider.instance().getPost()//
                .handleGpNotice(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(37).setArrayClass().setClazz(ApplyBean.class).setKey("applylist"));
    }

    /**
     * 群主审核成员
     *
     * @param groupId   群Id
     * @param memberids 群成员Id
     * @param back      回调
     */
    public void apprGpApply(String groupId, JSONArray memberids, ComSub.ICallBack back) {
        // memberids goes out under targetids, so one call covers every listed applicant of
        // groupId; tag 38.
        MapPrams params = new MapPrams()//
                .put("groupid", groupId).put("targetids", memberids);
        HttpProvider.instance().getPost()//
                .apprGpApply(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(38));
    }

    /**
     * 获取群信息
     *
     * @param id 群Id
     */
    public void getGpinfo(String id, ComSub comSub) {
        // Takes a ComSub the caller has already configured, so tag, class and key are chosen
        // outside; the overload below supplies one with only tag 24 set.
        MapPrams params = new MapPrams().put("groupid", id);
        HttpProvider.instance().getPost().getGpinfo(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(comSub);
    }

    /**
     * Wraps the plain callback in a ComSub tagged 24, the same tag createGp uses.
     */
    public void getGpinfo(String id, ComSub.ICallBack iCallBack) {
        getGpinfo(id, new ComSub(iCallBack).setTag(24));
    }

    /**
     * 商品列表或二级分类下商品内容
     *
     * @param categoryid 分类id
     * @param FlagID     类型
     * @param offset     起始索引
     * @param back       回调
     */
    public void getPrdList(String categoryid, int FlagID, int offset, ComSub.ICallBack back) {
        // FlagID is sent as type and offset as an int; the reply is a ProduBean list under key
        // prdlist with tag 11.
        MapPrams params = new MapPrams().put("categoryid", categoryid)//
                .put("type", FlagID)//
                .put("offset", offset);
        HttpProvider.instance().getPost()//
                .getPrdList(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setTag(11).setArrayClass().setKey("prdlist"));
    }

    /**
     * 商品列表或二级分类下商品内容
     */
    public void getColList(String categoryid, int FlagID, int offset, ComSub.ICallBack back) {
        // Same parameters and the same ComSub settings as getPrdList (tag 11, key prdlist), sent
        // to the getColList endpoint instead.
        MapPrams params = new MapPrams().put("categoryid", categoryid)//
                .put("type", FlagID)//
                .put("offset", offset);
        HttpProvider.instance().getPost()//
                .getColList(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setTag(11).setArrayClass().setKey("prdlist"));
    }

    /**
     * 排行榜
     *
     * @param categoryid 分类id
     * @param offset     偏移量
     * @param back       回调
     */
    public void getRankPrdList(String categoryid, final int offset, ComSub.ICallBack back) {
        // No type is sent, only category and offset; the ProduBean list comes from key prdlist
        // under tag 12.
        MapPrams params = new MapPrams().put("categoryid", categoryid)//
                .put("offset", offset);
        HttpProvider.instance().getPost()//
                .getRankPrdList(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setTag(12).setArrayClass().setKey("prdlist"));
    }

    /***
     * 猜你喜欢
     *
     * @param id    商品id
     * @param index 偏移量
     * @param back  回调
     */
    public void findSimilar(String id, int index, ComSub.ICallBack back) {
        // Built with MapPrams(0); index is sent as offset, and the list comes from key
        // similarprdlist with no tag set.
        MapPrams params = new MapPrams(0).put("productid", id)//
                .put("offset", index);
        HttpProvider.instance().getPost()//
                .findSimilar(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setClazz(ProduBean.class).setArrayClass().setKey("similarprdlist"));
    }

    /**
     * 获取失效商品
     *
     * @param back 回调
     */
    public void getInvalids(ComSub.ICallBack back) {
        // MapPrams(0) with no values; results are InvalidBean items in array mode under key
        // invalidprdlist, tag 9.
        MapPrams params = new MapPrams(0);
        HttpProvider.instance().getPost()//
                .getInvalids(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(9).setClazz(InvalidBean.class).setArrayClass().setKey("invalidprdlist"));
    }

    /**
     * 校验支付密码
     *
     * @param pwd  支付密码
     * @param back 回调
     */
    public void checkMoneyPwdOk(final String pwd, ComSub.ICallBack back) {
        // The payment password is sent as pwd; the reply is tagged 46 with no class.
        MapPrams params = new MapPrams().put("pwd", pwd);
        HttpProvider.instance().getPost()//
                .checkMoneyPwdOk(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(46));
    }

    /**
     * 获取消息推送
     *
     * @param back 回调
     */
    public void getPush(int offset, ComSub.ICallBack back) {
        // offset is sent as an int; PushBean items come from key pushlist under tag 10.
        MapPrams params = new MapPrams().put("offset", offset);
        HttpProvider.instance().getPost()//
                .getPush(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(10).setClazz(PushBean.class).setArrayClass().setKey("pushlist"));
    }

    /**
     * 移除推送
     *
     * @param pushBeen getpush接口返回的消息推送列表
     * @param back     回调
     */
    public void removePush(List<PushBean> pushBeen, ComSub.ICallBack back) {
        // Only each push's itemid is collected, in list order; an empty list still sends an empty
        // itemids array, and a null list throws NullPointerException at the loop.
        JSONArray jsonArray = new JSONArray();
        for (PushBean pushBean : pushBeen) {
            jsonArray.put(pushBean.getItemid());
        }
        MapPrams params = new MapPrams().put("itemids", jsonArray);
        HttpProvider.instance().getPost()//
                .removePush(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(61));
    }

    /**
     * 校验验证码
     *
     * @param code  验证码code
     * @param phone 手机号
     * @param back  回调
     */
    public void checkCode(final String code, String phone, ComSub.ICallBack back) {
        // Built with MapPrams(0); code and phone number are checked together and the reply is
        // tagged 18.
        MapPrams params = new MapPrams(0).put("code", code).put("telephone", phone);
        HttpProvider.instance().getPost()//
                .checkCode(params.getParams())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(18));
    }

    /**
     * 获取验证码
     */
    public void getAuthCode(String phone, int flag, ComSub.ICallBack back) {
        // flag 0 and 1 build with MapPrams(0) and call getAuthCode_zhuce and getAuthCode_mima;
        // flag 2 uses the no-argument MapPrams and calls getAuthCode_zijin. Any other flag, such
        // as 3, sends nothing and the callback is never invoked. All three branches answer with
        // tag 103.
        if (flag == 0) {
            MapPrams params = new MapPrams(0).put("mobile", phone);
            HttpProvider.instance().getPost().getAuthCode_zhuce(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ComSub(back).setTag(103));
        } else if (flag == 1) {
            MapPrams params = new MapPrams(0).put("mobile", phone);
            HttpProvider.instance().getPost().getAuthCode_mima(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ComSub(back).setTag(103));
        } else if (flag == 2) {
            MapPrams params = new MapPrams().put("mobile", phone);
            HttpProvider.instance().getPost().getAuthCode_zijin(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ComSub(back).setTag(103));
        }
    }

    /**
     * 获取验证码
     */
    public void getAuthCode(String phone, int flag, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        // Always built with MapPrams(0); customerid from HUApp.getCustId() is added only when flag
        // is 1.
        MapPrams params = new MapPrams(0).put("mobile", phone);
        if (flag == 1) params.put("customerid", HUApp.getCustId());
        // flag 0 selects getAuthCode_zhuce and flag 1 getAuthCode_mima; every other value falls
        // through to getAuthCode_zijin. Unlike the ComSub overload, a flag of 3 therefore still
        // sends a request. isCache() is set as well, and the tag stays 103.
        new Request<>(back).setOnBean(onBean).isCache().setTag(103)
                .execute(flag == 0 ? HttpProvider.instance().getPost().getAuthCode_zhuce(params.getParams()) : flag == 1 ? HttpProvider.instance().getPost().getAuthCode_mima(params.getParams()) : HttpProvider.instance().getPost().getAuthCode_zijin(params.getParams()));
    }

    /**
     * 找回密码
     */
    public void getFindPwd(final String phone, final String pwd, final String yzm, String code, ComSub.ICallBack back) {
        // yzm is sent as smsid and code as regcode together with the phone and the new password;
        // tag 104.
        MapPrams params = new MapPrams(0).put("telephone", phone)//
                .put("password", pwd).put("smsid", yzm)//
                .put("regcode", code);
        HttpProvider.instance().getPost().getFindPwd(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(104));
    }

    /**
     * 批量获取用户/群信息
     */
    public void getConver(final JSONArray jsonArray, final JSONArray jsonArray2, ComSub.ICallBack back) {
        // ComSub variant of the Request getConver: same two arrays, put with separate calls, with
        // ConBean under tag 31 instead of 17.
        MapPrams params = new MapPrams();
        params.put("personids", jsonArray);
        params.put("groupids", jsonArray2);
        HttpProvider.instance().getPost()
                .getConver(params.getParams())
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(31).setClazz(ConBean.class));
    }

    /**
     * 检测验证码是否正确
     */
    public void TestCode(String phone, String yzm, String code, ComSub.ICallBack back) {
        // Uses the same smsid and regcode mapping as getFindPwd but sends no password; tag 106.
        MapPrams params = new MapPrams(0).put("telephone", phone)//
                .put("smsid", yzm).put("regcode", code);
        HttpProvider.instance().getPost().TestCode(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(106));

    }

    /**
     * 提交注册信息
     */
    public void register(LoginBean loginBean, int require, String code, String pcode, String altInviteCode, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        // The third-party fields start as empty strings, so when require is neither 0 nor 1 they
        // are all sent blank.
        String wx_openid = "", qq_openid = "",  nickName = "", head_url = "";
        // require 0 reads the WeChat id stored in Cache under wxid, and 1 reads the QQ id under
        // qqid; at most one of the two openids is filled.
        if (require == 0)
            wx_openid = Cache.create().get("wxid");
        else if (require == 1)
            qq_openid = Cache.create().get("qqid");
        // In either third-party case the cached name and imgurl are sent and also written into the
        // caller's loginBean, so that bean is changed as a side effect.
        if (require == 0 || require == 1) {
            nickName = Cache.create().get("name");
            head_url = Cache.create().get("imgurl");
            loginBean.setNickname(nickName);
            loginBean.setHeadurl(head_url);
        }
        // Phone and password come from loginBean, and code is sent under validate; altInviteCode
        // is put first under invitecode.
        MapPrams params = new MapPrams(0).put("telephone", loginBean.getPhone())//
                .put("password", loginBean.getPwd()).put("validate", code)//
                .put("qq_openid", qq_openid)//
                .put("wechat_openid", wx_openid)//
                .put("headurl", head_url)//
                .put("nickname", nickName)//
                .put("invitecode", altInviteCode);
        // pcode is put under the same invitecode key after altInviteCode, so when pcode is
        // non-empty it is the value put last.
        if (!StringUtil.isEmpty(pcode))
            params.put("invitecode", pcode);
        // No class is set, so the OnBean listener receives the raw JSONObject under tag 105.
        new Request<>(back).setOnBean(onBean).setTag(105).execute(HttpProvider.instance().getPost().register(params.getParams()));
    }

    /**
     * 获取个人信息
     */
    public void getmyInfo(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost().getmyInfo(params.getParams()).subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new ComSub(back).setTag(107).setClazz(MyInfoBean.class));
    }

    /**
     * 获取账单列表
     */
    public void getBillList(final String date, final int page, ComSub.ICallBack back, OnBean<BillBean> onBean) {
        // date is passed as a string and page as an int; the reply is given BillBean under tag 68.
        MapPrams params = new MapPrams().put("date", date).put("page", page);
        new Request<>(back).setOnBean(onBean).setClazz(BillBean.class).setTag(68).execute(HttpProvider.instance().getPost().getBillList(params.getParams()));
    }

    /**
     * 根据id获取产品列表
     */
    public void getProductList(String strId, int page, int type, ComSub.ICallBack back, OnList<ProduBean> onList) {
        // Pages with page instead of offset; the ProduBean list from key prdlist reaches the
        // OnList listener under tag 72.
        MapPrams params = new MapPrams().put("categoryid", strId)//
                .put("page", page).put("type",type);
        new Request<>(back).setOnList(onList).setClazz(ProduBean.class).setKey("prdlist").setArrayClass().setTag(72).execute(HttpProvider.instance().getPost().getProductList(params.getParams()));
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String strId, String status, ComSub.ICallBack back, OnBean<OrderDetailBean> onBean) {
        // order_id and status both go out as strings; the reply is read from key order as an
        // OrderDetailBean under tag 71.
        MapPrams params = new MapPrams().put("order_id", strId).put("status", status);
        new Request<>(back).setOnBean(onBean).setClazz(OrderDetailBean.class).setKey("order").setTag(71).execute(HttpProvider.instance().getPost().getOrderDetail(params.getParams()));
    }

    /**
     * 余额展示的月信息
     */
    public void getMonthBillInfo(String month, ComSub.ICallBack back, OnBean<MonthBillBean> onBean) {
        // The month string is sent under date; the reply is a MonthBillBean under tag 70.
        MapPrams params = new MapPrams().put("date", month);
        new Request<>(back).setOnBean(onBean).setClazz(MonthBillBean.class).setTag(70).execute(HttpProvider.instance().getPost().getMonthBillInfo(params.getParams()));
    }


    /**
     * 获取账单详情
     */
    public void getBillDetail(String id, ComSub.ICallBack back, OnBean<BillDetailBean> onBean) {
        // The id is sent as record_id; the reply becomes a BillDetailBean under tag 69.
        MapPrams params = new MapPrams().put("record_id", id);
        new Request<>(back).setOnBean(onBean).setClazz(BillDetailBean.class).setTag(69).execute(HttpProvider.instance().getPost().getBillDetail(params.getParams()));
    }


    /**
     * 我的信息
     */
    public void getMineInfo(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters, and only tag 108 is set, with no class.
        HttpProvider.instance().getPost().getMineInfo(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(108));
    }

    /**
     * @param header   //头像
     * @param nickname //昵称
     * @param realname //真实名字
     * @param tel      //电话
     * @param idcard   //身份证
     */
    public void ModifyMineInfo(String header, String nickname, String realname, String tel, String idcard, ComSub.ICallBack back) {
        // card becomes an empty string whenever StringUtil.isEmpty reports idcard empty, so that
        // case always sends ""; the other fields pass through as given; tag 109.
        MapPrams params = new MapPrams().put("headurl", header)//
                .put("nickname", nickname).put("realname", realname)//
                .put("telephone", tel).put("card", StringUtil.isEmpty(idcard) ? "" : idcard);
        HttpProvider.instance().getPost().ModifyMineInfo(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(109));

    }


    /**
     * 我的购买
     */
    public void getMyOrder(final int offset, int status, ComSub.ICallBack back) {
        // offset and status are ints; MyOrderBean items come from key data under tag 110, the same
        // class and key getMySales uses with tag 111.
        MapPrams params = new MapPrams().put("offset", offset).put("status", status);
        HttpProvider.instance().getPost().getMyOrder(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(110).setClazz(MyOrderBean.class).setArrayClass().setKey("data"));
    }

    /**
     * 我的销售
     */
    public void getMySales(int offset, int status, ComSub.ICallBack back) {
        // Same parameters and result settings as getMyOrder, sent to getMySales with tag 111.
        MapPrams params = new MapPrams().put("offset", offset).put("status", status);
        HttpProvider.instance().getPost().getMySales(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(back).setTag(111).setClazz(MyOrderBean.class).setArrayClass().setKey("data"));

    }

    /**
     * 有收益订单
     */
    public void getMyBill(int year, int month, ComSub.ICallBack back) {
        // year and month are separate ints; MyOrderBean items come from key list under tag 40.
        MapPrams params = new MapPrams().put("year", year).put("month", month);
        HttpProvider.instance().getPost().getMyBill(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(40).setClazz(MyOrderBean.class).setArrayClass().setKey("list"));

    }

    /**
     * 添加/编辑地址
     */
    public void addMyAddr(int flag, AddrSetBean bean, ComSub.ICallBack back) {
        // flag 1 edits the address identified by bean.getId() through updateaddress; any other
        // flag creates one through addMyAddr without address_id. Both branches answer with tag 30.
        if (flag == 1) {
            // The phone number goes under custom_field and the detail address under address_1;
            // idcard is added only when the card is non-empty.
            MapPrams params = new MapPrams().put("address_id", bean.getId()).put("firstname", bean.getNickname())//
                    .put("custom_field", bean.getTelephone()).put("country_id", bean.getCountry_id()).put("zone_id", bean.getZone_id())//
                    .put("city", bean.getCity()).put("is_dentify", bean.getIs_dentify()).put("address_1", bean.getDetailaddr()).put("def", bean.getDef());
            if (!StringUtil.isEmpty(bean.getCard()))
                params.put("idcard", bean.getCard());
            HttpProvider.instance().getPost().updateaddress(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(30));
        } else {
            // Same field mapping as the edit branch, without address_id; idcard again appears only
            // for a non-empty card.
            MapPrams params = new MapPrams().put("firstname", bean.getNickname())//
                    .put("custom_field", bean.getTelephone()).put("country_id", bean.getCountry_id()).put("zone_id", bean.getZone_id())
                    .put("zone_id", bean.getZone_id()).put("city", bean.getCity()).put("is_dentify", bean.getIs_dentify()).put("address_1", bean.getDetailaddr())
                    .put("def", bean.getDef());
            if (!StringUtil.isEmpty(bean.getCard()))
                params.put("idcard", bean.getCard());
            HttpProvider.instance().getPost().addMyAddr(params.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(30));

        }
    }


    /**
     * 获取收货地址列表
     */
    public void getAddressList(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters; AddrBean items come from key list under tag 112.
        HttpProvider.instance().getPost().getAddressList(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new ComSub(back).setTag(112).setClazz(AddrBean.class).setArrayClass().setKey("list"));
    }

    /**
     * 调用微信支付
     */
    public void getWxpay(String ids, String total, String money, String leftMoney, ComSub.ICallBack back) {
        // The money argument is sent as money_pwd and leftMoney as left_money, alongside orderids
        // and total; the reply is a WxPayVO under tag 48.
        MapPrams params = new MapPrams().put("orderids", ids).put("total", total).put("money_pwd", money).put("left_money", leftMoney);
        HttpProvider.instance().getPost().getWxpay(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(back).setTag(48).setClazz(WxPayVO.class));
    }


    /**
     * 余额+微信+ 微信准备信息
     */
    public void payWxAndOther(String ids, String total, String money, String leftMoney, ComSub.ICallBack back, OnBean<WxPayVO> onBean) {
        // Same parameters, endpoint and tag as getWxpay, but run through Request with an OnBean
        // listener for the WxPayVO.
        MapPrams params = new MapPrams().put("orderids", ids).put("total", total).put("money_pwd", money).put("left_money", leftMoney);
        new Request<>(back).setOnBean(onBean).setClazz(WxPayVO.class).setTag(48).execute(HttpProvider.instance().getPost().getWxpay(params.getParams()));
    }


    /**
     * 微信支付成功回调
     */
    public void payWxSucc(String ids, ComSub.ICallBack back) {
        // ids is sent as transaction_id; the reply is given WxPayVO under tag 58.
        MapPrams params = new MapPrams().put("transaction_id", ids);
        HttpProvider.instance().getPost().payWxSucc(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(58).setClazz(WxPayVO.class));
    }

    /**
     * 申请退款
     */
    public void applyreturn(String ids, String remark, ComSub.ICallBack back) {
        // remark is sent under reason; tag 50.
        MapPrams params = new MapPrams().put("orderid", ids).put("reason", remark);
        HttpProvider.instance().getPost().applyreturn(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(50));
    }

    /**
     * 商家提醒发货
     */
    public void remindsend(String ids, String storeid, ComSub.ICallBack back) {
        // storeid and orderid are both sent; the reply is tagged 50.
        MapPrams params = new MapPrams().put("storeid", storeid).put("orderid", ids);
        HttpProvider.instance().getPost().remindsend(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(50));
    }

    /**
     * 关闭交易
     */
    public void closeOrder(String ids, ComSub.ICallBack back) {
        // Only the order id; tag 52.
        MapPrams params = new MapPrams().put("orderid", ids);
        HttpProvider.instance().getPost().closeOrder(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(52));
    }

    /**
     * 消息全部已读
     */
    public void handleallmsg(int type, ComSub.ICallBack back) {
        // Unlike handleallNotice, this variant passes the caller's callback, so the reply arrives
        // under tag 54.
        MapPrams params = new MapPrams().put("type", type);
        HttpProvider.instance().getPost().handleallmsg(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(54));

    }

    /**
     * 删除订单/取消订单
     */
    public void delOrder(String ids, int type, ComSub.ICallBack back) {
        // type is forwarded unchanged with the order id; tag 53.
        MapPrams params = new MapPrams().put("orderid", ids).put("type", type);
        HttpProvider.instance().getPost().delOrder(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(53));

    }


    /**
     * 获取银行列表
     */
    public void getBankList(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters; the reply has no class and is tagged 113.
        HttpProvider.instance().getPost().getBankList(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(113));

    }

    /**
     * 删除收货地址
     */
    public void DelAddress(String ids, ComSub.ICallBack back) {
        // The id is sent as address_id; tag 116.
        MapPrams params = new MapPrams().put("address_id", ids);
        HttpProvider.instance().getPost().DelAddress(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(116));

    }

    /**
     * 修改默认收货地址
     */
    public void updateDefAddr(String ids, ComSub.ICallBack back) {
        // Sends address_id for the address to mark as default; tag 47.
        MapPrams params = new MapPrams().put("address_id", ids);
        HttpProvider.instance().getPost().updateDefAddr(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(47));
    }

    /**
     * 我的收藏
     */
    public void getMineCollectList(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters; the reply is given CillecInfoBean under tag 117.
        HttpProvider.instance().getPost().getMineCollectList(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(117).setClazz(CillecInfoBean.class));
    }

    /**
     * 删除收藏
     */
    public void DelCollect(String ids, ComSub.ICallBack back) {
        // ids is sent under productid; tag 118.
        MapPrams params = new MapPrams().put("productid", ids);
        HttpProvider.instance().getPost().DelCollect(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(118));

    }

    /**
     * 删除所有收藏
     */
    public void DelCollectList(ComSub.ICallBack back) {
        // No parameters; tag 119.
        MapPrams params = new MapPrams();
        HttpProvider.instance().getPost().DelCollectList(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(119));

    }


    /**
     * 检测是否已经设置过支付密码
     */
    public void isSetMoney(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // Passes HUApp.getCustId() directly as the endpoint's argument; the reply is tagged 120.
        HttpProvider.instance().getPost().isSetMoney(HUApp.getCustId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(120));
    }

    /**
     * 设置支付密码
     */
    public void isSetMoneyPwdOk(String phone, String pwd, String code, ComSub.ICallBack back) {
        // The phone goes out as mobile with the new password and the code; tag 121.
        MapPrams params = new MapPrams().put("mobile", phone).put("pwd", pwd).put("code", code);
        HttpProvider.instance().getPost().isSetMoneyPwdOk(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(121));

    }

    /**
     * 提交推送客户端id
     */
    public void submitcid(String cid, ComSub.ICallBack back) {
        // The client id is sent under clientid; tag 102.
        MapPrams params = new MapPrams().put("clientid", cid);
        HttpProvider.instance().getPost().submitcid(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(102));
    }

    /**
     * 余额支付
     */
    public void payOnlyMoney(String price, String pwd, String ids, ComSub.ICallBack back) {
        // Price, password and order ids all go out as strings under price, money_pwd and orders;
        // tag 49.
        MapPrams params = new MapPrams().put("price", price).put("money_pwd", pwd).put("orders", ids);
        HttpProvider.instance().getPost().payOnlyMoney(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(49));
    }

    public void payOnlyMoney(String price, String pwd, String ids, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        MapPrams params = new MapPrams().put("price", price).put("money_pwd", pwd).put("orders", ids);
        // Same parameters and tag 49 as the ComSub overload above, with the raw JSONObject going
        // to OnBean.
        new Request<>(back).setOnBean(onBean).setTag(49).execute(HttpProvider.instance().getPost().payOnlyMoney(params.getParams()));
    }


    /**
     * 我的余额
     */
    public void getMyCash(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // ComSub counterpart of the Request getMyCash, with the same tag 122 and CashBean.
        HttpProvider.instance().getPost().getMyCash(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(back).setTag(122).setClazz(CashBean.class));
    }

    /**
     * 获取新品
     */
    public void getGoogSelect(ComSub.ICallBack back) {
        MapPrams params = new MapPrams();
        // No parameters; the ProduBean list comes from key newprdlist under tag 134.
        HttpProvider.instance().getPost().getGoogSelect(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(back).setTag(134).setClazz(ProduBean.class).setArrayClass().setKey("newprdlist"));
    }

    /**
     * 查询物流
     */
    public void CheckTransport(String comp, String order_id, ComSub.ICallBack back) {
        // comp goes out as com and order_id as num; tag 123.
        MapPrams params = new MapPrams().put("com", comp).put("num", order_id);
        HttpProvider.instance().getPost().CheckTransport(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(123));
    }

    /**
     * 代理：获取代理链接
     */
    public void getAgentLink(boolean useCache, ComSub.ICallBack back, OnBean<JSONObject> onBean) {
        MapPrams params = new MapPrams();
        // useCache is given to the Request constructor only, with no isCache() call; the raw
        // JSONObject arrives under tag 132.
        new Request<>(back, useCache).setOnBean(onBean).setTag(132)
                .execute(HttpProvider.instance().getPost().getAgentLink(params.getParams()));
    }

    /**
     * 评论订单
     */
    public void CommentOrder(String content, int rating, String orderid, String prd_id, JSONArray jsonArray, int is_anon, ComSub
            .ICallBack back) {
        // The rating is sent as star and is_anon as isanon, both ints.
        MapPrams params = new MapPrams().put("cmtcontent", content).put("productid", prd_id)
                .put("star", rating).put("orderid", orderid).put("isanon", is_anon);
        // cmtimgs is added only for a non-null array, so an empty array is still sent while null
        // leaves the key out; tag 126.
        if (jsonArray != null)
            params.put("cmtimgs", jsonArray);
        HttpProvider.instance().getPost().CommentOrder(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(126));
    }

    /**
     * 追加评论
     */
    public void CommentOrderAgain(String content, String orderid, String prd_id, JSONArray jsonArray, ComSub.ICallBack back) {
        // Same as CommentOrder without star and isanon; cmtimgs follows the same null rule and the
        // tag is again 126.
        MapPrams params = new MapPrams().put("cmtcontent", content).put("productid", prd_id)
                .put("orderid", orderid);
        if (jsonArray != null)
            params.put("cmtimgs", jsonArray);
        HttpProvider.instance().getPost().CommentOrderAgain(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(126));
    }

    /**
     * 确认收货
     */
    public void confirRecipt(String ids, int is_sales, ComSub.ICallBack back) {
        MapPrams params = new MapPrams().put("orderid", ids).put("is_sale", is_sales);
        // is_sales is sent under is_sale; tag 62.
        HttpProvider.instance().getPost().confirRecipt(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(62));
    }

    /**
     * 获取退货详情
     */
    public void RefundDetails(String ids, ComSub.ICallBack back) {
        MapPrams params = new MapPrams().put("orderid", ids);
        // The order id is sent; the reply is given RefundBean under tag 127.
        HttpProvider.instance().getPost().RefundDetails(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(127).setClazz(RefundBean.class));
    }

    /**
     * 验证身份证的真实性
     */
    public void certiCardName(String name, String card, ComSub.ICallBack back) {
        MapPrams params = new MapPrams().put("name", name).put("card", card);
        // Name and card are sent; the ComSub gets only the callback, with no tag or class.
        HttpProvider.instance().getPost().certiCardName(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back));
    }


    /**
     * 获取热销商品
     */
    public void getHotPrd(String categoryid, int FlagID, int offset, ComSub.ICallBack back, OnList<ProduBean> onList) {
        MapPrams params = new MapPrams().put("categoryid", categoryid)//
                .put("type", FlagID)//
                .put("offset", offset);
        // No tag is set; the ProduBean list from key prdlist reaches the OnList listener.
        new Request<>(back).setOnList(onList).setArrayClass().setClazz(ProduBean.class).setKey("prdlist").execute(HttpProvider.instance().getPost().getHotPrd(params.getParams()));

    }

    /**
     * 物流详情
     */
    public void getLogistic(String id, ComSub.ICallBack back) {
        MapPrams params = new MapPrams().put("num", id);
        // The id is sent as num; the reply is given LogisticsBean under tag 128.
        HttpProvider.instance().getPost().getLogistic(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(128).setClazz(LogisticsBean.class));
    }

    /**
     * 余额提现
     *
     * @param type  提现类型
     */
    public void takeMoney(int type, String money, String count, String pwd, String name, ComSub.ICallBack back) {
        // type becomes a String, count goes under account and pwd under password; tag 129.
        MapPrams params = new MapPrams().put("type", type + "").put("money", money).put("account", count)
                .put("password", pwd).put("name", name);
        HttpProvider.instance().getPost().takeMoney(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(129));
    }

    /**
     * 绑定微信
     */
    public void bindqqorWet(String wechatName, String wechatId, String unionId, ComSub.ICallBack back) {
        // qq and qq_openid are sent as empty strings, so only the WeChat name, openid and unionid
        // carry values; tag 59.
        MapPrams params = new MapPrams().put("qq", "").put("qq_openid", "").put("wechat", wechatName)
                .put("unionid", unionId).put("wechat_openid", wechatId);
        HttpProvider.instance().getPost().bindqqorWet(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(59));

    }

    /**
     * 获取提现列表
     */
    public void tackMoneyList(int offset, ComSub.ICallBack back) {
        MapPrams params = new MapPrams().put("offset", offset);
        // offset is an int; TiXianBean items come from key withdraw_cash under tag 115.
        HttpProvider.instance().getPost().tackMoneyList(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(115).setClazz(TiXianBean.class).setArrayClass().setKey("withdraw_cash"));

    }

    /**
     * 检测版本
     */
    public void checkVersion(int version, ComSub.ICallBack back) {
        MapPrams params = new MapPrams(0).put("version", version);
        // Built with MapPrams(0); the version int is sent and the reply becomes a VersionBean
        // under tag 130.
        HttpProvider.instance().getPost().checkVersion(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(130).setClazz(VersionBean.class));

    }

    /**
     * 意见反馈
     */
    public void feedBack(String pas, String tel, JSONArray imgs, ComSub.ICallBack back) {
        // pas goes out as content and tel as name; the reply is tagged 131.
        MapPrams params = new MapPrams().put("content", pas).put("name", tel);
        // imageUrls is added only for a non-null array, so null omits the key while an empty array
        // is still sent.
        if (imgs != null) {
            params.put("imageUrls", imgs);
        }
        HttpProvider.instance().getPost().feedBack(params.getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComSub(back).setTag(131));

    }
}
