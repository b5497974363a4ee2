/*
 * Uploads a template to Qiniu cloud storage and records it with the server, and forwards rename,
 * path-conversion and save-to-local requests to the template model. An upload runs as a chain:
 * uploadImage sends the preview PNG, and its callback passes the returned storage key to
 * uploadFile. uploadFile's callback then passes the template file's key to either coverTemplate or
 * uploadTemplate, which call the model through RxHandler. Every step reports back to the
 * ITemplateUploadView, so the view and templateModel must be injected before any method is called.
 */
package com.allavio.template.preseneter;

import android.util.Log;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringCheckUtils;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateUploadView;
import com.allavio.provider.utils.UploadConfig;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;

public class TemplateUploadPresenter extends BasePresenter<ITemplateUploadView> {

    /**
     * Set by injection after construction; every model-backed method below uses it without a
     * check.
     */
    @Inject
    ITemplateModel templateModel;

    @Inject
    TemplateUploadPresenter() {
    }

    /**
     * 去除模板名称中的特殊字符
     */
    private String safeFileBaseName(String templateName) {
        // A null name maps to an empty string, so the caller always gets a non-null result.
        if (null == templateName) {
            return "";
        }
        // Only names flagged by checkSpecialChar are rewritten, and the flagged characters are
        // dropped rather than replaced, so the result can be shorter or even empty.
        if (StringCheckUtils.checkSpecialChar(templateName)) {
            return StringCheckUtils.removeSpecialChar(templateName, "");
        }
        return templateName;
    }

