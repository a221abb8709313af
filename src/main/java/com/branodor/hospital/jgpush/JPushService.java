/*
 * Empty subclass of the JPush JCommonService that adds no members or behaviour.
 */
package com.branodor.hospital.jgpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    
}
