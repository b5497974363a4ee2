/*
 * parse picks one of two scanners by whether an opening bracket appears. Each scanner fills the
 * ordered map, which is keyed by the identifier that startOf returns for the longest matching key.
 * Because the map is keyed by identifier, a repeated identifier keeps only its last value, at the
 * position of its first occurrence.
 */
package com.lee.editorpanel.utils.gs1utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GS1 element string split into its application identifiers and values, in order. Accepts
 * the bracketed forms "(01)0950...(10)AB" and "[01]..." and the plain form "010950...10AB", where
 * a variable field ends at a GS character (0x1D) or at the end.
 */
public class ElementStrings {

    private static final char GS = '\u001D';

    private final Map<ApplicationIdentifier, String> elementsByEnum = new LinkedHashMap<>();

    public Map<ApplicationIdentifier, String> getElementsByEnum() {
        return elementsByEnum;
    }

    public static ElementStrings parse(String text) {
        ElementStrings result = new ElementStrings();
        if (text == null || text.isEmpty()) {
            return result;
        }
        // A single bracket anywhere sends the whole text to the bracketed scanner.
        if (text.indexOf('(') >= 0 || text.indexOf('[') >= 0) {
            result.parseBracketed(text);
        } else {
            result.parsePlain(text);
        }
        return result;
    }

    private void parseBracketed(String text) {
        int i = 0;
        while (i < text.length()) {
            char open = text.charAt(i);
            if (open != '(' && open != '[') {
                i++;
                continue;
            }
            char close = open == '(' ? ')' : ']';
            int end = text.indexOf(close, i + 1);
            // An unclosed bracket ends parsing; the elements read so far stay.
            if (end < 0) {
                return;
            }
            String code = text.substring(i + 1, end);
            int next = end + 1;
            // The value runs to the next opening bracket of either kind, or to the end.
            while (next < text.length() && text.charAt(next) != '(' && text.charAt(next) != '[') {
                next++;
            }
            ApplicationIdentifier ai = ApplicationIdentifier.startOf(code);
            // An unknown code is dropped, but its value is still skipped.
            if (ai != null) {
                elementsByEnum.put(ai, text.substring(end + 1, next));
            }
            i = next;
        }
    }

    private void parsePlain(String text) {
        int i = 0;
        while (i < text.length()) {
            if (text.charAt(i) == GS) {
                i++;
                continue;
            }
            ApplicationIdentifier ai = ApplicationIdentifier.startOf(text.substring(i));
            // In the plain form an unknown prefix stops the scan, since the value boundaries after
            // it cannot be found.
            if (ai == null) {
                return;
            }
            // Example: in "3103001250", key 310 plus one decimal digit puts the value at index 4,
            // and the fixed length 6 ends it at 10, giving "001250".
            int start = i + ai.getKey().length() + (ai.isWithDecimal() ? 1 : 0);
            int end;
            if (ai.getLength() > 0) {
                end = Math.min(text.length(), start + ai.getLength());
            } else {
                end = text.indexOf(GS, start);
                if (end < 0) {
                    end = text.length();
                }
                // A variable field ends at GS, at the text end or at its maximum length, whichever
                // comes first.
                end = Math.min(end, start + ai.getMaxLength());
            }
            // A key at the very end with no room for its decimal digit leaves start past the text,
            // where substring would throw.
            if (start > text.length()) {
                return;
            }
            elementsByEnum.put(ai, text.substring(start, end));
            i = end;
        }
    }
}