    /**
     * 上传图片
     *
     * @param templateName 模板名称
     * @param token        上传凭证
     */
    public void uploadImage(String userId, String templateName,
                            String templateHeight,
                            String templateWidth,
                            String templateBrief,
                            String groupId,
                            String token,
                            boolean cover, String templateId, String dataType) {
        // The preview is looked up by the bare template name, with no extension, in the net image
        // directory.
        File file = new File(AppUtils.getRootFilesDir("template/net/image"), templateName);

        // The storage key is built from userId and a .png suffix, independent of the local file
        // name.
        String key = StringUtils.changeUploadFilePath(userId, "tprt/preview", ".png");
        if (file.exists()) {
            UploadManager uploadManager = new UploadManager(UploadConfig.configuration());
            // key1 is the key reported for this upload. On success the response JSON's "key"
            // becomes the imageUrl for the file upload, so the template file is only sent after
            // the preview succeeds.
            uploadManager.put(file, key, token, (key1, info, response) -> {
                if (info.isOK()) {
                    try {
                        uploadFile(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, token, response.getString("key"), cover, templateId, dataType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    getView().onError(info.toString());
                }
                Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + response);
            }, null);
        } else {
            // A missing preview stops the chain before anything is uploaded.
            getView().onError("文件不存在");
        }
    }

    /**
     * 上传文件到七牛云
     *
     * @param templateName   模板名称
     * @param templateHeight 模板高度
     * @param templateWidth  模板宽度
     * @param templateBrief  模板简介
     * @param token          上传凭证
     */
    public void uploadFile(String userId, String templateName,
                           String templateHeight,
                           String templateWidth,
                           String templateBrief,
                           String groupId,
                           String token,
                           String imageUrl,
                           boolean cover, String templateId, String dataType) {
        File rootFilesDir = AppUtils.getRootFilesDir("template/net/file");
        File file = new File(rootFilesDir, StringUtils.builder(templateName, ".tprt"));
        // Fallback base name, used only if neither file named by the raw template name exists.
        String safeBase = safeFileBaseName(templateName);
        //兼容以tprt和tprts为扩展名文件
        String fileSuffix = ".tprt";
        boolean exists = file.exists();
        if (!exists) {
            file = new File(rootFilesDir, StringUtils.builder(templateName,
                    ".tprts"));
            exists = file.exists();
            fileSuffix = ".tprts";
        }
        // Candidates are tried in the order name.tprt, name.tprts, safe.tprt, safe.tprts, and the
        // last two only when stripping changed the name. For example, if checkSpecialChar flags
        // '#', "Tag#1" tries Tag#1.tprt, Tag#1.tprts, Tag1.tprt, then Tag1.tprts.
        if (!exists && null != safeBase && !safeBase.equals(templateName)) {
            file = new File(rootFilesDir, StringUtils.builder(safeBase,
                    ".tprt"));
            exists = file.exists();
            fileSuffix = ".tprt";
            if (!exists) {
                file = new File(rootFilesDir, StringUtils.builder(safeBase,
                        ".tprts"));
                exists = file.exists();
                fileSuffix = ".tprts";
            }
        }


        if (!exists) {
            getView().onError("文件不存在");
            return;
        }

        // The key uses the user id of the logged-in user from App rather than the userId argument;
        // requireNonNull throws NullPointerException if the user entity has no value.
        String key = StringUtils.changeUploadFilePath(Objects.requireNonNull(App.INSTANCE.getUserEntity().getValue()).getUserId(), "tprt", fileSuffix);

        UploadManager uploadManager = new UploadManager(UploadConfig.configuration());

        uploadManager.put(file, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    //更新模板
                    if (cover) {
                        coverTemplate(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, templateId, imageUrl, response.getString("key"), dataType);
                    } else {
                        //上传模板
                        uploadTemplate(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, imageUrl, response.getString("key"), dataType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                getView().onError(info.toString());
            }
            Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }

    /**
     * 上传模板
     *
     * @param userId         用户ID
     * @param templateName   模板名称
     * @param templateHeight 模板高度
     * @param templateWidth  模板宽度
     * @param templateBrief  模板简介
     * @param groupId        分组ID
     * @param imageUrl       模板预览图
     * @param templateUrl    模板文件路径
     */
    public void uploadTemplate(String userId, String templateName,
                               String templateHeight,
                               String templateWidth,
                               String templateBrief,
                               String groupId,
                               String imageUrl,
                               String templateUrl,
                               String dataType) {
        // Loading is shown only at this final step, not during the two storage uploads.
        getView().showLoading();
        getRxHandler().execute(templateModel.uploadTemplate(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, imageUrl, templateUrl, dataType), new KObserver<TemplateInfoNew>(getView()) {
            @Override
            protected void onSuccess(TemplateInfoNew result) {
                getView().uploadResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // Failure goes to onUploadFail rather than onError, so the view can tell a failed
                // registration apart from a missing file or a storage error.
                getView().onUploadFail(msg);
            }
        });
    }

    /**
     * 覆盖模板
     *
     * @param userId         用户ID
     * @param templateName   模板名称
     * @param templateHeight 模板高度
     * @param templateWidth  模板宽度
     * @param templateBrief  模板简介
     * @param groupId        分组ID
     * @param templateId     模板ID
     * @param imageUrl       模板预览图
     * @param templateUrl    模板文件路径
     */
    public void coverTemplate(String userId, String templateName,
                              String templateHeight,
                              String templateWidth,
                              String templateBrief,
                              String groupId,
                              String templateId,
                              String imageUrl,
                              String templateUrl,
                              String dataType) {
        getView().showLoading();
        getRxHandler().execute(templateModel.coverTemplate(userId, templateName, templateHeight, templateWidth, templateBrief, groupId, templateId, imageUrl, templateUrl, dataType), new KObserver<TemplateInfoNew>(getView()) {
            @Override
            protected void onSuccess(TemplateInfoNew result) {
                // Success is reported through uploadResult, the same callback a new upload uses.
                getView().uploadResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                // A failed overwrite is reported through coverResult with the message.
                getView().coverResult(msg);
            }
        });
    }

    /**
     * 更改网络模板
     */
    public void changeNetTemplate(String text, String newTemplateName, boolean upload, String suffix) {
        // No loading indicator is shown here. The upload flag is not sent to the model and is only
        // handed back to the view with the result.
        getRxHandler().execute(templateModel.changeNetTemplate(text, newTemplateName, suffix), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean result) {
                getView().changeNetTemplateResult(result, upload);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * 本地模板转换成网络模板
     */
    public void changeLocalTemplateToNetPath(String text, String newTemplateName, String suffix) {
        // Only the Boolean result reaches the view; failures go through onError with the message.
        getRxHandler().execute(templateModel.changeLocalTemplateToNetPath(text, newTemplateName, suffix), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean result) {
                getView().changeLocalTemplateToNetResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }

    /**
     * 另存为本地模板
     *
     * @param label 本地标签
     */
    public void saveToLocal(String nName, String newTemplateName, PrtLabel label) {
        // The model does the saving; the view gets its Boolean result or the failure message.
        getRxHandler().execute(templateModel.saveToLocal(nName, newTemplateName, label), new KObserver<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean result) {
                getView().saveToLocalResult(result);
            }

            @Override
            protected void onFailure(String msg) {
                KLogger.e(msg);
                getView().onError(msg);
            }
        });
    }
}
