package com.allavio.template.model;

import com.allavio.provider.data.bean.FieldItem;
import com.allavio.provider.data.template.PrtLabel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface IDataBindingModel {
    /** The fields (columns) of the database the password opens. */
    Observable<List<FieldItem>> getFieldList(String psw);

    /** Uploads the label and its preview (a file name in the app's files) as a new variable template, or over [templateId]. */
    Observable<Boolean> uploadVariableTemplate(String previewImgPath, PrtLabel prtLabel, String templateId);
}
