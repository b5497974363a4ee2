/*
 * Reads the stored database name from the first LitePal column row, and fetches a database from
 * the server by posting its password in a signed request, parsing the reply in a map step after
 * the body is emitted.
 */
package com.allavio.template.model.impl;

import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.common.App;
import com.allavio.provider.data.database.TemplateColumn;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.template.data.bean.TemplateDatabase;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * The production database: its name as kept on the device, and its columns and records from the
 * server.
 */
public class DatabaseMaintainModel implements IDatabaseMaintainModel {

    /**
     * Shape of the server reply: a code and message passed to ResultCodeDispatcher, and the
     * database itself in data.
     */
    private static class DatabaseResponse {
        int code;
        String message;
        TemplateDatabase data;
    }

    @Override
    public Observable<String> getDataBaseName() {
        return Observable.fromCallable(() -> {
            TemplateColumn column = LitePal.findFirst(TemplateColumn.class);
            // No rows, or a first row without a name, both give "" rather than an error.
            return column == null || column.getDbName() == null ? "" : column.getDbName();
        });
    }

    @Override
    public Observable<TemplateDatabase> getDatabase(String psw) {
        return Observable.<ResponseBody>create(emitter -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("password", psw);
            params.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
            // 1 when isCN is exactly true, otherwise 2, including when it is null.
            params.put("is_overseas", String.valueOf(Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? 1 : 2));
            params.put("appid", "YOUR_APP_ID");
            Map signedParams = HprtSecurity.INSTANCE.businessApiSign(params);
            String url = Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getDistributor";
            // The blocking execute() runs when subscribed; its body is emitted once, then read and
            // parsed in map.
            emitter.onNext(OkGo.<ResponseBody>post(url).tag(url).params(signedParams).execute().body());
            emitter.onComplete();
        }).map(body -> {
            DatabaseResponse response = GsonUtil.getInstance().fromJson(StringUtils.formatJson(body.string()), DatabaseResponse.class);
            ResultCodeDispatcher.dispatcher(response.code, response.message);
            // Only data reaches the subscriber; code and message are used solely for the
            // dispatcher call.
            return response.data;
        });
    }
}
