/*
 * Callbacks through which upload work reports back: the uploaded template's info, messages about
 * overwriting and failure, and boolean outcomes for converting templates and saving locally.
 */
package com.allavio.template.preseneter.view;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.provider.data.bean.TemplateInfoNew;

/**
 * The template upload screen.
 */
public interface ITemplateUploadView extends IBaseView {
    void uploadResult(TemplateInfoNew result);

    void coverResult(String message);

    void onUploadFail(String message);

    void onMsvError(String message);

    void changeNetTemplateResult(boolean result, boolean isAutoUpLoad);

    void changeLocalTemplateToNetResult(boolean result);

    void saveToLocalResult(boolean result);
}
