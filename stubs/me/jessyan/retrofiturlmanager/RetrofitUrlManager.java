// Stand-in for the unserved RetrofitUrlManager library: domain switching. A request that carries
// the header "Domain-Name: NAME" is sent to the base URL registered for NAME with putDomain.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url == null) domains.remove(domainName);
        else domains.put(domainName, url);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        HttpUrl domain;
        synchronized (this) {
            domain = domains.get(name);
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domain != null) {
            // Only the scheme, host and port of the registered URL are applied here;
            // RetrofitUrlManager's own parsing also carries over the path segments of the
            // registered base URL.
            builder.url(request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build());
        }
        return builder.build();
    }
}
