/*
 * Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask). Own code, written from
 * the members the project calls.
 * Alipay is an outside billing service that can't be had here: every payment answers unpaid, as a
 * user cancel (resultStatus "6001"), in the result map the app's ui/payment/PayResult reads
 * (keys resultStatus, result, memo).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * Test switch, false (unpaid) by default: only test code sets it, to make a payment answer
     * paid (resultStatus "9000"). No app code sets it.
     */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; blocks like the real call, so the app runs it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
