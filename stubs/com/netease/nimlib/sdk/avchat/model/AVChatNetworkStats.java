// Stand-in for NIM AVChat model.AVChatNetworkStats: engine data handed to state observers; the stand-in carries no media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
