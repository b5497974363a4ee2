package com.allavio.base.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * String helpers: joining, number checks and parsing, comma lists, JSON formatting.
 */
public class StringUtils {

    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    private static final Pattern FLOAT = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");
    private static final Pattern DIGIT = Pattern.compile("\\d");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Joins the string forms of the parts ("null" for a null part).
     */
    public static String builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String buffer(Object... parts) {
        StringBuffer sb = new StringBuffer();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The number in the text, or 0 when the text is empty or not a number.
     */
    public static float parseFloat(String str) {
        if (isEmpty(str)) {
            return 0f;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean canChangToFloat(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            Float.parseFloat(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isInteger(String str) {
        return str != null && INTEGER.matcher(str).matches();
    }

    public static boolean isFloat(String str) {
        return str != null && FLOAT.matcher(str).matches();
    }

    /**
     * Text can be stepped up (serial numbers) when it holds at least one digit.
     */
    public static boolean stringCanGrowth(String str) {
        return str != null && DIGIT.matcher(str).find();
    }

    public static String getStringWithCommaByList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    public static List<String> getListByStringWithComma(String str) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        for (String item : str.split(",")) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Indents a JSON text; text that is not JSON is returned as it is.
     */
    public static String formatJson(String json) {
        if (isEmpty(json)) {
            return json;
        }
        try {
            return new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(json));
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Storage key of an upload: folder, user, a unique name and the suffix.
     */
    public static String changeUploadFilePath(String userId, String folder, String suffix) {
        return builder(folder, "/", userId, "/", UUID.randomUUID().toString().replace("-", ""), suffix);
    }

    /**
     * The version code that a template's version ("name-code") carries after its last "-", or 0.
     */
    public static long getVersionCode(String version) {
        if (isEmpty(version)) {
            return 0L;
        }
        String code = version.substring(version.lastIndexOf('-') + 1).replaceAll("\\D", "");
        try {
            return code.isEmpty() ? 0L : Long.parseLong(code);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
