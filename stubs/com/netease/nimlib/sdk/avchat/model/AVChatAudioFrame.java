// Stand-in for NIM AVChat model.AVChatAudioFrame: engine data handed to state observers; the stand-in carries no media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
