package com.allavio.edit.presenter.view;

import android.graphics.Bitmap;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.edit.data.bean.OcrCountLimit;
import com.allavio.provider.data.bean.BannerData;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.template.PrtLabel;
import com.lee.editorpanel.item.BaseGraphical;

import java.util.List;

/**
 * What EditPresenter reports back to the editor screen.
 */
public interface IEditView extends IBaseView {

    /**
     * A template's elements, converted for the editor panel.
     */
    void setTemplateGraphicalList(List<BaseGraphical> graphicalList);

    /**
     * The label was written as a template file; isLocal tells a local save from the first step of
     * a cloud save.
     */
    void createTemplateResult(boolean isLocal);

    void createHistoryResult(boolean result);

    /**
     * The label converted for the data-binding screen.
     */
    void toBindingData(PrtLabel prtLabel);

    void ocrCountResult(OcrCountLimit ocrCountLimit);

    void getToken(String token);

    /**
     * The cloud template with the label's template id (empty when there is none).
     */
    void checkTemplateCloud(List<TemplateInfoNew> templates);

    void uploadFail(String message);

    void coverFail(String message);

    /**
     * The user's cloud templates found by the label's name.
     */
    void checkTemplateData(List<TemplateInfoNew> list);

    void getHelpInfo(BannerData bannerData);

    void deleteLocalTemplateResult(boolean success);

    void uploadResult(List<TemplateInfoNew> result, boolean cover);

    void addBackgroundImage(Bitmap bitmap);

    void setBackgroundInit(String backgroundPath);

    void addGraphicalImage(Bitmap bitmap, int imageMode);

    void addLogoImage(Bitmap bitmap);

    void modifyGraphicalImage(Bitmap bitmap, int imageMode);

    void modifyLogoImage(Bitmap bitmap);
}
