// Stand-in for NRTC sdk.video.VideoFrame: a video frame handed to frame filters; the stand-in carries no media.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
