/*
 * Configures the OkGo HTTP library with a customised OkHttp client, which is reached through a
 * lazily created singleton. init must run with the Application before any request goes through
 * OkGo. On the way out, each request passes through the interceptors in the order they were added:
 * network check, common headers, token-code inspection, then logging. Responses travel back
 * through the same interceptors in reverse order, so the token interceptor sees each response
 * before the caller does.
 */
package com.allavio.provider.data.net;

import android.app.Application;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.annotations.SerializedName;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpParams;
import com.allavio.base.data.exception.NoNetworkException;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.language.LanguageHelper;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkGoHelper {

    private static final String HEADER_LANGUAGE_KEY = "Language";

    public static final String HEADER_TOKEN_KEY = "Token";
    public static final String HEADER_USER_KEY = "user";

    /**
     * Holder idiom: the JVM loads this class on the first getInstance call, and class
     * initialisation makes exactly one instance in a thread-safe way.
     */
    private static class SingletonHolder {
        static final OkGoHelper instance = new OkGoHelper();
    }

    public static OkGoHelper getInstance() {
        return SingletonHolder.instance;
    }


    public void init(Application application) {
        OkGo.getInstance().init(application)
                .addCommonParams(new HttpParams())
                .setOkHttpClient(createClient())
                .setCacheMode(CacheMode.DEFAULT)
                .setCacheTime(-1)
                .setRetryCount(1);
    }

    private OkHttpClient createClient() {
        // Disk cache under the app's root cache directory, capped at 1024 * 1024 * 10 = 10,485,760
        // bytes (10 MB).
        File cacheFile = new File(AppUtils.getRootCacheDir(), "ok_httpCache");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);

        // Application interceptors run in the order they are added. The network check therefore
        // stops a request before any headers are built, and the logger, added last, sees the
        // request with the extra headers in place.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(createCheckNetInterceptor())
                .addInterceptor(createHeaderInterceptor())
                .addInterceptor(createTokenInterceptor())
                .addInterceptor(createLogInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10 * 60, TimeUnit.SECONDS)
                .writeTimeout(10 * 60, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .cache(cache);
        // Debug builds keep the system proxy. Other builds set Proxy.NO_PROXY, so any proxy
        // configured on the device is bypassed.
        if (AppUtils.isAppDebug()) {
            return builder.build();
        }
        return builder.proxy(Proxy.NO_PROXY).build();
    }

    private Interceptor createHeaderInterceptor() {
        return chain -> {
            // The version name is read on each request rather than cached in a field.
            String version = com.blankj.utilcode.util.AppUtils.getAppVersionName();
            Request newReq = chain
                    .request()
                    .newBuilder()
                    .addHeader(HEADER_LANGUAGE_KEY, LanguageHelper.getLanguageHeader())
                    .addHeader("Platform", "Android")
                    .addHeader("Version", version)
                    .build();
            return chain.proceed(newReq);
        };
    }


    private Interceptor createCheckNetInterceptor() {
        return chain -> {
            // Throwing before chain.proceed means no request is sent. The caller's call fails with
            // NoNetworkException instead.
            if (!NetworkUtils.isConnected()) {
                throw new NoNetworkException();
            } else {
                return chain.proceed(chain.request());
            }
        };
    }


    private Interceptor createLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds.
        if (AppUtils.isAppDebug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return loggingInterceptor;
    }

    private Interceptor createTokenInterceptor() {
        return chain -> {
            Request request = chain.request();
            // The request is sent first, and the inspection below works on the returned response.
            Response response = chain.proceed(request);
            TokenCheckResponse checkResponse = null;
            try {
                // peekBody copies at most 1024 * 1024 bytes into memory without consuming it, so
                // the caller can still read the response. Non-JSON bodies, longer bodies (cut off)
                // and parse failures are ignored, and the response passes through unchanged.
                String json = response.peekBody(1024 * 1024).string();
                checkResponse = GsonUtil.getInstance().fromJson(json, TokenCheckResponse.class);
            } catch (Exception ignore) { }

            // The code is dispatched only when parsing produced an object. A JSON body without a
            // "code" key still yields an object whose int field defaults to 0, so 0 is dispatched.
            if (checkResponse != null) {
                ResultCodeDispatcher.dispatcherToken(checkResponse.code);
            }

            return response;
        };
    }

    /**
     * Minimal view of a response body: Gson fills only "code" and ignores every other key.
     */
    private static class TokenCheckResponse {

        @Override
        public String toString() {
            return "TokenCheckResponse{" +
                    "code=" + code +
                    '}';
        }

        @SerializedName("code")
        int code;
    }
}
