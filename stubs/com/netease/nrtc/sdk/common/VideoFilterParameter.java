// Stand-in for NRTC sdk.common.VideoFilterParameter: parameters of a frame filter call.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
