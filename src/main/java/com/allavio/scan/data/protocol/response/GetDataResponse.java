package com.allavio.scan.data.protocol.response;

import com.allavio.provider.data.bean.DataField;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the database lookup of a scanned code: the fields (key, value) of the matching record.
 */
public class GetDataResponse extends NoDataResponse {
    private List<DataField> data = new ArrayList<>();

    public List<DataField> getData() {
        return data;
    }

    public void setData(List<DataField> data) {
        this.data = data;
    }
}
