/*
 * Maps saved language codes to Locales and supplies the fallback locale used when a code is not in
 * the map.
 */
package com.allavio.base.utils.language;

import android.content.res.Resources;
import android.os.Build;

import androidx.collection.ArrayMap;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

class SupportLanguageUtils {

    /**
     * Compared with the lowercased three-letter language code of the system locale, so a Chinese
     * locale from any region matches.
     */
    private static String ISO3LanguageChinese = "zho";

    /**
     * Keys are exact, case-sensitive codes, and "zh" and "zh-cn" both give Simplified Chinese. The
     * initial capacity of 6 is below the 11 entries put here, so the map grows during static
     * setup.
     */
    private static Map<String, Locale> supportLanguages = new ArrayMap<>(6);

    static {
        supportLanguages.put("zh-cn", Locale.SIMPLIFIED_CHINESE);
        supportLanguages.put("zh", Locale.SIMPLIFIED_CHINESE);
        supportLanguages.put("zh-tw", Locale.TRADITIONAL_CHINESE);
        supportLanguages.put("en", Locale.ENGLISH);
        supportLanguages.put("pt", new Locale("pt", "PT"));
        supportLanguages.put("es", new Locale("es", "ES"));
        supportLanguages.put("ru", new Locale("ru", "RU"));
        supportLanguages.put("vi", new Locale("vi", "VN"));
        supportLanguages.put("de", Locale.GERMAN);
        supportLanguages.put("ko", Locale.KOREAN);
        supportLanguages.put("ja", Locale.JAPANESE);
    }

    static boolean isSupportLanguage(String language) {
        return supportLanguages.containsKey(language);
    }

    /**
     * Codes that are not keys, including "auto", fall back to getSystemPreferredLanguage.
     */
    static Locale getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return supportLanguages.get(language);
        } else {
            return getSystemPreferredLanguage();
        }

    }

    /**
     * Yields the system locale only when its language is Chinese, and English otherwise: zh_TW
     * gives zh_TW, while fr_FR gives Locale.ENGLISH. getISO3Language throws
     * MissingResourceException when no three-letter code exists; that is caught and English is
     * kept.
     */
    static Locale getSystemPreferredLanguage() {
        Locale locale = Locale.ENGLISH;
        try {
            Locale systemLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = Resources.getSystem().getConfiguration().locale;
            } else {
                systemLocale = Locale.getDefault();
            }
            boolean isChinese = ISO3LanguageChinese.equals(systemLocale.getISO3Language().toLowerCase());
            if(isChinese) {
                locale = systemLocale;
            }
        }catch (MissingResourceException e) {
            e.printStackTrace();
        }
        return locale;
    }

}
