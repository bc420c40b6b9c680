// Stand-in for the networking library's CommonException: a failure with a code and a message.
package com.ecar.ecarnetwork.http.exception;

public class CommonException extends RuntimeException {
    private final String code;
    private final String msg;

    public CommonException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
