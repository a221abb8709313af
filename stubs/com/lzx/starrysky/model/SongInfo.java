// Stand-in for StarrySky model.SongInfo: a(..) = song name, d(..) = song url.
package com.lzx.starrysky.model;

public class SongInfo {
    private String songName;
    private String songUrl;

    public void a(String songName) {
        this.songName = songName;
    }

    public String a() {
        return songName;
    }

    public void d(String songUrl) {
        this.songUrl = songUrl;
    }

    public String d() {
        return songUrl;
    }
}
