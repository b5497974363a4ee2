/*
 * Carries out the editor's data calls as cold Observables: each does its work inside fromCallable,
 * so nothing runs until subscription, and any exception thrown there reaches the subscriber as an
 * error. Label and template conversion go to the ITemplateProvider found through ARouter, and
 * history rows go to DatabaseHelper. Local template deletion and picture decoding work directly on
 * files and bytes. The cloud lookups build a map with commonParams, send it through post, and turn
 * the reply's data element into beans with GsonUtil.
 */
package com.allavio.edit.model.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringUtils;
import com.allavio.base.utils.language.LanguageHelper;
import com.allavio.edit.data.bean.OcrCountLimit;
import com.allavio.edit.model.IEditModel;
import com.allavio.provider.common.App;
import com.allavio.provider.data.UrlConstant;
import com.allavio.provider.data.bean.BannerData;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.provider.ITemplateProvider;
import com.allavio.provider.utils.DatabaseHelper;
import com.allavio.template.model.impl.TemplateModel;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lee.editorpanel.EditorPanel;
import com.lee.editorpanel.item.BaseGraphical;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Response;

/**
 * The editor's model. Template files, upload and overwrite of cloud templates are the template
 * module's model (inherited); the rest is the editor's own.
 */
public class EditModel extends TemplateModel implements IEditModel {
    private static final String APP_ID = "YOUR_APP_ID";

    /**
     * Largest side a picture is decoded at; bigger files are sampled down.
     */
    private static final int MAX_IMAGE_SIDE = 2048;

    private final ITemplateProvider templateProvider;

    /**
     * The provider is resolved once per model, and both conversion calls use this instance.
     */
    public EditModel() {
        templateProvider = ARouter.getInstance().navigation(ITemplateProvider.class);
    }

    @Override
    public Observable<PrtLabel> createPrtLabel(EditorPanel editorPanel) {
        return Observable.fromCallable(() -> templateProvider.createPrtLabel(editorPanel));
    }

    @Override
    public Observable<List<BaseGraphical>> templateDataConvert(PrtLabel prtLabel) {
        return Observable.fromCallable(() -> templateProvider.templateDataConvert(prtLabel));
    }

    @Override
    public Observable<Long> createHistory(EditorPanel editorPanel) {
        return Observable.fromCallable(() -> {
            // The preview picture is written first, so the history row points at a current one.
            editorPanel.saveImagesInPanel(true);
            // The preview saved just above belongs to the same panel whose attribute and graphics
            // are stored here; the returned row id is what the presenter compares with -1.
            return DatabaseHelper.INSTANCE.saveLabel(editorPanel.getAttribute(), editorPanel.getGraphics(),
                    editorPanel.getDeleteGraphics(), false);
        });
    }

    @Override
    public Observable<Boolean> deleteLocalTemplates(Collection<String> names) {
        return Observable.fromCallable(() -> {
            // Each name can own up to three files: an extensionless preview in the image folder
            // and a .tprt or .tprts file in the file folder.
            File imageDir = AppUtils.getRootFilesDir("template/local/image");
            File fileDir = AppUtils.getRootFilesDir("template/local/file");
            boolean success = true;
            for (String name : names) {
                File[] files = {new File(imageDir, name), new File(fileDir, name + ".tprt"), new File(fileDir, name + ".tprts")};
                for (File file : files) {
                    // A file that does not exist is skipped and is not counted as a failure. A
                    // failed delete clears success, but the loop goes on and the rest are still
                    // tried. An empty collection returns true.
                    if (file.exists() && !file.delete()) {
                        success = false;
                    }
                }
            }
            return success;
        });
    }

