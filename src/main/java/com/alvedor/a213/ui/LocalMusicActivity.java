/*
 * Asks for audio read access, then queries MediaStore for titles and file paths sorted by title.
 * It rebuilds the shared MyApplication.musicList and lists the titles in the same order, so a
 * tap's position is also the playback index.
 */
package com.alvedor.a213.ui;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import base.common.app.permission.PermissionDialogHelper;
import base.common.app.permission.PermissionHelper;

import com.alvedor.a213.MyApplication;
import com.alvedor.a213.entity.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio by name into MyApplication.musicList; a tap plays that track.
 */
public class LocalMusicActivity extends ComponentActivity {
    /**
     * From API 33, reading audio needs READ_MEDIA_AUDIO; older systems use the storage read
     * permission.
     */
    private static final String[] PERMISSIONS = {Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE};
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        PermissionDialogHelper.request(this, "本地音乐", "需要读取音频的权限来列出本机的音乐", PERMISSIONS, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                loadMusic();
            }

            // A denial leaves the list empty and shows no message.
            @Override
            public void onDenied() {
            }
        });
    }

    private void loadMusic() {
        List<MusicBean> musicList = MyApplication.getInstance().musicList;
        // Cleared first so that reopening the screen does not add every track twice; the shared
        // list is rebuilt in place.
        musicList.clear();
        List<String> names = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.TITLE)) {
            // A null cursor leaves the lists empty; try-with-resources closes the cursor in every
            // case.
            while (cursor != null && cursor.moveToNext()) {
                musicList.add(new MusicBean(cursor.getString(0), cursor.getString(1)));
                names.add(cursor.getString(0));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Positions line up because names and musicList were filled in the same loop.
        listView.setOnItemClickListener((parent, view, position, id) -> MyApplication.getInstance().playMusic(musicList.get(position), position));
    }
}
