// Stand-in for NRTC video.render.IVideoRender: a surface a video stream can be bound to.
package com.netease.nrtc.video.render;

public interface IVideoRender {
}
