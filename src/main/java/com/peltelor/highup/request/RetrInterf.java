/*
 * Declares the app's HTTP API as a Retrofit service interface, with one abstract method per server
 * endpoint and no state of its own. A Retrofit instance builds the implementation, and its base
 * URL, body converter and call adapter fix where requests go and how replies come back. All
 * methods but one POST a form-encoded body built from either named @Field parameters or a
 * caller-filled map, and each returns an RxJava 1 Observable of JSONObject. The single GET sends
 * its values as URL query parameters. Several endpoints are reachable through more than one
 * method, so renaming a path may affect other callers.
 */
package com.peltelor.highup.request;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Because every return type is Observable<JSONObject>, the creating Retrofit instance needs an
 * RxJava 1 call adapter and a converter that yields org.json JSONObject, or the method fails when
 * first used. Each returned Observable is cold: nothing goes over the network until it is
 * subscribed, and each new subscription sends a fresh request, so subscribing twice posts twice.
 */
public interface RetrInterf {
    /**
     * Shares its path with findSimilar below; this form fixes the body to a single customerid
     * field. Since the parameter is a primitive int it can never be null, so the field is always
     * present in the body.
     */
    @POST("api1/cart/findsimilar")
    @FormUrlEncoded
    Observable<JSONObject> getSimilarShop(
            @Field("customerid") int customerid
    );

    @POST("api1/cart/findsimilar")
    @FormUrlEncoded
    Observable<JSONObject> findSimilar(
            @FieldMap Map<String, Object> map
    );

    /**
     * Overloaded with the map-based getPrdDetail further down, and both post to the same path.
     * This form always sends customerid, while a null productid is left out of the body by
     * Retrofit rather than sent as an empty value.
     */
    @POST("api1/product/getprddetail")
    @FormUrlEncoded
    Observable<JSONObject> getPrdDetail(
            @Field("customerid") int id,
            @Field("productid") String productid
    );

    @POST("api1/category/getcategories")
    @FormUrlEncoded
    Observable<JSONObject> getClassBanner(
            @FieldMap Map<String, Object> map
    );


    /**
     * The two int fields are always sent; only categoryid can be dropped, by passing null. The
     * path differs from getPrdList's only in letter case, and it is sent exactly as written, so
     * whether both reach the same handler is up to the server.
     */
    @POST("api1/category/getprdlist")
    @FormUrlEncoded
    Observable<JSONObject> getClassList(
            @Field("categoryid") String categoryid,
            @Field("type") int type,
            @Field("offset") int offset
    );

    /**
     * Like the other send/ calls, it carries only what the caller puts in the map; which fields
     * the server expects is not checked here.
     */
    @POST("api1/send/sendPwd")
    @FormUrlEncoded
    Observable<JSONObject> getAuthCode_zijin(@FieldMap Map<String, Object> map);


    /**
     * Form fields are URL-encoded by Retrofit, so map values may contain spaces or symbols without
     * any escaping by the caller.
     */
    @POST("api1/home/gethomecontent")
    @FormUrlEncoded
    Observable<JSONObject> getHomeContent(
            @FieldMap Map<String, Object> map
    );


