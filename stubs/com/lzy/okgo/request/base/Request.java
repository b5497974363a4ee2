// Stand-in for the unserved OkGo library: a request being set up (tag, parameters, files, headers) and
// run synchronously on OkGo's OkHttp client, retried on I/O errors as OkGo is configured.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    /** Files in the order given; one name may carry several. */
    protected final List<Map.Entry<String, File>> files = new ArrayList<>();
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
        HttpParams common = OkGo.getInstance().getCommonParams();
        if (common != null) params.putAll(common.urlParamsMap);
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    public abstract okhttp3.Request buildRequest();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
    }

    public Response execute() throws IOException {
        int retries = OkGo.getInstance().getRetryCount();
        while (true) {
            try {
                return getRawCall().execute();
            } catch (IOException e) {
                if (retries-- <= 0 || "Canceled".equals(e.getMessage())) throw e;
            }
        }
    }
}
