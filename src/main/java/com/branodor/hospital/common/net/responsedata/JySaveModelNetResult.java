/*
 * Declares a response type that adds no fields or methods to NetResult.
 */
package com.branodor.hospital.common.net.responsedata;

public class JySaveModelNetResult extends NetResult {
}
