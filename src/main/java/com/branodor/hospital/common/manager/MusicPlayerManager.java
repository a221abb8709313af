/*
 * Drives the starrysky player for callers that want play, pause, resume and progress events keyed
 * by song name and URL. registerPlayerListener must run before playback for events to reach the
 * PlayerCallback set through setCallback. Each event reads a SongInfo and forwards its a() and d()
 * values as the name and URL. A one-second RxJava timer, started on song change or by playFrom and
 * cancelled on several events, reports progress on the main thread. All playback calls go through
 * the object returned by b.a().
 */
package com.branodor.hospital.common.manager;

import com.lzx.starrysky.b.a;
import com.lzx.starrysky.b.b;
import com.lzx.starrysky.b.c;
import com.lzx.starrysky.model.SongInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MusicPlayerManager
{
    public b getPlayer() {
        return b.a();
    }

    /**
     * Holds the running timer's subscription so the next start or a cancel can dispose it; it is
     * not cleared after disposing.
     */
    private io.reactivex.disposables.Disposable progressDisposable;

    /**
     * Returns this so construction and callback setup can be chained; a null callback is accepted
     * and makes every event a no-op.
     */
    public MusicPlayerManager setCallback(PlayerCallback callback)
    {
        this.callback = callback;
        return this;
    }

    private PlayerCallback callback;

    public interface PlayerCallback
    {
        void onProgressUpdate(String songName, String url, float progress);

        void onSongChanged(String songName, String url);

        void onPlayStarted(String songName, String url);

        void onSongCompleted(String songName, String url);

        void onPlayResumed(String songName, String url);

        void onPlayPaused(String songName, String url);

        void onError2(String err);
    }

    public MusicPlayerManager()
    {
    }

    public void registerPlayerListener()
    {
        // a.a().e() is called before the listener is added, and stopAll ends with the matching
        // a.a().f().
        a.a().e();
        b.a().a(new c()
        {

            @Override
            public void a(SongInfo songInfo)
            {
                if (callback != null)
                    callback.onPlayStarted(songInfo.a(), songInfo.d());
            }

            @Override
            public void a()
            {
                if (callback != null)
                {
                    // Reads the SongInfo from b.a().f() rather than from an argument, then starts
                    // the progress timer whether or not a callback is set.
                    SongInfo songInfo = b.a().f();
                    callback.onSongChanged(songInfo.a(), songInfo.d());
                }
                startProgressTimer();
            }

            @Override
            public void b()
            {
                cancelProgressTimer();
                if (callback != null)
                {
                    SongInfo songInfo = b.a().f();
                    callback.onPlayResumed(songInfo.a(), songInfo.d());
                }
            }

            @Override
            public void c()
            {
                cancelProgressTimer();
            }

            @Override
            public void b(SongInfo songInfo)
            {
                if (callback != null)
                {
                    callback.onSongCompleted(songInfo.a(), songInfo.d());
                }
                cancelProgressTimer();
            }

            @Override
            public void d()
            {
                if (callback != null)
                {
                    SongInfo songInfo = b.a().f();
                    callback.onPlayPaused(songInfo.a(), songInfo.d());
                }
            }

            // Only the message is forwarded; errorCode is dropped.
            @Override
            public void a(int errorCode, String errorMsg)
            {
                if (callback != null)
                    callback.onError2(errorMsg);
            }
        });
    }


    public void stopAll()
    {
        // Passes an empty list first, then makes three more calls in this order, the last one on
        // a.a().
        b.a().a(new ArrayList<SongInfo>());
        b.a().e();
        b.a().i();
        a.a().f();
    }

    public void play(String songName, String url)
    {
        SongInfo songInfo = new SongInfo();
        // a() and d() receive the name and URL here, the same values the listener later reads back
        // through songInfo.a() and songInfo.d().
        songInfo.a(songName);
        songInfo.d(url);
        b.a().a(songInfo);
    }

    public void playFrom(String songName, String url, long at)
    {
        SongInfo songInfo = new SongInfo();
        songInfo.a(songName);
        songInfo.d(url);
        b.a().a(songInfo);
        // The offset at is passed after the SongInfo, and the timer starts at once rather than
        // waiting for the song-change event.
        b.a().a(at);
        startProgressTimer();
    }


    public void cancelProgressTimer()
    {
        if (progressDisposable != null)
        {
            // Disposing an already disposed Disposable has no effect, so repeated cancels do
            // nothing.
            progressDisposable.dispose();
        }
    }

    public void startProgressTimer()
    {
        cancelProgressTimer();
        // interval(0, 1, SECONDS) emits 0, 1, 2, ... with the first tick immediately; it is
        // subscribed on the io scheduler and delivered on the Android main thread, so the callback
        // can touch views.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>()
                {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d)
                    {
                        // Stored here because subscribe(Observer) returns nothing, so this is the
                        // only handle to the timer.
                        progressDisposable = d;
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        updateProgress((Long) o);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }

                    public void updateProgress(Long aLong)
                    {
                        float progress = 0;
                        // Divides g() by h() in double precision and then narrows to float; for
                        // example 30000 and 120000 give 0.25. A zero h() yields NaN or Infinity
                        // rather than an exception. The tick count aLong is not used.
                        float duration = (float) ((double) b.a().g() / b.a().h());
                        progress = duration;
                        if (callback != null)
                        {
                            SongInfo songInfo = b.a().f();
                            callback.onProgressUpdate(songInfo.a(), songInfo.d(), progress);
                        }
                    }
                });
    }

    public void pause()
    {
        b.a().c();
    }

    public void resume()
    {
        b.a().d();
    }
}
