/*
 * Empty subclass of NetResult that adds no fields or methods.
 */
package com.branodor.hospital.common.net.responsedata;

public class JyDiagnoseListNetResult extends NetResult{

}
