/*
 * Fetches the font catalogue with a post that carries no parameters and flattens its groups into
 * one list: a title item per group, then one content item per font with its download state and
 * file path. The list and the file checks are made fresh on each subscription.
 */
package com.allavio.template.model.impl;

import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.template.data.bean.Font;
import com.allavio.template.data.bean.FontGroup;
import com.allavio.template.data.bean.FontItem;
import com.evbelor.lib.mvvm.data.network.Url;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * The font catalogue: each section becomes a title row followed by its fonts, a font counting as
 * downloaded when its file is in the font folder.
 */
public class FontModel {

    private static class FontListResponse {
        int code;
        String message;
        List<FontGroup> data;
    }

    public Observable<List<FontItem>> getNetFontList() {
        return Observable.<ResponseBody>create(emitter -> {
            String url = Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_shared/getNewFontList";
            emitter.onNext(OkGo.<ResponseBody>post(url).tag(url).execute().body());
            emitter.onComplete();
        }).map(body -> {
            String json = StringUtils.formatJson(body.string());
            FontListResponse response = GsonUtil.getInstance().fromJson(json, FontListResponse.class);
            ResultCodeDispatcher.dispatcher(response.code, response.message);
            File fontDir = AppUtils.getRootFilesDir("font");
            List<FontItem> items = new ArrayList<>();
            // A reply without data yields an empty list rather than an error.
            if (response.data == null) {
                return items;
            }
            for (FontGroup group : response.data) {
                FontItem title = new FontItem(FontItem.ITEM_TYPE);
                title.setFontName(group.getName());
                items.add(title);
                List<Font> fonts = group.getList();
                // Indexed loop because the position decides the background type below.
                for (int i = 0; i < fonts.size(); i++) {
                    Font font = fonts.get(i);
                    FontItem item = new FontItem(FontItem.ITEM_CONTENT);
                    item.setFont(font);
                    item.setFontName(font.getFontName());
                    item.setFontUrl(font.getFontUrl());
                    item.setMd5(font.getMd5());
                    item.setImgUrl(font.getImgUrl());
                    // Only a vipRight of exactly 1 sets the VIP flag; any other number clears it.
                    item.setVipRight(font.getVipRight() == 1);
                    // The file is named by the font name inside the font folder; its existence
                    // alone marks the font downloaded, and the same path is stored on the item
                    // either way.
                    File file = new File(fontDir, String.valueOf(font.getFontName()));
                    item.setHasDownloaded(file.exists());
                    item.setFontPath(file.getAbsolutePath());
                    // A lone font gets 0; otherwise the first is TOP, the last BOTTOM and the rest
                    // CENTER, so three fonts give TOP, CENTER, BOTTOM and two give TOP, BOTTOM.
                    item.backgroundType = fonts.size() == 1 ? 0
                            : i == 0 ? FontItem.BACKGROUND_TYPE_TOP
                            : i == fonts.size() - 1 ? FontItem.BACKGROUND_TYPE_BOTTOM
                            : FontItem.BACKGROUND_TYPE_CENTER;
                    items.add(item);
                }
            }
            return items;
        });
    }
}
