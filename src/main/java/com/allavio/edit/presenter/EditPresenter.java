/*
 * Drives the label editor screen. Each public method hands one IEditModel Observable to the
 * inherited RxHandler along with a KObserver bound to the view, and reports the outcome through
 * IEditView callbacks. Depending on the call, a failure is logged and shown with onError, turned
 * into a false or empty result, or only logged. The cloud save is a chain of callbacks:
 * uploadImage sends the preview through a Qiniu UploadManager, its callback calls uploadFile, and
 * that callback starts uploadTemplate or coverTemplate, whose result uploadObserver delivers.
 * Apart from the injected model, the presenter keeps no state of its own.
 */
package com.allavio.edit.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringUtils;
import com.allavio.edit.data.bean.OcrCountLimit;
import com.allavio.edit.model.IEditModel;
import com.allavio.edit.presenter.view.IEditView;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.BannerData;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.template.PrtLabel;
import com.lee.editorpanel.EditorPanel;
import com.lee.editorpanel.item.BaseGraphical;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONException;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Label editor: saves the label as a template, a history row or a cloud template, converts
 * templates for the panel, loads pictures and asks for the OCR quota.
 */
public class EditPresenter extends BasePresenter<IEditView> {

    /**
     * Set by EditPresenter_MembersInjector after construction and null until then. A bare
     * newInstance() presenter must be injected before any method that uses the model runs.
     */
    @Inject
    IEditModel editModel;

    @Inject
    EditPresenter() {
    }

