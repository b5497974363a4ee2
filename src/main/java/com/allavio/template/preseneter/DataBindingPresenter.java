package com.allavio.template.preseneter;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.provider.data.bean.FieldItem;
import com.allavio.provider.data.template.DrawObject;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.data.bean.DataBindingItem;
import com.allavio.template.model.IDataBindingModel;
import com.allavio.template.preseneter.view.IDataBindingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Binds the elements of a label to the fields of a production database. An element is bound by
 * carrying the field's name; the bound label is uploaded as a variable template.
 */
public class DataBindingPresenter extends BasePresenter<IDataBindingView> {

    @Inject
    IDataBindingModel dataBindingModel;

    @Inject
    DataBindingPresenter() {
    }

    public void changeDatabasePsw(String psw) {
        getView().showLoading();
        getRxHandler().execute(dataBindingModel.getFieldList(psw), new KObserver<List<FieldItem>>(getView()) {
            @Override
            protected void onSuccess(List<FieldItem> data) {
                getView().setDatabaseName(psw);
                getView().setFieldData(data);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    /**
     * One row per element that holds data, in the label's order; an element with a name is
     * bound to the field of that name.
     */
    public void analyseData(PrtLabel prtLabel) {
        List<DataBindingItem> items = new ArrayList<>();
        for (DrawObject drawObject : dataObjects(prtLabel)) {
            DataBindingItem item = new DataBindingItem();
            item.setContent(drawObject.getData());
            if (drawObject.getName() != null && !drawObject.getName().isEmpty()) {
                FieldItem fieldItem = new FieldItem();
                fieldItem.setName(drawObject.getName());
                item.setFieldItem(fieldItem);
            }
            items.add(item);
        }
        getView().setDataBindingItem(items);
    }

    /**
     * Writes the bindings of [items] (in the order of {@link #analyseData}) into the label and
     * uploads it, under [name], as the user's variable template (over [templateId] when given).
     */
    public void uploadVariableTemplate(String previewImgPath, String name, PrtLabel prtLabel, List<DataBindingItem> items, String templateId) {
        List<DrawObject> objects = dataObjects(prtLabel);
        for (int i = 0; i < objects.size() && i < items.size(); i++) {
            FieldItem fieldItem = items.get(i).getFieldItem();
            objects.get(i).setName(fieldItem == null ? "" : fieldItem.getName());
        }
        prtLabel.getFileInfo().labelName = name;
        getView().showLoading();
        getRxHandler().execute(dataBindingModel.uploadVariableTemplate(previewImgPath, prtLabel, templateId), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean data) {
                getView().uploadTemplateSuccess();
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    private List<DrawObject> dataObjects(PrtLabel prtLabel) {
        List<DrawObject> objects = new ArrayList<>();
        if (prtLabel == null || prtLabel.getObjectList() == null) {
            return objects;
        }
        for (DrawObject drawObject : prtLabel.getObjectList().getDrawObjects()) {
            if (drawObject.getData() != null) {
                objects.add(drawObject);
            }
        }
        return objects;
    }
}
