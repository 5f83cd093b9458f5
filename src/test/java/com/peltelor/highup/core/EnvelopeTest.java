/*
 * Makes real service calls through each client style against the test server, first logged out and
 * then logged in, and checks how the reply envelope is split into data and failure codes. Each
 * callback appends its result to the shared list got, either the data or the failure code. run()
 * subscribes on the io scheduler, delivers on the main thread and waits until got grows.
 * Assertions read got by position, so calls must finish one at a time and in the order written.
 */
package com.peltelor.highup.core;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.kotlin.http.Params;
import com.peltelor.highup.kotlin.http.ReqSubscriber;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.net.http.BaseSubscriber;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.server.State;
import com.peltelor.highup.ui.base.BaseComBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reply envelope {retcode, msg, data} and its error codes through each subscriber style. */
public class EnvelopeTest extends AppTest {
    /**
     * One list for all callbacks; an entry's index is the order in which the calls completed.
     */
    final List<Object> got = new ArrayList<>();
    MainService api;

    @Before
    public void loggedOut() {
        // Clearing the stored session means each test's first call is made logged out.
        HUApp.clear();
        api = HttpProvider.instance().create(MainService.class);
    }

    State.Customer login() {
        // This registers a fresh phone and logs it in, returning the new customer.
        return login(server.state.register("13900000001"));
    }

    <T> void run(Observable<T> o, Subscriber<T> s) throws Exception {
        // The size is taken before subscribing, so the wait ends on the first entry this call
        // adds, whether from onNext or OnFailed.
        int n = got.size();
        // Work runs on the io scheduler and callbacks arrive on the main thread, as in the app.
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
        waitUntil(() -> got.size() > n);
    }

    /** BaseResult services: data goes to onNext, retcode 7000 to OnFailed with the expiry toast. */
    @Test
    public void baseResultServices() throws Exception {
        ReqCallBack<BaseComBean> cb = new ReqCallBack<BaseComBean>() {
            @Override
            public void onNext(BaseComBean b) {
                got.add(b.getUrl());
            }

            @Override
            public void OnFailed(int code) {
                got.add(code);
            }
        };
        run(api.checkRedPacket(new MapPrams().getParams()), new BaseSubscriber<>(cb));
        // Logged out, the call is refused and only the code reaches the list.
        assertEquals(7000, got.get(0));
        assertEquals("登录已失效,请重新登录", toast());

        State.Customer c = login();
        run(api.checkRedPacket(new MapPrams().getParams()), new BaseSubscriber<>(cb));
        // The URL must end with the logged-in customer's id; the message argument prints the
        // actual URL if it fails.
        assertTrue((String) got.get(1), ((String) got.get(1)).endsWith("redpacket.html?customerid=" + c.customerid));
    }

    /** JSONObject services: the fields beside retcode map onto the bean; refusals go to OnFailed. */
    @Test
    public void jsonServices() throws Exception {
        ReqDataCallBack<VersionBean> cb = new ReqDataCallBack<VersionBean>() {
            @Override
            public void onNext(VersionBean v) {
                got.add(v);
            }

            @Override
            public void OnFailed(int code) {
                got.add(code);
            }
        }.setClazz(VersionBean.class);
        // The request sends version 0; the reply for it carries code 1 and the database name.
        run(api.checkVersion(new MapPrams(0).put("version", 0).getParams()), new com.peltelor.highup.net.http.ReqSubscriber<>(cb));
        VersionBean v = (VersionBean) got.get(0);
        assertEquals(1, v.getCode());
        assertEquals("highsqlite.db", v.getDb_name());

        ReqDataCallBack<JSONObject> cid = new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject o) {
                got.add("sent");
            }

            @Override
            public void OnFailed(int code) {
                got.add(code);
            }
        };
        run(api.submitcid(new MapPrams().put("clientid", "cid-1").getParams()), new com.peltelor.highup.net.http.ReqSubscriber<>(cid));
        // Logged out, submitcid is refused with 7000; after login, the same call succeeds and the
        // server stores the client id on the customer.
        assertEquals(7000, got.get(1));
        State.Customer c = login();
        run(api.submitcid(new MapPrams().put("clientid", "cid-1").getParams()), new com.peltelor.highup.net.http.ReqSubscriber<>(cid));
        assertEquals("sent", got.get(2));
        assertEquals("cid-1", c.clientid);
    }

    /** ReqProcessor calls (ComSub): success with the tag, refusals and network failure (-1). */
    @Test
    public void comSubCalls() throws Exception {
        ComSub.ICallBack cb = new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int tag, Object o) {
                got.add(o);
            }

            @Override
            public void OnFailed(int tag, int retcode) {
                got.add(retcode);
            }

            @Override
            public void complete(int tag, int code) {
            }
        };
        ReqProcessor.instance().checkVersion(1, cb);
        waitUntil(() -> got.size() == 1);
        // This reply's code is 0, unlike the code 1 returned by the MainService call above.
        assertEquals(0, ((VersionBean) got.get(0)).getCode());

        ReqProcessor.instance().postAgentCode("nocode", cb);
        waitUntil(() -> got.size() == 2);
        // The refusal reaches OnFailed with retcode 7000.
        assertEquals(7000, got.get(1));

        // The base URL is pointed at port 1 on loopback and the provider is re-initialised, so the
        // next call cannot connect and reports -1.
        System.setProperty("highup.baseUrl", "http://127.0.0.1:1/");
        HttpProvider.init();
        ReqProcessor.instance().checkVersion(1, cb);
        waitUntil(() -> got.size() == 3);
        assertEquals(-1, got.get(2));
    }

    /** Kotlin BaseService calls: data parsed to the callback's type; other retcodes show msg. */
    @Test
    public void kotlinCalls() throws Exception {
        com.peltelor.highup.kotlin.http.ReqCallBack<BaseComBean> cb = new com.peltelor.highup.kotlin.http.ReqCallBack<BaseComBean>() {
            @Override
            public void OnSuccess(BaseComBean b) {
                got.add(b.getUrl());
            }

            @Override
            public void OnFailed(int code) {
                got.add(code);
            }
        };
        // The Kotlin service posts to an explicit path and is refused with 7000 while logged out,
        // showing the same expiry toast.
        run(HttpProvider.instance().createBaseService().post("api/customer/checkRedPacket", new Params().getParams()), new ReqSubscriber<>(cb));
        assertEquals(7000, got.get(0));
        assertEquals("登录已失效,请重新登录", toast());

        login();
        run(HttpProvider.instance().createBaseService().post("api/customer/checkRedPacket", new Params().getParams()), new ReqSubscriber<>(cb));
        // After login, the data is parsed into BaseComBean and its URL points at the red-packet
        // page.
        assertTrue(((String) got.get(1)).contains("redpacket.html"));
    }
}
