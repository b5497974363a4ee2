/*
 * Generic holder wrapping one value under the nameValuePairs property, typed by the caller's
 * parameter.
 */
package com.allavio.template.data.bean;

public class BaseElementJsonObject<T> {
    private T nameValuePairs;

    public T getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(T nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }
}
