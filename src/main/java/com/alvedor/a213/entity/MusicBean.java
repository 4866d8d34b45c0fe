/*
 * One audio track: a display name, and a file path that playMusic gives MediaPlayer as its data
 * source.
 */
package com.alvedor.a213.entity;

public class MusicBean {
    private final String name;
    private final String path;

    public MusicBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
