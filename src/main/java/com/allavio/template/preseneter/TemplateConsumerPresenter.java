package com.allavio.template.preseneter;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.TemplateNet;
import com.allavio.provider.data.net.ResultCodeDispatcher;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.data.bean.ConsumerSortItem;
import com.allavio.template.data.protocol.response.EmptyDataResponse;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateConsumerView;
import com.allavio.template.ui.fragment.TemplateCloudFragment;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * The user's cloud templates by group: load, search, edit, move, delete, and open a downloaded
 * template.
 */
public class TemplateConsumerPresenter extends BasePresenter<ITemplateConsumerView> {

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
                getView().onModifyTemplateInfoResult(false);
            }
        });
    }

    /**
     * Moves the templates (ids comma separated) into the group, then reloads the groups.
     */
    public void moveGroup(String userId, String ids, String groupId) {
        getView().showLoading();
        Observable<Boolean> move = Observable.<ResponseBody>create(e -> {
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("user_id", userId);
            temMap.put("id", ids);
            temMap.put("parent_id", groupId);
            temMap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            temMap.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            temMap.put("appid", "YOUR_APP_ID");
            Map<String, String> params = HprtSecurity.INSTANCE.businessApiSign(temMap);
            e.onNext(OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + "/api/tem.app_public/moveTemplateToGroup")
                    .params(params).execute().body());
            e.onComplete();
        }).map(body -> {
            EmptyDataResponse response = GsonUtil.getInstance().fromJson(StringUtils.formatJson(body.string()), EmptyDataResponse.class);
            ResultCodeDispatcher.dispatcher(response.getCode(), response.getMessage());
            return true;
        });
        getRxHandler().execute(move, new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean data) {
                freshTemplateData(userId);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    /**
     * Reads a downloaded template file, then has its fonts checked before it is opened.
     */
    public void analyseTemplate(File templateFile, boolean isEdit) {
        getRxHandler().execute(templateModel.analyseTemplate(templateFile), new KObserver<PrtLabel>(getView()) {
            @Override
            protected void onSuccess(PrtLabel data) {
                analyseTemplate(data, true, isEdit);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    /**
     * Opens the label in the editor, or in the print preview when not editing; with checkFonts
     * its missing fonts are offered for download first.
     */
    public void analyseTemplate(PrtLabel prtLabel, boolean checkFonts, boolean isEdit) {
        if (checkFonts) {
            getView().toCheckFonts(prtLabel, isEdit);
        } else if (isEdit) {
            getView().toEditActivity(prtLabel);
        } else if (getView() instanceof TemplateCloudFragment) {
            ((TemplateCloudFragment) getView()).toPreView(prtLabel);
        }
    }
}
