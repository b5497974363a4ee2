// Stand-in for the unserved OkGo library: a POST, its parameters sent as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(body.build()).build();
    }
}
