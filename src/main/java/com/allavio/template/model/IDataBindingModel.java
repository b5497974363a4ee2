package com.allavio.template.model;

import com.allavio.provider.data.bean.FieldItem;
import com.allavio.provider.data.template.PrtLabel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface IDataBindingModel {
    /** The fields (columns) of the database the password opens. */
    Observable<List<FieldItem>> getFieldList(String psw);

    /** Keeps the label as the local variable template the database records are printed with. */
    Observable<Boolean> saveVariableTemplate(PrtLabel prtLabel);
}
