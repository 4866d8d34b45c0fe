/*
 * Process-wide holder reached through getInstance, storing the latest location and owning one
 * MediaPlayer with the track list and current track. playMusic creates the player lazily, and
 * playNext and playPrevious step currentIndex through musicList with wrap-around. releaseMusic
 * drops the player, so the next play builds a new one.
 */
package com.alvedor.a213;

import android.app.Application;
import android.media.MediaPlayer;

import com.alvedor.a213.entity.MusicBean;
import com.amap.api.location.AMapLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the last location fix and the music player shared by the screens.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static MyApplication instance;

    public MediaPlayer mediaPlayer;
    public MusicBean currentMusic;
    public List<MusicBean> musicList = new ArrayList<>();
    // Place of currentMusic in musicList
    public int currentIndex;
    // Latitude and longitude 0 and city "" until the first fix
    private AMapLocation location = new AMapLocation("");

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    /**
     * Plays the track from its start; index is its place in musicList.
     */
    public boolean playMusic(MusicBean music, int index) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Reset returns the player to idle, the only state in which setDataSource is allowed,
            // whatever it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            // Synchronous prepare blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            currentMusic = music;
            currentIndex = index;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean playNext() {
        return playAt(currentIndex + 1);
    }

    public boolean playPrevious() {
        return playAt(currentIndex - 1);
    }

    // Wraps at both ends of musicList
    private boolean playAt(int index) {
        if (musicList == null || musicList.isEmpty()) {
            return false;
        }
        int size = musicList.size();
        // The double modulo keeps negatives in range: with 5 tracks, -1 becomes 4 and 5 becomes 0.
        int wrapped = (index % size + size) % size;
        return playMusic(musicList.get(wrapped), wrapped);
    }

    public void stopMusic() {
        if (mediaPlayer != null && currentMusic != null) {
            // A stopped player must be prepared again; the reset in playMusic handles that.
            mediaPlayer.stop();
        }
    }

    public void releaseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentMusic = null;
    }
}
