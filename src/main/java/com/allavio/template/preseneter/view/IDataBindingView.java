/*
 * Callbacks the presenter uses to fill the data-binding screen: the field list, a database name,
 * the binding rows, and a signal once the upload succeeds.
 */
package com.allavio.template.preseneter.view;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.provider.data.bean.FieldItem;
import com.allavio.template.data.bean.DataBindingItem;

import java.util.List;

/**
 * The screen binding label elements to database fields.
 */
public interface IDataBindingView extends IBaseView {
    void setFieldData(List<FieldItem> fieldData);

    void setDatabaseName(String psw);

    void setDataBindingItem(List<DataBindingItem> items);

    void uploadTemplateSuccess();
}
