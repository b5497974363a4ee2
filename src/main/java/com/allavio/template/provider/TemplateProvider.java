/*
 * Turns the contents of an EditorPanel into a PrtLabel and stores it as a template, registered
 * with ARouter under "/TemplateModule/templateProvider". createTemplate cleans the name, converts
 * the panel's attribute and graphics through TemplateConvert, copies the preview image into the
 * local or net image folder, and writes a ".tprts" file through TemplateHelper. createPrtLabel
 * performs only the conversion step and writes no files. templateDataConvert goes the other way,
 * from a label back to graphics. analyseLocalVariableTemplate loads the default variable template
 * from disk.
 */
package com.allavio.template.provider;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.util.Log;

import com.lee.editorpanel.EditorPanel;
import com.lee.editorpanel.TagAttribute;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.GraphicalText;
import com.allavio.base.data.exception.CustomException;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.FileUtils;
import com.allavio.base.utils.StringCheckUtils;
import com.allavio.base.utils.StringUtils;
import com.allavio.base.utils.TemplateConvert;
import com.allavio.provider.data.template.FileInfo;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.provider.event.CreateTemplateEvent;
import com.allavio.provider.provider.ITemplateProvider;
import com.allavio.provider.utils.TemplateHelper;

import hprt.com.evteren.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc : 模板提供
 */
@Route(path = "/TemplateModule/templateProvider")
public class TemplateProvider implements ITemplateProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public PrtLabel createTemplate(String name, EditorPanel editorPanel, boolean isLocal) throws Exception {
        //去除特殊字符，名称为空时以时间戳命名
        String templateName = null;
        if (StringCheckUtils.checkSpecialChar(name)) {
            templateName = StringCheckUtils.removeSpecialChar(name, "");
        } else {
            templateName = name;
        }

        boolean isNull = templateName == null || templateName.trim().isEmpty();
        String finalName = isNull ? String.valueOf(System.currentTimeMillis()) : templateName;
        // The background flag is read before saveImagesInPanel and written back after it, so the
        // panel keeps the visibility it had whatever that call does to the flag.
        boolean isShowBackground = editorPanel.isShowBackground();
        editorPanel.saveImagesInPanel(true);
        editorPanel.setShowBackground(isShowBackground);
        TagAttribute tagAttribute = editorPanel.getAttribute();
        FileInfo fileInfo = FileInfo.createNewFromTagAttribute(tagAttribute, editorPanel.getBackgroundImageCache());

        // One timestamp is shared by every text item, so all texts saved together carry the same
        // save time. It is also the start point for the elapsed-time logs that follow.
        long currentTime = System.currentTimeMillis();
        for (BaseGraphical bg : editorPanel.getGraphics()) {
            if (bg instanceof GraphicalText) {
                ((GraphicalText) bg).setSaveTime(currentTime);
            }
        }

        Log.e("TemplateProvider", "createTemplate: " + currentTime);
        PrtLabel prtLabel = TemplateConvert.getInstance().convertToXml(fileInfo, editorPanel.getGraphics());
        Log.e("TemplateProvider", "createTemplate1: " + (System.currentTimeMillis() - currentTime));
        // The label stores the caller's raw name, while the copied image and the template file use
        // the cleaned or timestamp finalName.
        prtLabel.getFileInfo().labelName = name;
        // The preview image is read from the app's files directory, joined with the relative path
        // kept in the tag attribute.
        String srcPath = StringUtils.builder(AppUtils.getContext().getFilesDir(), "/", tagAttribute.getPreviewImagePath());

        String dirName = isLocal ? "template/local/image" : "template/net/image";

        // The image copy is named finalName with no extension, in the local or net image folder
        // chosen by isLocal.
        String destPath = StringUtils.builder(AppUtils.getRootFilesDir(dirName).getAbsolutePath(), "/", finalName);

        // The template file is written and CreateTemplateEvent is posted only when the image copy
        // succeeds. On failure the converted label is still returned, but nothing is written and
        // no event is sent.
        if (FileUtils.copyFile(srcPath, destPath)) {
            String dirName1 = isLocal ? "template/local/file" : "template/net/file";
            String tprtsPath = AppUtils.getRootFilesDir(dirName1).getAbsolutePath();
            TemplateHelper.getInstance().create(prtLabel, finalName, tprtsPath, ".tprts", null);
            Log.e("TemplateProvider", "createTemplate2: " + (System.currentTimeMillis() - currentTime));
            EventBus.getDefault().post(new CreateTemplateEvent());
        }
        return prtLabel;
    }


    @Override
    public List<BaseGraphical> templateDataConvert(PrtLabel prtLabel) {
        return TemplateConvert.getInstance().convertToGraphList(prtLabel, true);
    }

    @Override
    public PrtLabel createPrtLabel(EditorPanel editorPanel) {
        // Unlike createTemplate, this does not restore the background flag, does not touch text
        // save times and writes no files. It only returns the converted label.
        editorPanel.saveImagesInPanel(true);
        TagAttribute tagAttribute = editorPanel.getAttribute();
        FileInfo fileInfo = FileInfo.createNewFromTagAttribute(tagAttribute, editorPanel.getBackgroundImageCache());
        return TemplateConvert.getInstance().convertToXml(fileInfo, editorPanel.getGraphics());
    }

    @Override
    public PrtLabel analyseLocalVariableTemplate() {
        //尝试读取tprts、tprt
        String path = AppUtils.getRootFilesDir("template/variable/default").getAbsolutePath() + File.separator + "default_variable_template.tprts";

        // The ".tprts" file is preferred. The ".tprt" file in the same folder is the fallback, and
        // if neither exists a CustomException carrying the "set local variable template" message
        // is thrown.
        if (!new File(path).exists()) {
            path = AppUtils.getRootFilesDir("template/variable/default").getAbsolutePath() + File.separator + "default_variable_template.tprt";
            if (!new File(path).exists()) {
                throw new CustomException(R.string.template_please_set_local_variable_template);
            }
        }

        return TemplateHelper.getInstance().analyse(path);
    }
}
