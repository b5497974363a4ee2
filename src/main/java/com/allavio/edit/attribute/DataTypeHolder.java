package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * Where an element's content comes from, in menu order: manual input (data type 1), a serial
 * number (2), an Excel column (3), another element's value (4).
 */
public class DataTypeHolder {
    private final List<String> dataTypes = new ArrayList<>(4);

    public DataTypeHolder(Context context) {
        dataTypes.add(context.getString(R.string.edit_data_type_manual_input));
        dataTypes.add(context.getString(R.string.edit_data_type_transmutation));
        dataTypes.add(context.getString(R.string.edit_data_type_excel));
        dataTypes.add(context.getString(R.string.edit_data_type_element));
    }

    public List<String> getDataTypes() {
        return dataTypes;
    }

    public int getManualInputIndex() {
        return 0;
    }

    public int getTransmutationIndex() {
        return 1;
    }

    public int getExcelIndex() {
        return 2;
    }

    public int getElementIndex() {
        return 3;
    }

    /**
     * The data type of a menu entry; manual input for an unknown one.
     */
    public int getDataTypeBySelectText(String selectText) {
        int index = dataTypes.indexOf(selectText);
        return index < 0 ? 1 : index + 1;
    }

    public boolean isTransmutation(String selectText) {
        return dataTypes.indexOf(selectText) == getTransmutationIndex();
    }

    public boolean isExcel(String selectText) {
        return dataTypes.indexOf(selectText) == getExcelIndex();
    }

    public boolean isElement(String selectText) {
        return dataTypes.indexOf(selectText) == getElementIndex();
    }
}
