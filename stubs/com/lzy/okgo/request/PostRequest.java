// Stand-in for the unserved OkGo library: a POST, its parameters sent as a form body (multipart when it has files).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request buildRequest() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> f : files) {
                // Every file part is sent as application/octet-stream in this stub, whereas OkGo
                // guesses each part's type from the file name.
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(multipart.build()).build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(body.build()).build();
    }
}