    @Override
    public Observable<Bitmap> createBitmap(String imgPath) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            int sample = 1;
            // The sample halves the image until its longer side fits. For a 5000x3000 photo,
            // 5000/2=2500 is still above 2048, and 5000/4=1250 fits, so sample is 4. An unreadable
            // file leaves both sizes at -1, and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
                sample *= 2;
            }
            // A fresh Options drops inJustDecodeBounds, so the second pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
            // A null decode becomes an error instead of a null item, which fromCallable would not
            // accept.
            if (bitmap == null) {
                throw new IllegalArgumentException("cannot decode " + imgPath);
            }
            return bitmap;
        });
    }

    @Override
    public Observable<Bitmap> decodeBackground(String background) {
        return Observable.fromCallable(() -> {
            // Malformed base64 makes Base64.decode throw IllegalArgumentException, which reaches
            // the subscriber the same way as the non-picture case below.
            byte[] bytes = Base64.decode(background, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("background is not a picture");
            }
            return bitmap;
        });
    }

    @Override
    public Observable<OcrCountLimit> getOcrCount(String userId, int type) {
        // commonParams runs when this method is called, not at subscription, so time_stamp is
        // taken at call time even though signing happens later in post.
        Map<String, String> params = commonParams();
        params.put("user_id", userId);
        params.put("type", String.valueOf(type));
        return post(UrlConstant.URL_GET_OCR_LIMIT, params).map(data ->
                GsonUtil.getInstance().fromJson(data.toString(), OcrCountLimit.class));
    }

    @Override
    public Observable<BannerData> getBannerData(String userId, String key) {
        Map<String, String> params = commonParams();
        params.put("user_id", userId);
        params.put("key", key);
        params.put("type", "1");
        return post("/api/tem.app_shared/getBannerData", params).map(data ->
                GsonUtil.getInstance().fromJson(data.toString(), BannerData.class));
    }

    @Override
    public Observable<List<TemplateInfoNew>> getTemplateById(String userId, String templateId) {
        Map<String, String> params = commonParams();
        params.put("user_id", userId);
        params.put("id", templateId);
        return post(UrlConstant.URL_TEMPLATE_CONSUMER_DATA_SEARCH_ID, params).map(this::toTemplateList);
    }

    @Override
    public Observable<List<TemplateInfoNew>> searchTemplate(String userId, String search) {
        Map<String, String> params = commonParams();
        params.put("user_id", userId);
        params.put("search", search);
        return post(UrlConstant.URL_TEMPLATE_CONSUMER_SEARCH_DATA, params).map(this::toTemplateList);
    }

    private Map<String, String> commonParams() {
        HashMap<String, String> map = new HashMap<>();
        // Seconds since the epoch as text; for example, 1234567 ms becomes "1234".
        map.put("time_stamp", System.currentTimeMillis() / 1000 + "");
        // Only a TRUE value gives "1"; null or false gives "2".
        map.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
        map.put("appid", APP_ID);
        return map;
    }

    /**
     * Signed form post to the business host; emits the reply's "data" (a JsonNull when absent).
     * A code other than 200 is an error carrying the reply's message.
     */
    private Observable<JsonElement> post(String path, Map<String, String> params) {
        return Observable.fromCallable(() -> {
            // The signer gets a copy, so the map the caller built is left unchanged.
            Map<String, String> signed = HprtSecurity.INSTANCE.businessApiSign(new HashMap<>(params));
            String url = Url.INSTANCE.getBusinessUrl().getValue() + path;
            Response execute = OkGo.<String>post(url)
                    .tag(url)
                    .params(signed)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            String json = StringUtils.formatJson(execute.body().string());
            KLogger.json(json);
            JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
            // A missing code becomes -1, and a missing or JSON-null message becomes null, before
            // ResultCodeDispatcher sees them. The data element is returned only if the dispatcher
            // returns normally.
            int code = reply.has("code") ? reply.get("code").getAsInt() : -1;
            String message = reply.has("message") && !reply.get("message").isJsonNull() ? reply.get("message").getAsString() : null;
            ResultCodeDispatcher.dispatcher(code, message);
            return reply.has("data") ? reply.get("data") : com.google.gson.JsonNull.INSTANCE;
        });
    }

    /**
     * A list reply, a single template, or nothing.
     */
    private List<TemplateInfoNew> toTemplateList(JsonElement data) {
        // null and JSON null both give an empty, modifiable list rather than an error, so the
        // presenter sees no template.
        if (data == null || data.isJsonNull()) {
            return new ArrayList<>();
        }
        if (data.isJsonArray()) {
            return GsonUtil.getInstance().fromJson(data.toString(), new TypeToken<List<TemplateInfoNew>>() {}.getType());
        }
        // A single object is wrapped, so every path returns a list.
        List<TemplateInfoNew> list = new ArrayList<>();
        list.add(GsonUtil.getInstance().fromJson(data.toString(), TemplateInfoNew.class));
        return list;
    }
}
