// Stand-in for OkGo 3.0.4 HttpException: the server answered with an HTTP error status.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(int code, String message) {
        super("network error! http response code is " + code + " or " + message);
    }
}
