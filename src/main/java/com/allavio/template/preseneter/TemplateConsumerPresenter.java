/*
 * Drives the cloud template screen. Each public method passes one templateModel request to
 * getRxHandler().execute with a KObserver built on the view, and the observer forwards the result
 * or error message to a view callback. Errors take different routes. Group loads report through
 * onParentMsvError and searches through onTemplateMsvError. Delete and analyse report through
 * onError, and a failed modify reports false. templateModel must already be injected before any
 * method is called.
 */
package com.allavio.template.preseneter;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.provider.data.bean.TemplateNet;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.data.bean.ConsumerSortItem;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateConsumerView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;


/**
 * The user's cloud templates by group: load, search, edit, delete, and open a downloaded
 * template.
 */
public class TemplateConsumerPresenter extends BasePresenter<ITemplateConsumerView> {

    /**
     * Assigned by injection after the constructor returns, so any method called before that throws
     * on the null model.
     */
    @Inject
    ITemplateModel templateModel;

    @Inject
    TemplateConsumerPresenter() {
    }

    public void getTemplateData(String userId) {
        getRxHandler().execute(templateModel.getTemplateConsumerData(userId), new KObserver<List<ConsumerSortItem>>(getView()) {
            @Override
            protected void onSuccess(List<ConsumerSortItem> data) {
                getView().setTemplateSortData(data);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onParentMsvError(msg);
            }
        });
    }

    /**
     * Sends the same request as getTemplateData. Only the success callback differs: it refreshes
     * groups already shown instead of setting them for the first time.
     */
    public void freshTemplateData(String userId) {
        getRxHandler().execute(templateModel.getTemplateConsumerData(userId), new KObserver<List<ConsumerSortItem>>(getView()) {
            @Override
            protected void onSuccess(List<ConsumerSortItem> data) {
                getView().refreshTemplateData(data);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onParentMsvError(msg);
            }
        });
    }

    /**
     * Search results arrive as a flat TemplateNet list rather than grouped items. Failures go to
     * the template-list error callback, not the group one.
     */
    public void getTemplateDataBySearch(String userId, String search) {
        getRxHandler().execute(templateModel.getTemplateConsumerDataBySearch(userId, search), new KObserver<List<TemplateNet>>(getView()) {
            @Override
            protected void onSuccess(List<TemplateNet> data) {
                getView().setTemplateData(data);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onTemplateMsvError(msg);
            }
        });
    }

    public void deleteTemplate(String userId, TemplateNet templateNet) {
        getView().showLoading();
        // templateNet must not be null because its templateId is read before the request. On
        // success the same object is passed back so the view can remove that entry.
        getRxHandler().execute(templateModel.deleteTemplate(userId, templateNet.templateId), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean data) {
                getView().deleteTemplate(templateNet);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    public void modifyTemplateInfo(String userId, String id, String name, String groupId, String detail) {
        getView().showLoading();
        getRxHandler().execute(templateModel.modifyTemplateInfo(userId, id, name, groupId, detail), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean data) {
                getView().onModifyTemplateInfoResult(data);
            }

            @Override
            protected void onFailure(String msg) {
                // The failure message is dropped, and the view only learns that the change did not
                // succeed.
                getView().onModifyTemplateInfoResult(false);
            }
        });
    }

    /**
     * Reads a downloaded template file, then has its missing fonts offered before it is opened.
     */
    public void analyseTemplate(File templateFile, boolean isEdit) {
        getRxHandler().execute(templateModel.analyseTemplate(templateFile), new KObserver<PrtLabel>(getView()) {
            @Override
            protected void onSuccess(PrtLabel data) {
                // isEdit is not used here. It is carried through to the view, which decides after
                // the font check where the label opens.
                getView().toCheckFonts(data, isEdit);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }
}