    /**
     * Writes the label as a template file. isLocal saves into the local templates; otherwise the
     * file goes to the net folder as the first step of a cloud save.
     */
    public void createTemplate(String name, EditorPanel editorPanel, boolean isLocal, boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }
        getRxHandler().execute(editModel.createTemplate(name, editorPanel, isLocal), new KObserver<PrtLabel>(getView()) {
            @Override
            protected void onSuccess(PrtLabel result) {
                // Only isLocal goes to the view, which tells a local save from the first cloud
                // step by it; the PrtLabel itself is dropped.
                getView().createTemplateResult(isLocal);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * Stores the label as a print-history row.
     */
    public void createHistory(EditorPanel editorPanel) {
        getRxHandler().execute(editModel.createHistory(editorPanel), new KObserver<Long>(getView()) {
            @Override
            protected void onSuccess(Long result) {
                // A null id or -1 counts as failure; any other id counts as success.
                getView().createHistoryResult(result != null && result != -1L);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // An error also gives false, so the view gets a single boolean callback in both
                // cases.
                getView().createHistoryResult(false);
            }
        });
    }

    /**
     * Converts the label for the data-binding screen.
     */
    public void createVariableTemplate(EditorPanel editorPanel) {
        getRxHandler().execute(editModel.createPrtLabel(editorPanel), new KObserver<PrtLabel>(getView()) {
            @Override
            protected void onSuccess(PrtLabel result) {
                getView().toBindingData(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * Converts an opened template into the panel's elements.
     */
    public void templateDataConvert(PrtLabel prtLabel) {
        getRxHandler().execute(editModel.templateDataConvert(prtLabel), new KObserver<List<BaseGraphical>>(getView()) {
            @Override
            protected void onSuccess(List<BaseGraphical> result) {
                getView().setTemplateGraphicalList(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * Decodes a template's base64 background picture.
     */
    public void templateBgConvert(String background) {
        getRxHandler().execute(editModel.decodeBackground(background), new KObserver<Bitmap>(getView()) {
            @Override
            protected void onSuccess(Bitmap result) {
                getView().addBackgroundImage(result);
            }

            @Override
            protected void onFailure(String msg) {
                // A background that fails to decode is only logged. The view is not told, so the
                // template opens without its background.
                KLogger.e(msg);
            }
        });
    }

    /**
     * Loads a picture for a new element (isModify false) or for the selected one; isLogo tells an
     * icon from a photo.
     */
    public void createBitmap(String imgPath, boolean isModify, boolean isLogo, int imageMode) {
        getRxHandler().execute(editModel.createBitmap(imgPath), new KObserver<Bitmap>(getView()) {
            @Override
            protected void onSuccess(Bitmap result) {
                // There are four outcomes: replace or add, each split into logo and graphical
                // image. imageMode reaches only the two graphical branches.
                if (isModify) {
                    if (isLogo) {
                        getView().modifyLogoImage(result);
                    } else {
                        getView().modifyGraphicalImage(result, imageMode);
                    }
                } else if (isLogo) {
                    getView().addLogoImage(result);
                } else {
                    getView().addGraphicalImage(result, imageMode);
                }
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * Today's OCR quota of the logged-in user; type 1 photo, 2 voice.
     */
    public void getOcrLimit(int type) {
        // With no logged-in user, the id sent is an empty string instead of a null dereference.
        String userId = App.INSTANCE.getUserEntity().getValue() == null ? "" : App.INSTANCE.getUserEntity().getValue().getUserId();
        getRxHandler().execute(editModel.getOcrCount(userId, type), new KObserver<OcrCountLimit>(getView()) {
            @Override
            protected void onSuccess(OcrCountLimit result) {
                getView().ocrCountResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * The editor's help banners (key Tips_Edit, named as the other screens' Tips_ keys).
     */
    public void getHelpInfo() {
        String userId = App.INSTANCE.getUserEntity().getValue() == null ? "" : App.INSTANCE.getUserEntity().getValue().getUserId();
        getRxHandler().execute(editModel.getBannerData(userId, "Tips_Edit"), new KObserver<BannerData>(getView()) {
            @Override
            protected void onSuccess(BannerData result) {
                getView().getHelpInfo(result);
            }

            @Override
            protected void onFailure(String msg) {
                // Banner errors are only logged, and the view gets no callback.
                KLogger.e(msg);
            }
        });
    }

    /**
     * Removes the local template files saved under earlier names of this label.
     */
    public void deleteLocalTemplates(Map<String, String> labelNames) {
        // Only the map's keys are used as the file names to delete; its values are ignored here.
        getRxHandler().execute(editModel.deleteLocalTemplates(labelNames.keySet()), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean result) {
                getView().deleteLocalTemplateResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // Both a false result and an error reach the view as false.
                getView().deleteLocalTemplateResult(false);
            }
        });
    }

    /**
     * The user's cloud template with this id.
     */
    public void getTemplateDataByTemplateId(String userId, String templateId) {
        getRxHandler().execute(editModel.getTemplateById(userId, templateId), new KObserver<List<TemplateInfoNew>>(getView()) {
            @Override
            protected void onSuccess(List<TemplateInfoNew> result) {
                getView().checkTemplateCloud(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // An error becomes an empty list, so the view treats failure the same as no
                // template found with this id.
                getView().checkTemplateCloud(Collections.emptyList());
            }
        });
    }

    /**
     * The user's cloud templates whose name matches.
     */
    public void getTemplateDataBySearch(String userId, String name) {
        getRxHandler().execute(editModel.searchTemplate(userId, name), new KObserver<List<TemplateInfoNew>>(getView()) {
            @Override
            protected void onSuccess(List<TemplateInfoNew> result) {
                getView().checkTemplateData(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // As above, an error yields an empty list.
                getView().checkTemplateData(Collections.emptyList());
            }
        });
    }

    /**
     * Cloud save: the preview picture (written by createTemplate into template/net/image) is
     * uploaded first, then the template file, then the template is created or, with cover,
     * overwritten.
     */
    public void uploadImage(String userId, String templateName, String templateHeight, String templateWidth,
                            String templateBrief, String groupId, String token, boolean cover,
                            String templateId, String dataType) {
        // The preview is looked up by the bare template name, with no extension.
        File file = new File(AppUtils.getRootFilesDir("template/net/image"), templateName);
        String key = StringUtils.changeUploadFilePath(userId, "tprt/preview", ".png");
        // A missing preview ends the save before anything is uploaded, so the template file is
        // never sent.
        if (!file.exists()) {
            getView().onError("文件不存在");
            return;
        }
        // The final null means no upload options. The callback receives the key, a ResponseInfo
        // and the JSON reply.
        new UploadManager().put(file, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    // The stored preview's key from the reply becomes imageUrl for the template
                    // record. A reply without key throws JSONException, which ends the chain with
                    // onError.
                    uploadFile(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, token,
                            response.getString("key"), cover, templateId, dataType);
                } catch (JSONException e) {
                    getView().onError(e.getMessage());
                }
            } else {
                // A failed upload reports the ResponseInfo text and stops, so the template file is
                // not uploaded.
                getView().onError(info.toString());
            }
            // This log line runs after either branch.
            Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }

    private void uploadFile(String userId, String templateName, String templateHeight, String templateWidth,
                            String templateBrief, String groupId, String token, String imageUrl, boolean cover,
                            String templateId, String dataType) {
        // The method tries .tprt first and then .tprts. The suffix it finds is also passed into
        // the upload key, so the stored file keeps its kind.
        File rootFilesDir = AppUtils.getRootFilesDir("template/net/file");
        String fileSuffix = ".tprt";
        File file = new File(rootFilesDir, StringUtils.builder(templateName, fileSuffix));
        if (!file.exists()) {
            fileSuffix = ".tprts";
            file = new File(rootFilesDir, StringUtils.builder(templateName, fileSuffix));
        }
        if (!file.exists()) {
            getView().onError("文件不存在");
            return;
        }
        // This key is built from the logged-in user's id in App, not from the userId parameter.
        // requireNonNull throws when no user is set.
        String key = StringUtils.changeUploadFilePath(Objects.requireNonNull(App.INSTANCE.getUserEntity().getValue()).getUserId(), "tprt", fileSuffix);
        new UploadManager().put(file, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    String templateUrl = response.getString("key");
                    // cover chooses between overwriting templateId and creating a new template.
                    // Both receive the uploaded preview and file keys as their image and file
                    // URLs.
                    if (cover) {
                        getRxHandler().execute(editModel.coverTemplate(userId, templateName, templateHeight, templateWidth,
                                templateBrief, groupId, templateId, imageUrl, templateUrl, dataType), uploadObserver(true));
                    } else {
                        getRxHandler().execute(editModel.uploadTemplate(userId, templateName, templateHeight, templateWidth,
                                templateBrief, groupId, imageUrl, templateUrl, dataType), uploadObserver(false));
                    }
                } catch (JSONException e) {
                    getView().onError(e.getMessage());
                }
            } else {
                getView().onError(info.toString());
            }
        }, null);
    }

    /**
     * The observer for the last step is shared by both branches. cover routes success and failure
     * to the matching view callbacks, and a success is wrapped in a one-item list.
     */
    private KObserver<TemplateInfoNew> uploadObserver(boolean cover) {
        return new KObserver<TemplateInfoNew>(getView()) {
            @Override
            protected void onSuccess(TemplateInfoNew result) {
                getView().uploadResult(Collections.singletonList(result), cover);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                if (cover) {
                    getView().coverFail(msg);
                } else {
                    getView().uploadFail(msg);
                }
            }
        };
    }
}
