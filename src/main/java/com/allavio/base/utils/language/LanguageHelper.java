/*
 * Turns the saved language choice into a Locale for app resources and into codes for other uses.
 * attachBaseContext picks a path by API level: on API 24 and up it builds a new Context with the
 * locale, and below that it rewrites the existing Resources configuration through applyLanguage.
 * The value "auto" means follow the system. The locale getters resolve it through
 * SupportLanguageUtils, while getLanguageHeaderNew asks LanguageUtils for the raw system language
 * instead. Every getter reads LanguagePrefs on each call, so results follow the latest saved
 * choice.
 */
package com.allavio.base.utils.language;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Changes the Resources configuration in place using the deprecated locale field. "auto" needs
     * no special case here because it is not a key in the supported map and so falls back to the
     * system-preferred locale. Any exception is printed and swallowed, leaving the old locale in
     * place.
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context mContext, String setLanguageCode) {
        try {
            Resources resources = mContext.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = SupportLanguageUtils.getSupportLanguage(setLanguageCode);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers must use the returned Context: on API 24 and up it is a new one carrying the locale,
     * while below API 24 the same context comes back with its Resources changed in place.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context, language);
        } else {
            applyLanguage(context, language);
            return context;
        }
    }

    /**
     * Resolves "auto" to the system-preferred locale and any other code through the supported map,
     * then returns the result of createConfigurationContext, which carries that locale.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = null;
        try {
            configuration = resources.getConfiguration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Locale locale = "auto".equals(language) ? SupportLanguageUtils.getSystemPreferredLanguage()
                : SupportLanguageUtils.getSupportLanguage(language);
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * "auto" and unknown codes both resolve to the system-preferred locale. For example, a saved
     * "ja" gives Locale.JAPANESE, and a saved "fr" gives English or the system's Chinese locale.
     */
    public static Locale getLanguageLocale() {
        return SupportLanguageUtils.getSupportLanguage(LanguagePrefs.getSelectLanguage());
    }

    /**
     * Explicit choices are returned unchanged, so "zh-tw" stays "zh-tw". Only "auto" is mapped,
     * from the language part of the system-preferred locale.
     */
    public static String getLanguageHeader() {
        String language = LanguagePrefs.getSelectLanguage();
        if ("auto".equals(language)) {
            Locale systemPreferredLanguage = SupportLanguageUtils.getSystemPreferredLanguage();
            if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                language = "zh-cn";
            } else if (Locale.TRADITIONAL_CHINESE.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                language = "zh-tw";
            } else if (Locale.ENGLISH.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                language = "en";
            } else {
                language = "unKnow";
            }
        }
        return language;
    }

    /**
     * 新的App header语言
     */
    public static String getLanguageHeaderNew() {
        // Unlike getLanguageHeader, "auto" reads the system language through LanguageUtils, so it
        // is not limited to Chinese or English. A system language not listed below passes through
        // as its language code, so French gives "fr".
        String language = LanguagePrefs.getSelectLanguage();
        if ("auto".equals(language)) {
            Locale systemPreferredLanguage = LanguageUtils.getSystemLanguage();
            // Only language parts are compared, so the country in each Locale below does not
            // matter: a Mexican Spanish system locale still yields "es".
            if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                language = "zh";
            } else if (Locale.ENGLISH.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                language = "en";
            } else if (new Locale("es", "ES").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //西班牙 spa
                language = "es";
            } else if (new Locale("pt", "PT").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //葡萄牙 por
                language = "pt";
            } else if (new Locale("ru", "RU").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //俄罗斯 rus
                language = "ru";
            } else if (new Locale("vi", "VN").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //越南 vie
                language = "vi";
            } else if (new Locale("de", "DE").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //德国 de
                language = "de";
            } else if (new Locale("ko", "KR").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //韩国 ko
                language = "ko";
            }else if (new Locale("ja", "JP").getLanguage().equals(systemPreferredLanguage.getLanguage())){
                //日本 ja
                language = "ja";
            }else {
                language = systemPreferredLanguage.getLanguage();
            }
            return language;
        } else if (language.equals("zh-cn")) {
            return "zh";
        } else {
            return language;
        }
    }

    /**
     * APP选择语言Int
     * 0：其他
     * 1：中文
     * 2：英文
     * @return int
     */
    public static int getLanguageInt(){
        String language = LanguagePrefs.getSelectLanguage();
        // Explicit codes other than "zh-cn", "zh-tw" and "en", such as "ja", keep this default of
        // 0.
        int languageInt = 0;
        if ("auto".equals(language)) {
            //跟随系统
            Locale systemPreferredLanguage = SupportLanguageUtils.getSystemPreferredLanguage();
            if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                languageInt = 1;
            } else if (Locale.TRADITIONAL_CHINESE.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                languageInt = 1;
            } else if (Locale.ENGLISH.getLanguage().equals(systemPreferredLanguage.getLanguage())) {
                languageInt = 2;
            } else {
                languageInt = 0;
            }
        } else if ("zh-cn".equals(language)) {
            //选择语言为中文
            languageInt = 1;
        } else if ("zh-tw".equals(language)) {
            //选择语言为繁体中文
            languageInt = 1;
        } else if ("en".equals(language)) {
            //选择语言为英文
            languageInt = 2;
        }
        return languageInt;
    }
}
