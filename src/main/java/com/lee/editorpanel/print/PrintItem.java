/*
 * Holds the text, copy count and two flags for one item to print, exposed through plain getters
 * and setters; a new item defaults to one copy, marked for printing, with the copy count not
 * shown.
 */
package com.lee.editorpanel.print;

public class PrintItem {
    /**
     * Fields are package-private, so classes in this package can change them without going through
     * the setters.
     */
    String printContent;
    int printCopies=1;
    boolean needPrint=true;

    boolean showPrintCopies=false;

    public String getPrintContent() {
        return printContent;
    }

    public int getPrintCopies() {
        return printCopies;
    }

    public boolean isNeedPrint() {
        return needPrint;
    }

    public boolean isShowPrintCopies() {
        return showPrintCopies;
    }

    public void setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
    }

    public void setPrintContent(String printContent) {
        this.printContent = printContent;
    }

    public void setPrintCopies(int printCopies) {
        this.printCopies = printCopies;
    }

    public void setShowPrintCopies(boolean showPrintCopies) {
        this.showPrintCopies = showPrintCopies;
    }
}
