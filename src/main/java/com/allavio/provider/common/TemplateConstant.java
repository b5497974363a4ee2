/*
 * Holds template constants: template-source codes, platform codes, image display mode names,
 * preference key names and start-intent codes. They are grouped in nested interfaces whose fields
 * are implicitly public, static and final.
 */
package com.allavio.provider.common;

public interface TemplateConstant {


    int TEMPLATE_TYPE_XML = 4;

    interface TemplateType {
        /**
         * These codes start at 0, unlike ProviderConstant.DataType where LOCAL is 1 and CLOUD is
         * 2, so the two sets are not interchangeable.
         */
        int CLOUD = 0;
        int LOCAL = 1;
        int HISTORY = 2;
    }

    interface PlatFrom {
        /**
         * Platform codes run from 1 to 5, with no 0.
         */
        int Windows = 1;
        int Web = 2;
        int iOS = 3;
        int Android = 4;
        int Other = 5;
    }

    interface ImageDisplayMode {
        String BINARY = "BINARY";
        String COLORFUL = "COLORFUL";
        String FLOYD = "FLOYD";
        String GRAY = "GRAY";
    }

    int LOCAL_TEMPLATE_SPAN = 2;

    String SP_SCAN_HISTORY = "sp_scan_history";

    String SP_VERIFY_CODE = "sp_verify_code";

    interface VariableTemplate {
        // 本地变量模板图片名
        String LOCAL_VARIABLE_TEMPLATE_NAME_KEY = "LOCAL_VARIABLE_TEMPLATE_NAME_KEY";
        // 本地变量模板图片名后缀
        String LOCAL_VARIABLE_TEMPLATE_NAME_SUFFIX = "LOCAL_VARIABLE_TEMPLATE_NAME_SUFFIX";
        // 本地变量模板图片默认保存地址
        String LOCAL_VARIABLE_TEMPLATE_IMG_PATH = "default_variable_template_img";

        // 本地变量模板默认图片保存地址
        String LOCAL_VARIABLE_TEMPLATE_PATH = "default_variable_template";
    }

    interface StartIntent {
        /**
         * KEY_NAME is a string key, and the int codes after it are 1 and 2.
         */
        String KEY_NAME = "StartIntent";

        // 校验所有
        int INTENT_CHECK_ALL = 1;

        // 只选择页面
        int INTENT_SET_LOCAL = 2;
    }


}
