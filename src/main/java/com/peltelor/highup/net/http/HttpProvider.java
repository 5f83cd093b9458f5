/*
 * Builds the Retrofit instance the app's services come from, over an OkHttp client with a
 * 10-second connect timeout, a logging interceptor set to NONE, and an interceptor that copies the
 * server's Date header into HUApp.curTime. The constructor must call getBuilder first, since that
 * creates builder and, below API 21, installs a compatible SSL socket factory. instance() creates
 * the provider lazily, while init() always replaces it. Every create method reads the static
 * Retrofit stored by the last constructor call.
 */
package com.peltelor.highup.net.http;

import android.os.Build;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.kotlin.http.BaseService;
import com.peltelor.highup.request.RetrInterf;
import com.peltelor.highup.request.SSLSocketFactoryCompat;

import java.io.IOException;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpProvider {
    public static final  int CONNECT_TIMEOUT=10;
    private OkHttpClient.Builder builder;
    public static HttpProvider mInstance;
    /**
     * Static and reassigned by every constructor call, so all providers share the most recently
     * built Retrofit.
     */
    private static Retrofit mRetrofit;

    public static String getBaseUrl() {
        // The system property highup.baseUrl overrides the default root URL.
        return System.getProperty("highup.baseUrl", "https://api.shop.example/");
    }

    public HttpProvider() {

        //添加一个log拦截器
        getBuilder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        //可以设置请求过滤的水平,body,basic,headers
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response proceed;
                        try {
                             proceed = chain.proceed(request);
                        } catch (Exception e) {
                            throw e;
                        }

                        // 从响应头 Date 中取服务器时间
                        Headers headers = proceed.headers();
                        String dateString = "";
                        // Scans headers in order for the Date value. If none is found, the empty
                        // string fails to parse and curTime keeps its previous value.
                        for (int i = 0, size = headers.size(); i < size; i++) {
                            // The name comparison ignores case, and the first matching header
                            // wins.
                            if ("Date".equalsIgnoreCase(headers.name(i))) {
                                dateString = headers.value(i);
                                break;
                            }
                        }
                        // A parse failure is printed and swallowed, so the response is still
                        // returned unchanged.
                        try {
                            getTime(dateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return proceed;
                    }
                })
                .build();

        // Retrofit asks converter factories in the order added, so JsonConverterFactory gets the
        // first chance at each type and Gson handles the rest. The RxJava adapter lets service
        // methods return Observables.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void getTime(String dateString) throws ParseException {

        // The English locale lets day and month names in the HTTP date parse on any device locale;
        // the zone in the header is applied, and getTime yields epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
        Date date = formatter.parse(dateString);
        HUApp.curTime =date.getTime();
    }

    public void getBuilder(){
        builder = new OkHttpClient.Builder();
        if (Build.VERSION.SDK_INT<21) {

            // Android 5.0 以下使用兼容的 SSLSocketFactory
            try{
                // 使用系统默认的证书校验
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                // The cast fails if the first trust manager is not an X509 one; the same manager
                // is passed alongside the socket factory, as OkHttp's builder takes both.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                SSLSocketFactoryCompat sniOkHttpClient = new SSLSocketFactoryCompat(trustManager);

                builder.sslSocketFactory(sniOkHttpClient, trustManager);

            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }

    }
    public static  void init(){
        mInstance = new HttpProvider();

    }
    public static HttpProvider instance() {
        if (mInstance == null) {
            synchronized (HttpProvider.class) {
                // The second null check inside the lock keeps two threads from each building a
                // provider.
                if (mInstance == null) {
                    mInstance = new HttpProvider();
                }
            }
        }
        return mInstance;
    }

    public RetrInterf getPost() {
        return mRetrofit.create(RetrInterf.class);
    }

    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }

    public BaseService createBaseService() {
        return mRetrofit.create(BaseService.class);
    }

    public MultipartBody.Builder publicBody(Map<String, Object> param) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (param != null && param.size() > 0) {
            for (String key : param.keySet()) {
                // Each value is sent as text via toString, so a null value throws. A null or empty
                // map yields a form with no parts.
                builder.addFormDataPart(key, param.get(key).toString());
            }
        }
        return builder;
    }


}
