// Stand-in for StarrySky manager.OnPlayerEventListener (obfuscated b.c).
package com.lzx.starrysky.b;

import com.lzx.starrysky.model.SongInfo;

public interface c {
    /** onMusicSwitch */
    void a(SongInfo songInfo);

    /** onPlayerStart */
    void a();

    /** onPlayerPause */
    void b();

    /** onPlayerStop */
    void c();

    /** onPlayCompletion */
    void b(SongInfo songInfo);

    /** onBuffering */
    void d();

    /** onError */
    void a(int errorCode, String errorMsg);
}
