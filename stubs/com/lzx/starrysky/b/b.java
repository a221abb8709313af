// Stand-in for StarrySky manager.MusicManager (obfuscated b.b): plays SongInfo urls through android.media.MediaPlayer.
package com.lzx.starrysky.b;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lzx.starrysky.model.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playback runs in this process on a new MediaPlayer for each song. StarrySky's MusicManager
 * instead sends its commands through a media session connection to its playback service.
 */
public class b {
    private static b instance;
    private static Context context;

    private final List<c> listeners = new CopyOnWriteArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private MediaPlayer player;
    private SongInfo now;
    private boolean prepared;
    private long pendingSeek = -1;

    /** initMusicManager */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** getInstance */
    public static synchronized b a() {
        if (instance == null) instance = new b();
        return instance;
    }

    /** addPlayerEventListener */
    public void a(c listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** clearPlayerEventListener */
    public void i() {
        listeners.clear();
    }

    /** updatePlayList */
    public void a(List<SongInfo> list) {
        playList.clear();
        if (list != null) playList.addAll(list);
    }

    /** playMusicByInfo */
    public void a(SongInfo info) {
        release();
        now = info;
        if (!playList.contains(info)) playList.add(info);
        for (c l : listeners) l.a(info);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (pendingSeek >= 0) p.seekTo((int) pendingSeek);
            pendingSeek = -1;
            p.start();
            for (c l : listeners) l.a();
        });
        mp.setOnCompletionListener(p -> {
            for (c l : listeners) l.b(info);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            error(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) for (c l : listeners) l.d();
            return false;
        });
        try {
            mp.setDataSource(context, Uri.parse(info.d()));
            mp.prepareAsync();
            for (c l : listeners) l.d();
        } catch (Exception ex) {
            error(-1, String.valueOf(ex.getMessage()));
        }
    }

    private void error(int code, String msg) {
        release();
        for (c l : listeners) l.a(code, msg);
    }

    /** seekTo; before preparation it is applied once ready */
    public void a(long position) {
        if (prepared) player.seekTo((int) position);
        else pendingSeek = position;
    }

    /** pauseMusic */
    public void c() {
        if (prepared && player.isPlaying()) {
            player.pause();
            for (c l : listeners) l.b();
        }
    }

    /** resumeMusic */
    public void d() {
        if (prepared && !player.isPlaying()) {
            player.start();
            for (c l : listeners) l.a();
        }
    }

    /** stopMusic */
    public void e() {
        if (player != null) {
            if (prepared) player.stop();
            release();
            for (c l : listeners) l.c();
        }
    }

    /** getNowPlayingSongInfo */
    public SongInfo f() {
        return now;
    }

    /** getPlayingPosition (ms) */
    public long g() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** getCurrentPosition (ms), the same position as g() */
    public long getCurrentPosition() {
        return g();
    }

    /** getDuration (ms) */
    public long h() {
        return prepared ? player.getDuration() : 0;
    }

    void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }
}
