package com.branodor.hospital.common.net.responsedata;

/**
 * Plain server answer {code,msg,data}, as CommonNetResult holds it.
 */
public class CommonResult extends CommonNetResult {
}
