/*
 * Groups Font entries by language into four lists, the same languages that FontItem's FONT_
 * constants name. Fields stay null until set, and the getters return the stored list itself.
 */
package com.allavio.template.data.bean;

import java.util.List;

public class FontList {


    private List<Font> chinese;
    private List<Font> english;
    private List<Font> korea;
    private List<Font> japan;

    public List<Font> getChinese() {
        return chinese;
    }

    public void setChinese(List<Font> chinese) {
        this.chinese = chinese;
    }

    public List<Font> getEnglish() {
        return english;
    }

    public void setEnglish(List<Font> english) {
        this.english = english;
    }

    public List<Font> getKorea() {
        return korea;
    }

    public void setKorea(List<Font> korea) {
        this.korea = korea;
    }

    public List<Font> getJapan() {
        return japan;
    }

    public void setJapan(List<Font> japan) {
        this.japan = japan;
    }

    /**
     * Prints only the chinese and english lists.
     */
    @Override
    public String toString() {
        return "FontList{" +
                "chinese=" + chinese +
                ", english=" + english +
                '}';
    }
}
