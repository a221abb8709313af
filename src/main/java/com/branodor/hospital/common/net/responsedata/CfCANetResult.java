package com.branodor.hospital.common.net.responsedata;

/**
 * 处方笺CA认证
 */


public class CfCANetResult extends NetResult {
}
