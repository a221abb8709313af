package com.branodor.hospital.chat.nim.util.log;

import com.branodor.hospital.base.util.LoggerUtils;

/**
 * Log lines of the audio/video call flow.
 */
public class AVChatDiagnosticLog {

    public static void info(String tag, String msg) {
        LoggerUtils.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        LoggerUtils.error(tag, msg);
    }
}
