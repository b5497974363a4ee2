package com.allavio.template.preseneter.view;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.provider.data.bean.TemplateNet;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.data.bean.ConsumerSortItem;

import java.util.List;

/**
 * A screen listing the user's cloud templates by group.
 */
public interface ITemplateConsumerView extends IBaseView {
    /** First load: the groups, "All" first, each with its templates. */
    void setTemplateSortData(List<ConsumerSortItem> sortMap);

    /** Reload of the groups after a change. */
    void refreshTemplateData(List<ConsumerSortItem> sortMap);

    /** Templates found by a search. */
    void setTemplateData(List<TemplateNet> sortMap);

    void deleteTemplate(TemplateNet templateNet);

    void toCheckFonts(PrtLabel prtLabel, boolean isEdit);

    void toEditActivity(PrtLabel prtLabel);

    void onModifyTemplateInfoResult(boolean isSuccess);

    void onParentMsvError(String msg);

    void onTemplateMsvError(String msg);
}
