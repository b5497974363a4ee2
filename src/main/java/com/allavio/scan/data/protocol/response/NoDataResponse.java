package com.allavio.scan.data.protocol.response;

/**
 * Reply of the database name check: only the result code and its message.
 */
public class NoDataResponse {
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
