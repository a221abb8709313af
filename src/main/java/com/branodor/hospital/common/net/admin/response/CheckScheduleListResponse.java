package com.branodor.hospital.common.net.admin.response;

import com.branodor.hospital.common.net.responsedata.NetResult;

/**
 * 停诊管理审核列表
 *
 * 停诊申请审核列表
 *
 * 加号审核列表
 */
public class CheckScheduleListResponse extends NetResult{
}
