/*
 * Declares the template operations on local files, cloud groups and uploads; UploadModule supplies
 * TemplateModel as the implementation. Ten of the seventeen calls take the user id as their first
 * argument.
 */
package com.allavio.template.model;

import com.lee.editorpanel.EditorPanel;
import com.allavio.provider.data.bean.TemplateInfoNew;
import com.allavio.provider.data.bean.TemplateNet;
import com.allavio.provider.data.template.PrtLabel;
import com.allavio.template.data.bean.ConsumerSortItem;
import com.allavio.template.data.bean.TemplateLocal;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Template work behind the template screens: local files, cloud groups and templates, uploads.
 * Each call emits its result once and completes.
 */
public interface ITemplateModel {
    Observable<TemplateLocal> scanLocalTemplate();

    Observable<TemplateLocal> scanLocalTemplateBySearch(String search);

    Observable<PrtLabel> analyseTemplate(File file);

    Observable<PrtLabel> createTemplate(String templateName, EditorPanel editorPanel, boolean isLocal);

    Observable<String> getCloudToken(String userId);

    /**
     * Height and width travel as Strings, as does every other value here, so callers format
     * numbers before calling.
     */
    Observable<TemplateInfoNew> uploadTemplate(String userId, String name, String height, String width, String detail, String groupId, String image, String url, String dataType);

    /**
     * Takes uploadTemplate's parameters plus id, placed between groupId and image; since all ten
     * are Strings, a misplaced argument still compiles, so keep the order when calling.
     */
    Observable<TemplateInfoNew> coverTemplate(String userId, String name, String height, String width, String detail, String groupId, String id, String image, String url, String dataType);

    Observable<String> addGroup(String userId, String name);

    Observable<Boolean> deleteTemplate(String userId, String id);

    Observable<List<ConsumerSortItem>> getTemplateConsumerData(String userId);

    Observable<List<TemplateNet>> getTemplateConsumerDataBySearch(String userId, String search);

    Observable<Boolean> renameTemplateGroup(String userId, String groupId, String groupName);

    Observable<Boolean> deleteTemplateGroup(String userId, String groupId);

    Observable<Boolean> modifyTemplateInfo(String userId, String id, String name, String groupId, String detail);

    /**
     * Shares its (oldName, newName, fileType) shape with changeNetTemplate; the two differ only in
     * name, so check which one a call site means.
     */
    Observable<Boolean> changeLocalTemplateToNetPath(String oldName, String newName, String fileType);

    Observable<Boolean> saveToLocal(String oldName, String newName, PrtLabel prtLabel);

    Observable<Boolean> changeNetTemplate(String oldName, String newName, String fileType);
}
