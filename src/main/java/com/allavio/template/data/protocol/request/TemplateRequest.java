/*
 * Carries a template group name and a current page number as request parameters; both can be
 * changed after construction, and toString prints both.
 */
package com.allavio.template.data.protocol.request;

import com.allavio.base.data.protocol.IRequest;

public class TemplateRequest implements IRequest {
    private String group;
    private int pageCurrent;

    /**
     * Values are stored as given; a null group or any page number is accepted.
     */
    public TemplateRequest(String group, int pageCurrent) {
        this.group = group;
        this.pageCurrent = pageCurrent;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    @Override
    public String toString() {
        return "TemplateRequest{" +
                "group='" + group + '\'' +
                ", pageCurrent=" + pageCurrent +
                '}';
    }
}
