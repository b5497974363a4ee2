package com.allavio.provider.data.bean;

import java.util.List;

/** The columns of the goods database. */
public class FieldData {
    private List<FieldItem> data;

    public List<FieldItem> getData() {
        return data;
    }
}
