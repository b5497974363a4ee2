package com.allavio.template.data.protocol.response;

/**
 * A reply that carries only its result code and message.
 */
public class EmptyDataResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
