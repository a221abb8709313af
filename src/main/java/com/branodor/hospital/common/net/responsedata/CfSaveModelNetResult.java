/*
 * An empty class with no fields or methods.
 */
package com.branodor.hospital.common.net.responsedata;

public class CfSaveModelNetResult {
}
