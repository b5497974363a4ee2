/*
 * Reply shape for the group listing: the inherited code and message plus a list of groups.
 */
package com.allavio.template.data.protocol.response;

import com.allavio.template.data.bean.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's template groups, each with its templates.
 */
public class TemplateConsumerNewResponse extends EmptyDataResponse {
    /**
     * Empty by default, so a reply without groups reads as an empty list; setData can still store
     * null.
     */
    private List<Group> data = new ArrayList<>();

    public List<Group> getData() {
        return data;
    }

    public void setData(List<Group> data) {
        this.data = data;
    }
}
