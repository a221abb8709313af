/*
 * Common base type for response classes; it has no fields and marks subclasses Serializable.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

public class NetResult implements Serializable {

}
