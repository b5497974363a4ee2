/*
 * Manages one default variable label template and parses it into a PrtLabel. getInstance builds
 * the single instance under a lock and sets the shared template directory and file name just once.
 * Both methods read those fields, and each tries the other of the .tprts and .tprt extensions when
 * the file is missing. Parsing can also change the stored name and override the label name with
 * one saved in preferences.
 */
package com.allavio.provider.data

import com.blankj.utilcode.util.PathUtils
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.utils.TemplateInfoPrefs
import java.io.File

/**
 * des  模板文件管理类
 *
 */
class TemplateFileRepository private constructor() {
    companion object {
        /**
         * Volatile lets the unlocked null check see an instance that another thread has fully
         * published.
         */
        @Volatile
        private var instance: TemplateFileRepository? = null
        private lateinit var templateName: String
        private lateinit var templatePath: String
        fun getInstance(): TemplateFileRepository {
            if (instance == null) {
                synchronized(TemplateFileRepository::class.java) {
                    if (instance == null) {
                        val file =
                            AppUtils.getRootFilesDir("template/variable/default")
                        val rootPath = PathUtils.getExternalAppFilesPath()
                        templateName = "default_variable_template.tprts"
                        // The app root files directory is preferred. When it is null, the same
                        // relative path is built under the external app files path, and the
                        // trailing separator lets a file name be appended directly.
                        templatePath = if (file != null) {
                            file.absolutePath + File.separator
                        } else {
                            rootPath + File.separator + "template/variable/default" + File.separator
                        }
                        instance = TemplateFileRepository()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 判断变量模板是否在本地存在
     *
     * @return 存在变量模版返回true，否则返回false
     */
    fun haveLocalVariableTemplate(): Boolean {
        var file = File(templatePath + templateName)
        // For example, if default_variable_template.tprts is missing,
        // default_variable_template.tprt is checked instead, and the shared templateName stays
        // unchanged.
        if (!file.exists()) { //找不到指定后缀名的文件就去找另一种后缀名的文件
            val templateNameCopy: String =
                if (templateName.endsWith(".tprts")) {
                    templateName.replace(".tprts", ".tprt")
                } else {
                    templateName.replace(".tprt", ".tprts")
                }
            file = File(templatePath + templateNameCopy)
        }
        return file.exists()
    }

    /**
     * 解析变量模板
     */
    fun analyseLocalVariableTemplate(): PrtLabel? {
        val file = File(templatePath + templateName)
        if (!file.exists()) { //找不到指定后缀名的文件就去找另一种后缀名的文件
            // This overwrites the shared templateName, so later calls start from the swapped
            // extension, and that name is used whether or not the swapped file exists.
            templateName = if (templateName.endsWith(".tprts")) {
                templateName.replace(".tprts", ".tprt")
            } else {
                templateName.replace(".tprt", ".tprts")
            }
        }
        val templateInfo: PrtLabel? =
            TemplateHelper.getInstance().analyse(templatePath + templateName)
        if (templateInfo == null) {
            return null
        }
        //模板名称为空的情况处理
        if (StringUtils.isEmpty(templateInfo.fileInfo.labelName)) {
            // An empty label name falls back to the file name, for example
            // default_variable_template.tprt.
            templateInfo.fileInfo.labelName = File(templatePath + templateName).name
        }
        // This local name shadows the companion field, and a non-empty saved name overrides both
        // the parsed label name and the file-name fallback.
        val templateName = TemplateInfoPrefs.readVariableTemplateName()
        if (!StringUtils.isEmpty(templateName)) {
            templateInfo.fileInfo.labelName = templateName
        }
        return templateInfo
    }
}
