/*
 * Both lookups run as cold RxJava streams. Each sends one signed form POST to the business server
 * and parses the JSON reply. Work starts only on subscribe, and the request runs synchronously on
 * the subscribing thread, so the caller picks the scheduler. Each reply goes through
 * ResultCodeDispatcher before it is used. checkDatabase then emits true. getDatabaseData loads the
 * local variable template through ARouter and copies the returned values into its matching draw
 * objects.
 */
package com.allavio.scan.model.impl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.allavio.base.data.exception.CustomException;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.DataField;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.provider.data.template.DrawObject;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.provider.ITemplateProvider;
import com.allavio.scan.data.protocol.response.GetDataResponse;
import com.allavio.scan.data.protocol.response.NoDataResponse;
import com.allavio.scan.model.IScanModel;

import hprt.com.evteren.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ScanModel implements IScanModel {

    @Override
    public Observable<Boolean> checkDatabase(String psw) {
        // Exceptions thrown in this block, including a failed execute, reach the subscriber
        // through onError rather than escaping.
        return Observable.<ResponseBody>create(emitter -> {
            // Seconds since the epoch; for example, 1700000000123 ms becomes 1700000000.
            Long timeSecond = System.currentTimeMillis() / 1000;
            HashMap<String, String> params = new HashMap<>();
            params.put("name", psw);
            params.put("time_stamp", String.valueOf(timeSecond));
            // is_overseas is "1" only when isCN holds Boolean.TRUE; false and a null value both
            // give "2".
            params.put("is_overseas", String.valueOf(Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? 1 : 2));
            params.put("appid", "YOUR_APP_ID");
            // Signing happens after every field is in place, and the request sends the returned
            // map, not params.
            Map signedParams = HprtSecurity.INSTANCE.businessApiSign(params);
            // The tag is the same URL, so OkGo can cancel pending requests to this endpoint by
            // that tag.
            PostRequest<ResponseBody> request = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getName").tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getName").params(signedParams);

            emitter.onNext(request.execute().body());
            emitter.onComplete();
        }).map(responseBody -> {
            String requestBodyString = StringUtils.formatJson(responseBody.string());
            NoDataResponse response = GsonUtil.getInstance().fromJson(requestBodyString, NoDataResponse.class);
            // true is emitted only if the dispatcher returns; an exception thrown there ends the
            // stream with that error.
            ResultCodeDispatcher.dispatcher(response.getCode(), response.getMessage());
            return true;
        });
    }

    @Override
    public Observable<PrtLabel> getDatabaseData(String code, String database) {
        return Observable.<ResponseBody>create(emitter -> {
            // An empty database name fails at once with a string-resource message, before any
            // network call.
            if (StringUtils.isEmpty(database)) {
                throw new CustomException(R.string.template_please_select_database);
            }
            Long timeSecond = System.currentTimeMillis() / 1000;
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            params.put("password", database);
            params.put("time_stamp", String.valueOf(timeSecond));
            params.put("is_overseas", String.valueOf(Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? 1 : 2));
            params.put("appid", "YOUR_APP_ID");
            Map signedParams = HprtSecurity.INSTANCE.businessApiSign(params);
            PostRequest<ResponseBody> request = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getData").tag(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getData").params(signedParams);

            emitter.onNext(request.execute().body());
            emitter.onComplete();
        }).map(responseBody -> {
            String requestBodyString = StringUtils.formatJson(responseBody.string());
            GetDataResponse response = GsonUtil.getInstance().fromJson(requestBodyString, GetDataResponse.class);
            ResultCodeDispatcher.dispatcher(response.getCode(), response.getMessage());
            PrtLabel prtLabel = ARouter.getInstance().navigation(ITemplateProvider.class).analyseLocalVariableTemplate();
            // Every draw object whose name equals a field key gets that value. If two fields share
            // a key, the later one wins, and objects with no matching field keep their data.
            for (DataField data : response.getData()) {
                for (DrawObject drawObject : prtLabel.getObjectList().getDrawObjects()) {
                    if (StringUtils.equals(data.getKey(), drawObject.getName())) {
                        drawObject.setData(data.getValue());
                    }
                }
            }
            return prtLabel;
        });
    }
}
