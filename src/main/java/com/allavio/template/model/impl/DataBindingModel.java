/*
 * Both jobs are blocking work wrapped in fromCallable, so each runs when subscribed, on the
 * subscribing thread, and emits one value. The field list is read from the local LitePal table of
 * database columns; the upload writes the label to a .tprts file, then posts it with the preview
 * to the business server as a signed multipart request.
 */
package com.allavio.template.model.impl;

import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.GsonUtil;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.FieldItem;
import com.allavio.provider.data.database.TemplateColumn;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.utils.TemplateHelper;
import com.allavio.template.data.protocol.response.EmptyDataResponse;
import com.allavio.template.model.IDataBindingModel;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

/**
 * The fields come from the columns of the downloaded database with that password; the bound
 * label is uploaded with its preview as the user's variable template (a new one, or the one of
 * [templateId] replaced).
 */
public class DataBindingModel implements IDataBindingModel {

    @Override
    public Observable<List<FieldItem>> getFieldList(String psw) {
        // A password with no stored columns yields an empty list, not an error; each column's
        // comment fills both the comment and the remark of its FieldItem.
        return Observable.fromCallable(() -> {
            List<FieldItem> fields = new ArrayList<>();
            for (TemplateColumn column : LitePal.where("psw = ?", psw).find(TemplateColumn.class)) {
                FieldItem item = new FieldItem();
                item.setName(column.getName());
                item.setComment(column.getComment());
                item.setRemark(column.getComment());
                fields.add(item);
            }
            return fields;
        });
    }

    @Override
    public Observable<Boolean> uploadVariableTemplate(String previewImgPath, PrtLabel prtLabel, String templateId) {
        return Observable.fromCallable(() -> {
            // One-element array so the callback lambda can hand the written path back out, since
            // lambdas capture only effectively final variables.
            String[] file = new String[1];
            TemplateHelper.getInstance().create(prtLabel, prtLabel.getFileInfo().labelName,
                    AppUtils.getRootFilesDir("template/variable/upload").getAbsolutePath(), ".tprts", path -> {
                        file[0] = path;
                        return Unit.INSTANCE;
                    });
            String userId = App.INSTANCE.getUserEntity().getValue().getUserId();
            // A new template is added; an opened one (with its id) is replaced.
            String url = Url.INSTANCE.getBusinessUrl().getValue()
                    + (templateId == null ? "/api/tem.app_public/addUserVar" : "/api/tem.app_public/editUserVarTemp");
            // The id key is sent only when replacing; these plain values are what businessApiSign
            // receives below.
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            if (templateId != null) {
                params.put("id", templateId);
            }
            params.put("name", prtLabel.getFileInfo().labelName);
            // Seconds, not milliseconds: 12,345 ms since the epoch becomes "12".
            params.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Boolean.TRUE.equals treats a null isCN value like false, so anything but a true
            // value sends "2".
            params.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            params.put("appid", "YOUR_APP_ID");
            // The preview first, then the template file, both under the name "file".
            String json = OkGo.<String>post(url).tag(url).params(HprtSecurity.INSTANCE.businessApiSign(params))
                    .params("file", new File(AppUtils.getContext().getFilesDir(), previewImgPath))
                    .params("file", new File(file[0])).execute().body().string();
            // The body's code and message go to ResultCodeDispatcher before true is emitted; no
            // other data is read from this response.
            EmptyDataResponse response = GsonUtil.getInstance().fromJson(json, EmptyDataResponse.class);
            ResultCodeDispatcher.dispatcher(response.getCode(), response.getMessage());
            return true;
        });
    }
}
