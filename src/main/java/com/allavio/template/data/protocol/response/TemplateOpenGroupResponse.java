/*
 * Reply shape for a template search: the inherited code and message plus the matching templates.
 */
package com.allavio.template.data.protocol.response;

import com.allavio.provider.data.bean.TemplateNet;

import java.util.ArrayList;
import java.util.List;

/**
 * Templates found by a search.
 */
public class TemplateOpenGroupResponse extends EmptyDataResponse {
    /**
     * Empty by default, so a search with no hits reads as an empty list; setData can still store
     * null.
     */
    private List<TemplateNet> data = new ArrayList<>();

    public List<TemplateNet> getData() {
        return data;
    }

    public void setData(List<TemplateNet> data) {
        this.data = data;
    }
}
