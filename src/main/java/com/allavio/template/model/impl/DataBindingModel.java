package com.allavio.template.model.impl;

import com.allavio.base.utils.AppUtils;
import com.allavio.provider.data.bean.FieldItem;
import com.allavio.provider.data.database.TemplateColumn;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.utils.TemplateHelper;
import com.allavio.template.model.IDataBindingModel;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The fields come from the columns of the downloaded database with that password; the bound
 * label is kept where the variable-template lookup reads it.
 */
public class DataBindingModel implements IDataBindingModel {

    @Override
    public Observable<List<FieldItem>> getFieldList(String psw) {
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
    public Observable<Boolean> saveVariableTemplate(PrtLabel prtLabel) {
        return Observable.fromCallable(() -> {
            String dir = AppUtils.getRootFilesDir("template/variable/default").getAbsolutePath();
            TemplateHelper.getInstance().create(prtLabel, "default_variable_template", dir, ".tprts", null);
            return true;
        });
    }
}
