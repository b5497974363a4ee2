// Stand-in for SmartTable's settings (com.bin.david.form.core.TableConfig): what the table shows around its cells,
// the cell paddings and the cell background.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {
    private BaseCellBackgroundFormat<CellInfo<?>> contentCellBackgroundFormat;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showTableTitle = true;
    boolean fixedXSequence;
    boolean fixedYSequence;
    int columnTitleVerticalPadding = 10;
    int verticalPadding = 10;
    int horizontalPadding = 20;
    private final FontStyle tableTitleStyle;

    TableConfig(float textSize) {
        tableTitleStyle = new FontStyle(textSize);
    }

    public BaseCellBackgroundFormat<CellInfo<?>> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public void setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo<?>> format) {
        contentCellBackgroundFormat = format;
    }

    /** The column letters above the columns. */
    public boolean isShowXSequence() {
        return showXSequence;
    }

    public void setShowXSequence(boolean show) {
        showXSequence = show;
    }

    /** The row numbers left of the rows. */
    public boolean isShowYSequence() {
        return showYSequence;
    }

    public void setShowYSequence(boolean show) {
        showYSequence = show;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public void setShowTableTitle(boolean show) {
        showTableTitle = show;
    }

    /** The column letters stay at the top while the cells scroll up and down. */
    public void setFixedXSequence(boolean fixed) {
        fixedXSequence = fixed;
    }

    /** The row numbers stay at the left while the cells scroll sideways. */
    public void setFixedYSequence(boolean fixed) {
        fixedYSequence = fixed;
    }

    public void setColumnTitleVerticalPadding(int padding) {
        columnTitleVerticalPadding = padding;
    }

    public void setVerticalPadding(int padding) {
        verticalPadding = padding;
    }

    public FontStyle getTableTitleStyle() {
        return tableTitleStyle;
    }
}
