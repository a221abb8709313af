package com.branodor.hospital.base.net;

/**
 * 网络服务常量
 */
public class NetConstants {

    //基础域名
    public static final String BASE_URL = System.getProperty("hospital.api.url", "https://api.clinic.example");
}