    @POST("api1/home/searchkeyword")
    @FormUrlEncoded
    Observable<JSONObject> getSearPrdByKey(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/home/searchproduct")
    @FormUrlEncoded
    Observable<JSONObject> getSearProduct(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/category/index")
    @FormUrlEncoded
    Observable<JSONObject> getSortInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/home/search")
    @FormUrlEncoded
    Observable<JSONObject> getHotSearch(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/home/searchcategory")
    @FormUrlEncoded
    Observable<JSONObject> getSearCate(
            @FieldMap Map<String, Object> map
    );

    /**
     * getPrdList, getClassList and getProductList each target a separate path string;
     * getProductList's path adds a trailing 1 to this one.
     */
    @POST("api1/category/getPrdList")
    @FormUrlEncoded
    Observable<JSONObject> getPrdList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/home/gethotprdlist")
    @FormUrlEncoded
    Observable<JSONObject> getHotPrdlist(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/category/indexactivity")
    @FormUrlEncoded
    Observable<JSONObject> getHotPrd(
            @FieldMap Map<String, Object> map
    );

    /**
     * Map-based overload of getPrdDetail. Java picks between the two overloads from the argument
     * types at compile time, so a caller passing a Map reaches this one and controls every field
     * sent.
     */
    @POST("api1/product/getprddetail")
    @FormUrlEncoded
    Observable<JSONObject> getPrdDetail(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/product/getprdoption")
    @FormUrlEncoded
    Observable<JSONObject> getPrdOption(
            @FieldMap Map<String, Object> map
    );

    /**
     * The cart calls from here to removeAllInvalid all post caller-built maps, so adding or
     * renaming a field needs no change to this interface.
     */
    @POST("api1/cart/productsex")
    @FormUrlEncoded
    Observable<JSONObject> getShopCar(
            @FieldMap Map<String, Object> map
    );


    @POST("api1/product/handlewishlist")
    @FormUrlEncoded
    Observable<JSONObject> handleWish(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/cart/addex")
    @FormUrlEncoded
    Observable<JSONObject> addPrdToShop(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/cart/removeex")
    @FormUrlEncoded
    Observable<JSONObject> removeShopCar(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/cart/removeallinvalid")
    @FormUrlEncoded
    Observable<JSONObject> removeAllInvalid(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/cart/confirmorder")
    @FormUrlEncoded
    Observable<JSONObject> confirmOrder(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/category/getPrdList1")
    @FormUrlEncoded
    Observable<JSONObject> getProductList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/product/getcmtlist")
    @FormUrlEncoded
    Observable<JSONObject> getCmt(
            @FieldMap Map<String, Object> map
    );

    /**
     * Posts to a payment notify path from the client side, using the same form encoding and
     * JSONObject reply as the other calls.
     */
    @POST("api1/payment/alipayNotify")
    @FormUrlEncoded
    Observable<JSONObject> alipay(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/myaddress")
    @FormUrlEncoded
    Observable<JSONObject> getAddressList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/delorder")
    @FormUrlEncoded
    Observable<JSONObject> delOrder(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/confirmrecieveprd")
    @FormUrlEncoded
    Observable<JSONObject> confirRecipt(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/applyreturn")
    @FormUrlEncoded
    Observable<JSONObject> applyreturn(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/closeorder")
    @FormUrlEncoded
    Observable<JSONObject> closeOrder(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/remindsend")
    @FormUrlEncoded
    Observable<JSONObject> remindsend(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/category/getrankprdlist")
    @FormUrlEncoded
    Observable<JSONObject> getRankPrdList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/getmyprofile")
    @FormUrlEncoded
    Observable<JSONObject> getmyInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/upmyinfo")
    @FormUrlEncoded
    Observable<JSONObject> ModifyMineInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/send/checkPhoneCode")
    @FormUrlEncoded
    Observable<JSONObject> checkCode(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/send/checkMoneyPwdOk")
    @FormUrlEncoded
    Observable<JSONObject> checkMoneyPwdOk(
            @FieldMap Map<String, Object> map
    );

    /**
     * MoneyToME and getMyBill post to the same path and differ only in the map the caller passes,
     * while MoneyOutME targets the other path of the pair.
     */
    @POST("api1/customer/moneyoutmeForAnthod")
    @FormUrlEncoded
    Observable<JSONObject> MoneyToME(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/moneytomeForAnthod")
    @FormUrlEncoded
    Observable<JSONObject> MoneyOutME(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/moneyoutmeForAnthod")
    @FormUrlEncoded
    Observable<JSONObject> getMyBill(
            @FieldMap Map<String, Object> map
    );

    /**
     * The only GET. The path already ends in '?', and Retrofit appends appid, secret, code and
     * grant_type after it as query parameters, URL-encoding each value and dropping any argument
     * passed as null. The path is relative like every other one, so it resolves against the base
     * URL of whichever Retrofit instance creates this implementation.
     */
    @GET("access_token?")
    Observable<JSONObject> getData(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    @POST("api1/customer/bindqqorwet")
    @FormUrlEncoded
    Observable<JSONObject> bindqqorWet(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/sel_wxopenid")
    @FormUrlEncoded
    Observable<JSONObject> getWxOpenid(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/selectqqorwet")
    @FormUrlEncoded
    Observable<JSONObject> loginThird(
            @FieldMap Map<String, Object> map
    );



    @POST("api1/send/findPwdSend")
    @FormUrlEncoded
    Observable<JSONObject> getAuthCode_mima(
            @FieldMap Map<String, Object> map
    );

    /**
     * getFindPwd and TestCode post the same path with a map, so the two are interchangeable at the
     * HTTP level.
     */
    @POST("api1/customer/findpwd")
    @FormUrlEncoded
    Observable<JSONObject> getFindPwd(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/findpwd")
    @FormUrlEncoded
    Observable<JSONObject> TestCode(@FieldMap Map<String, Object> map);

    /**
     * Takes a primitive int, so customerid is always sent and a caller cannot omit it.
     */
    @POST("api1/send/is_setMoney")
    @FormUrlEncoded
    Observable<JSONObject> isSetMoney(
            @Field("customerid") int customerid
    );

    @POST("api1/send/checkMoneyPwd")
    @FormUrlEncoded
    Observable<JSONObject> isSetMoneyPwdOk(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/mycash")
    @FormUrlEncoded
    Observable<JSONObject> getMyCash(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/mybankcards")
    @FormUrlEncoded
    Observable<JSONObject> getBankList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/everyDayCome")
    @FormUrlEncoded
    Observable<JSONObject> MoneyDaytoME(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/everyDayOut")
    @FormUrlEncoded
    Observable<JSONObject> MoneyDayOutME(
            @FieldMap Map<String, Object> map
    );

    /**
     * This path starts with api/ rather than api1/. Both prefixes are relative and sit under the
     * same base URL, so the prefix must be kept exactly as written when moving an endpoint.
     */
    @POST("api/customer/mywishlist")
    @FormUrlEncoded
    Observable<JSONObject> getMineCollectList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/deladdress")
    @FormUrlEncoded
    Observable<JSONObject> DelAddress(
            @FieldMap Map<String, Object> map
    );

    @POST("api/order/checkReturnDetail")
    @FormUrlEncoded
    Observable<JSONObject> RefundDetails(
            @FieldMap Map<String, Object> map
    );

    @POST("api/customer/updateaddress")
    @FormUrlEncoded
    Observable<JSONObject> updateaddress(
            @FieldMap Map<String, Object> map
    );

    /**
     * takeMoney and tackMoneyList target separate paths in the customer group.
     */
    @POST("api1/customer/WithdrawCash")
    @FormUrlEncoded
    Observable<JSONObject> takeMoney(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/getWithdrawCashList")
    @FormUrlEncoded
    Observable<JSONObject> tackMoneyList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/send/appregister")
    @FormUrlEncoded
    Observable<JSONObject> getAuthCode_zhuce(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/register")
    @FormUrlEncoded
    Observable<JSONObject> register(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/collectGoods")
    @FormUrlEncoded
    Observable<JSONObject> DelCollectList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/del")
    @FormUrlEncoded
    Observable<JSONObject> DelCollect(@FieldMap Map<String, Object> map);

    /**
     * The payment calls here post caller-built maps, and each reply arrives as the converter's
     * JSONObject with no status check in this interface.
     */
    @POST("api1/payment/onlyMoney")
    @FormUrlEncoded
    Observable<JSONObject> payOnlyMoney(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/payment/Queryorder")
    @FormUrlEncoded
    Observable<JSONObject> payWxSucc(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/payment/getpreItems")
    @FormUrlEncoded
    Observable<JSONObject> getWxpay(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/getpersoninfo")
    @FormUrlEncoded
    Observable<JSONObject> getMineInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/login")
    @FormUrlEncoded
    Observable<JSONObject> login(
            @FieldMap Map<String, Object> map
    );

    @POST("api/home/getHotGoods")
    @FormUrlEncoded
    Observable<JSONObject> getGoogSelect(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/product/getallinvalids")
    @FormUrlEncoded
    Observable<JSONObject> getInvalids(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/product/vote")
    @FormUrlEncoded
    Observable<JSONObject> vote(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/category/getcolprdlist")
    @FormUrlEncoded
    Observable<JSONObject> getColList(
            @FieldMap Map<String, Object> map
    );


    @POST("api1/payment/alipayQueryOrder")
    @FormUrlEncoded
    Observable<JSONObject> alipaySucess(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/payment/alipayForIos")
    @FormUrlEncoded
    Observable<JSONObject> alipayForIos(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/product/sharetofriends")
    @FormUrlEncoded
    Observable<JSONObject> shareCount(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/feedback")
    @FormUrlEncoded
    Observable<JSONObject> feedBack(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/updateMyDefaultaddr")
    @FormUrlEncoded
    Observable<JSONObject> updateDefAddr(
            @FieldMap Map<String, Object> map
    );

    /**
     * Another fixed int field, so the body always holds exactly one customerid entry.
     */
    @POST("api1/customer/getmyfriends")
    @FormUrlEncoded
    Observable<JSONObject> getMyfri(
            @Field("customerid") int customerid
    );

    @POST("api1/customer/getallfriends")
    @FormUrlEncoded
    Observable<JSONObject> getAllfri(
            @FieldMap Map<String, Object> map
    );

    @POST("api/customer/addmyaddr")
    @FormUrlEncoded
    Observable<JSONObject> addMyAddr(
            @FieldMap Map<String, Object> map
    );

    /**
     * handlefriend and handlerFri further down post to the same path with a map.
     */
    @POST("api1/customer/handlefriend")
    @FormUrlEncoded
    Observable<JSONObject> handlefriend(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/realNameAuthentication")
    @FormUrlEncoded
    Observable<JSONObject> certiCardName(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getnotices")
    @FormUrlEncoded
    Observable<JSONObject> getNotices(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/mydefaultAddr")
    @FormUrlEncoded
    Observable<JSONObject> getMyDefultAddr(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getallpush")
    @FormUrlEncoded
    Observable<JSONObject> getPush(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/handleallmsg")
    @FormUrlEncoded
    Observable<JSONObject> handleallmsg(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/removepush")
    @FormUrlEncoded
    Observable<JSONObject> removePush(
            @FieldMap Map<String, Object> map
    );

    /**
     * Returns whatever JSONObject the server sends back; checking its fields is left to the
     * subscriber.
     */
    @POST("api1/payment/isPay")
    @FormUrlEncoded
    Observable<JSONObject> getIsPay(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/submitcid")
    @FormUrlEncoded
    Observable<JSONObject> submitcid(
            @FieldMap Map<String, Object> map
    );

    /**
     * The order calls from here to getMySales all use the api/ prefix.
     */
    @POST("api/order/detailNew")
    @FormUrlEncoded
    Observable<JSONObject> getOrderDetail(
            @FieldMap Map<String, Object> map
    );

    @POST("api/product/checkproduct")
    @FormUrlEncoded
    Observable<JSONObject> getPayInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api/order/getOrderIn")
    @FormUrlEncoded
    Observable<JSONObject> getMyOrder(
            @FieldMap Map<String, Object> map
    );

    @POST("api/order/getOrderInNew")
    @FormUrlEncoded
    Observable<JSONObject> getOrders(
            @FieldMap Map<String, Object> map
    );

    @POST("api/order/getOrderOut")
    @FormUrlEncoded
    Observable<JSONObject> getMySales(
            @FieldMap Map<String, Object> map
    );

    /**
     * getBillList, getBillDetail and getMonthBillInfo share the api/common/ path group and differ
     * only in their final path segment.
     */
    @POST("api/common/index")
    @FormUrlEncoded
    Observable<JSONObject> getBillList(
            @FieldMap Map<String, Object> map
    );

    @POST("api/common/detail")
    @FormUrlEncoded
    Observable<JSONObject> getBillDetail(
            @FieldMap Map<String, Object> map
    );

    @POST("api/common/month")
    @FormUrlEncoded
    Observable<JSONObject> getMonthBillInfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/handlefriend")
    @FormUrlEncoded
    Observable<JSONObject> handlerFri(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/handleallnotice")
    @FormUrlEncoded
    Observable<JSONObject> handleallNotice(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/search")
    @FormUrlEncoded
    Observable<JSONObject> searchfriGroup(
            @FieldMap Map<String, Object> map
    );

    /**
     * CheckTransport and getLogistic post to the same path, so either can be used with the same
     * map.
     */
    @POST("api1/send/searchTransport")
    @FormUrlEncoded
    Observable<JSONObject> CheckTransport(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/send/searchTransport")
    @FormUrlEncoded
    Observable<JSONObject> getLogistic(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getconversions")
    @FormUrlEncoded
    Observable<JSONObject> getConver(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/commentorder")
    @FormUrlEncoded
    Observable<JSONObject> CommentOrder(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/SecondCommentOrder")
    @FormUrlEncoded
    Observable<JSONObject> CommentOrderAgain(
            @FieldMap Map<String, Object> map
    );

    /**
     * The group calls from here to handleGpNotice each post a map to a path under api1/msg/.
     */
    @POST("api1/msg/applyforgroup")
    @FormUrlEncoded
    Observable<JSONObject> applyforgroup(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getgroupinfo")
    @FormUrlEncoded
    Observable<JSONObject> getGpinfo(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getapplylist")
    @FormUrlEncoded
    Observable<JSONObject> getApplyList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/approvegroupapply")
    @FormUrlEncoded
    Observable<JSONObject> apprGpApply(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/editgroupname")
    @FormUrlEncoded
    Observable<JSONObject> editGpName(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getgroupnotice")
    @FormUrlEncoded
    Observable<JSONObject> getGpNotice(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/getmemberlist")
    @FormUrlEncoded
    Observable<JSONObject> getMemberList(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/isingroup")
    @FormUrlEncoded
    Observable<JSONObject> isInGp(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/customer/getmemberinfobyid")
    @FormUrlEncoded
    Observable<JSONObject> getMemberById(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/groupquit")
    @FormUrlEncoded
    Observable<JSONObject> quitGroup(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/creategroup")
    @FormUrlEncoded
    Observable<JSONObject> createGp(
            @FieldMap Map<String, Object> map
    );

    /**
     * Map-based overload of addGpMember; the next method posts to the same path with fixed fields
     * instead.
     */
    @POST("api1/msg/addgroupmember")
    @FormUrlEncoded
    Observable<JSONObject> addGpMember(
            @FieldMap Map<String, Object> map
    );

    /**
     * Fixed-field overload. customerid is always sent, a null groupid is omitted, and the
     * optionids array is handed to Retrofit as a single field argument, so how it appears in the
     * body depends on how the configured converters turn that object into text.
     */
    @POST("api1/msg/addgroupmember")
    @FormUrlEncoded
    Observable<JSONObject> addGpMember(
            @Field("customerid") int customerid,
            @Field("groupid") String groupid,
            @Field("optionids") JSONArray optionids
    );

    @POST("api1/msg/handlegroupnotice")
    @FormUrlEncoded
    Observable<JSONObject> handleGpNotice(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/msg/editremarkname")
    @FormUrlEncoded
    Observable<JSONObject> editRkName(
            @FieldMap Map<String, Object> map
    );

    /**
     * The proxy calls from here to postAgentCode post maps to paths under api1/proxy/.
     */
    @POST("api1/proxy/getapplycondition")
    @FormUrlEncoded
    Observable<JSONObject> getAgentCondition(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/proxy/proxyabout")
    @FormUrlEncoded
    Observable<JSONObject> getAgentLink(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/proxy/applyproxy")
    @FormUrlEncoded
    Observable<JSONObject> postAgentProxy(
            @FieldMap Map<String, Object> map
    );

    @POST("api1/proxy/submitinvitecode")
    @FormUrlEncoded
    Observable<JSONObject> postAgentCode(
            @FieldMap Map<String, Object> map
    );


    /**
     * As with every method here, the Observable emits one JSONObject and completes. A network
     * failure, a non-2xx status or a body the converter cannot parse reaches the subscriber as an
     * error instead.
     */
    @POST("api1/customer/checkversion")
    @FormUrlEncoded
    Observable<JSONObject> checkVersion(
            @FieldMap Map<String, Object> map
    );
}
