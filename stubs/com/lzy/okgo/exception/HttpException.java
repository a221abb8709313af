// Stand-in for OkGo 3.0.4 HttpException: the server answered with an HTTP error status.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("network error! http response code is " + code + " or " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
