/*
 * HTTP methods a request can be sent with.
 */
package com.branodor.hospital.base.net;

public enum NetRequestType {
    GET, POST, DELETE, PUT
}
