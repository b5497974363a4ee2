package com.allavio.edit.model;

import android.graphics.Bitmap;

import com.allavio.edit.data.bean.OcrCountLimit;
import com.allavio.provider.data.bean.BannerData;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.template.PrtLabel;
import com.lee.editorpanel.EditorPanel;
import com.lee.editorpanel.item.BaseGraphical;

import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Data work of the label editor: template files, history rows, cloud templates, pictures.
 */
public interface IEditModel {

    /**
     * Writes the panel as a template file (local or net folder).
     */
    Observable<PrtLabel> createTemplate(String templateName, EditorPanel editorPanel, boolean isLocal);

    Observable<PrtLabel> createPrtLabel(EditorPanel editorPanel);

    Observable<List<BaseGraphical>> templateDataConvert(PrtLabel prtLabel);

    /**
     * Stores the panel as a print-history row; emits the row id.
     */
    Observable<Long> createHistory(EditorPanel editorPanel);

    /**
     * Deletes the local template files saved under these names.
     */
    Observable<Boolean> deleteLocalTemplates(Collection<String> names);

    /**
     * Decodes a picture file for an image element.
     */
    Observable<Bitmap> createBitmap(String imgPath);

    /**
     * Decodes a base64 background picture.
     */
    Observable<Bitmap> decodeBackground(String background);

    Observable<OcrCountLimit> getOcrCount(String userId, int type);

    /**
     * The help banners of the place key.
     */
    Observable<BannerData> getBannerData(String userId, String key);

    Observable<List<TemplateInfoNew>> getTemplateById(String userId, String templateId);

    Observable<List<TemplateInfoNew>> searchTemplate(String userId, String search);

    Observable<TemplateInfoNew> uploadTemplate(String userId, String name, String height, String width, String detail, String groupId, String image, String url, String dataType);

    Observable<TemplateInfoNew> coverTemplate(String userId, String name, String height, String width, String detail, String groupId, String id, String image, String url, String dataType);
}
