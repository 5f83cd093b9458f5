/*
 * Maps any request failure to a ResponeThrowable that carries a category code and a user-facing
 * message. The checks run in order: HTTP status errors, ServerException, JSON or parse errors,
 * refused connections, SSL handshake failures, and then a reachability probe through the app
 * context. Anything left over falls to UNKNOWN. The subscribers call handleException from onError
 * and show only the message.
 */
package com.peltelor.highup.net.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.utils.NetworkUtils;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);

            // Every status, listed or not, falls through to default, so all HTTP errors get the
            // same message and the HTTP_ERROR code.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "网络请求失败,请检查网络设置";
                    break;
            }
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The only branch whose code and message come from the exception itself rather than
            // from the ERROR constants.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (!NetworkUtils.isNetworkReachable(HUApp.getApp())) {
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            ex.message = "网络请求失败,请检查网络设置";
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "网络连接异常";
        }
        // msg mirrors message, so callers reading either field see the same text.
        ex.msg = ex.message;
        return ex;
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;


    /**
     * Result of handleException: code is an ERROR value or a ServerException code, and the
     * original throwable is kept as the cause.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;
        public String msg;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * This is an inner, non-static class, so instances need an enclosing ExceptionHandle; its code
     * and message are copied as-is into the ResponeThrowable.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }


}
