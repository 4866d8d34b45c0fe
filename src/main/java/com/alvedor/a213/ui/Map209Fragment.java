/*
 * Hosts an AMap map with its own location source, a music player bar, a street-panorama lookup,
 * and buttons for search, zoom and map style. initData wires every button and configures aMap. Map
 * actions first check isPermiss() and request location permission, and act only in onGranted.
 * Location fixes arrive through activate and onLocationChanged, which store each fix in
 * MyApplication and reopen a search that was waiting for a city. PanoramaLoader fetches panorama
 * data and PanoramaCallback writes it into panoStatus, panoAvailable and poi, which openPanorama
 * reads when a marker is tapped. progressHandler polls the shared MediaPlayer once a second while
 * music plays.
 */
package com.alvedor.a213.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.app.permission.AppPermissions;
import base.common.app.permission.PermissionDialogHelper;
import base.common.app.permission.PermissionHelper;
import base.mobile.android.display.util.DensityUtils;
import base.platform.app.config.ConfigUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.baidu.lbsapi.BMapManager;
import com.xiaoye.awwxdt.R;
import com.alvedor.a213.MyApplication;
import com.alvedor.a213.databinding.FragmentMaptab2Binding;
import com.alvedor.a213.dialog.PublicDialog;
import com.alvedor.a213.dialog.StyleDialog;
import com.alvedor.a213.entity.DismissDialogEventBus;
import com.alvedor.a213.entity.IDialogCallBack;
import com.alvedor.a213.entity.PoiBean;
import com.alvedor.a213.entity.RefreshPositionEvent;
import com.alvedor.a213.entity.SettingConfig;
import com.alvedor.a213.net.AppExecutors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Map209Fragment extends BaseFragment<FragmentMaptab2Binding> implements
        LocationSource, AMapLocationListener {
    /**
     * Created on the first initMapManager call and reused afterwards, while init runs again on
     * every call.
     */
    public BMapManager mapManager = null;
    public AMap aMap;
    /**
     * The listener the map passes to activate; onLocationChanged forwards each fix to it so the
     * map can draw the current position.
     */
    public LocationSource.OnLocationChangedListener locationListener;
    /**
     * Set only between activate and deactivate; activate builds a client only when this is null,
     * so one client runs at a time.
     */
    public AMapLocationClient locationClient;
    /**
     * Set when a search was requested before the stored location had a city; onLocationChanged
     * clears it and calls openSearch again once a fix with a city arrives.
     */
    public boolean pendingSearch;
    /**
     * Holds hasStreetPano from the last lookup; openPanorama opens the viewer only when this is
     * true and panoStatus is not -1.
     */
    public boolean panoAvailable;
    /**
     * PanoramaCallback fills this with the looked-up coordinates and address name, and
     * openPanorama passes it to PanoramaActivity as the "poi" extra.
     */
    public PoiBean poi = new PoiBean();
    // 全景状态  -1：默认状态 1：已查询全景数据
    public int panoStatus = -1;

    public static Map209Fragment newInstance() {
        return new Map209Fragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_maptab2;
    }

    /**
     * Hands a PanoramaLoader for this point to AppExecutors.runNetworkIO; the results reach this
     * fragment later through PanoramaCallback.
     */
    public final void requestPanorama(LatLng location) {
        AppExecutors.runNetworkIO(new PanoramaLoader(this, location));
    }

    public void initMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        // The init callback ignores its argument; only a false return from init leads to the
        // failure toast.
        if (!mapManager.init(success -> {
        })) {
            // An error while showing the toast is printed and swallowed, so a failed map init does
            // not throw out of onCreate.
            try {
                Toast.makeText(MyApplication.getInstance(), getText(R.string.cshcw), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openPanorama() {
        // Both conditions are needed: panoStatus becomes 1 only after a lookup completes, and
        // locateMe resets it to -1, so after locateMe a marker click does nothing until a new
        // lookup runs.
        if (panoAvailable && panoStatus != -1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("poi", poi);
            Intent intent = new Intent(requireActivity(), PanoramaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    // 定位
    public void locateMe() {
        // Runs only when isPermiss() is true and the permission callback reports a grant; onDenied
        // does nothing.
        if (isPermiss()) {
            PermissionDialogHelper.requestFromFragment(this, "地图", AppPermissions.location, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null) {
                        // A stored fix counts as usable only when neither coordinate is 0 or
                        // Double.MIN_VALUE, which is the smallest positive double. For example,
                        // latitude 31.2 with longitude 0 fails and falls through to
                        // setMyLocationEnabled.
                        if (MyApplication.getInstance().getLocation().getLatitude() != 0
                                && MyApplication.getInstance().getLocation().getLongitude() != 0
                                && MyApplication.getInstance().getLocation().getLongitude() != Double.MIN_VALUE
                                && MyApplication.getInstance().getLocation().getLatitude() != Double.MIN_VALUE) {
                            // Resetting this keeps openPanorama from acting on the new marker
                            // until a fresh lookup sets it back to 1.
                            panoStatus = -1;
                            // Removes earlier markers so only the new centre marker remains.
                            aMap.clear();
                            aMap.addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.mapcenters
                                    )))

                                    .position(new LatLng(
                                            MyApplication.getInstance().getLocation().getLatitude(),
                                            MyApplication.getInstance().getLocation().getLongitude()
                                    ))
                            );
                            // Centres the camera on the stored fix, then zooms to level 17 in a
                            // second, separate camera move.
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                                    MyApplication.getInstance().getLocation().getLatitude(),
                                    MyApplication.getInstance().getLocation().getLongitude()
                            )));
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                        } else {
                            // With no usable stored fix, enabling my-location makes the map call
                            // activate on this location source, which starts locationClient; the
                            // fix then lands in onLocationChanged.
                            aMap.setMyLocationEnabled(true);
                        }

                    }

                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    public final void openSearch() {
        if (isPermiss()) {
            PermissionDialogHelper.requestFromActivity(requireActivity(), "搜索", AppPermissions.location, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // The search screen is opened only once the stored location has a city.
                    // Without one, the request is parked in pendingSearch and location is started,
                    // and onLocationChanged calls openSearch again when a fix names a city.
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getLocation().getCity())) {
                        Search2Activity.startAc(requireActivity(), "");
                    } else {
                        pendingSearch = true;
                        aMap.setMyLocationEnabled(true);
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    @Override
    public void initData() {
        // The map number label is read from the config key "MAP_NO".
        viewBinding.tvMapNo.setText(ConfigUtils.getString(requireActivity(), "MAP_NO"));
        viewBinding.btnCloseMusic.setOnClickListener(new View.OnClickListener() {// 关闭歌曲

            @Override
            public void onClick(View v) {
                PublicDialog dialog = PublicDialog.newInstance(PublicDialog.TYPE_CLOSE_MUSIC);
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String content) {
                        // On confirm, the bar is hidden, pending ticks are cancelled, and the
                        // shared player is stopped and released.
                        viewBinding.musicLayout.setVisibility(View.GONE);
                        progressHandler.removeMessages(1);
                        MyApplication.getInstance().stopMusic();
                        MyApplication.getInstance().releaseMusic();
                    }
                });
                dialog.show(getChildFragmentManager(), "PublicDialog");
            }
        });

        viewBinding.btnLocalMusic.setOnClickListener(new View.OnClickListener() {// 本地音乐

            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), LocalMusicActivity.class));
            }
        });

        viewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {// 开关音乐
            @Override
            public void onClick(View v) {

                // There are three cases. If music is playing, it pauses and ticks stop. If the
                // player has a nonzero position and duration, the paused track resumes. Otherwise
                // the first entry of musicList starts; for example, a player at position 0 falls
                // to this third case.
                if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null &&
                        MyApplication.getInstance().mediaPlayer.isPlaying()) {

                    progressHandler.removeMessages(1);
                    MyApplication.getInstance().mediaPlayer.pause();
                    viewBinding.ivPlay.setImageResource(R.mipmap.main_music_start);

                } else if (MyApplication.getInstance().mediaPlayer != null &&
                        MyApplication.getInstance().currentMusic != null &&
                        MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() != 0) {

                    MyApplication.getInstance().mediaPlayer.start();
                    viewBinding.ivPlay.setImageResource(R.mipmap.main_music_pause);
                    progressHandler.removeMessages(1);
                    // Every scheduling removes any pending message 1 first, so only one tick is
                    // queued at a time.
                    progressHandler.sendEmptyMessageDelayed(1, 1000);

                } else if (MyApplication.getInstance().musicList != null && MyApplication.getInstance().musicList.size() > 0) {

                    MyApplication.getInstance().playMusic(MyApplication.getInstance().musicList.get(0), 0);
                    viewBinding.ivPlay.setImageResource(R.mipmap.main_music_pause);
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, 1000);

                }
            }
        });

        viewBinding.btnPrevious.setOnClickListener(new View.OnClickListener() {//上一首

            @Override
            public void onClick(View v) {
                // playPrevious and playNext report whether a track started; only then does the
                // icon switch to pause and ticking restart.
                if (MyApplication.getInstance().playPrevious()) {

                    viewBinding.ivPlay.setImageResource(R.mipmap.main_music_pause);
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, 1000);

                }
            }
        });
        viewBinding.btnNext.setOnClickListener(new View.OnClickListener() {//下一首

            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().playNext()) {

                    viewBinding.ivPlay.setImageResource(R.mipmap.main_music_pause);
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, 1000);

                }
            }
        });

        // 街景
        viewBinding.btnStreetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) {
                    PermissionDialogHelper.requestFromActivity(requireActivity(), "街景", AppPermissions.location, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Looks up the panorama at the location last stored in MyApplication,
                            // not at the map's camera position.
                            requestPanorama(new LatLng(
                                    MyApplication.getInstance().getLocation().getLatitude(),
                                    MyApplication.getInstance().getLocation().getLongitude()

                            ));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        // 整体地图风格切换
        viewBinding.btnMapStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives whether the overlook setting is 1; refreshMap, run on resume
                // and on DismissDialogEventBus, applies the stored style to the map.
                StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getChildFragmentManager(), "StyleDialog");
            }
        });
        viewBinding.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 定位
                locateMe();
            }
        });
        // getMap runs only while aMap is null, so a repeated initData keeps the same map object.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        // Makes this fragment the map's location source: the map calls activate and deactivate,
        // and fixes come back through onLocationChanged.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 是否显示定位按钮
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 10 * 60 * 1000 = 600000 ms, a ten-minute interval between my-location updates.
        myLocationStyle.interval(10 * 60 * 1000);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);//取消默认缩放按钮的显示
        aMap.getUiSettings().setIndoorSwitchEnabled(false);//去除地图内部的平面或立体模式切换按钮
        // 指南针
        aMap.getUiSettings().setCompassEnabled(false);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                openPanorama();
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs after openPanorama.
                return false;
            }


        });


        // 高德地图的左下角的logo都动态适配
        aMap.getUiSettings().setLogoLeftMargin(DensityUtils.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DensityUtils.dp2px(-20));
        // Both zoom buttons pass through the same permission gate as the other map actions.
        viewBinding.btnZoomIn.setOnClickListener((View v) -> {
            zoomIn(v);

        });
        viewBinding.btnZoomOut.setOnClickListener((View v) -> {
            zoomOut(v);

        });
        viewBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }

        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Baidu manager is initialised with the application context before super.onCreate, so
        // it exists before this fragment builds its view.
        initMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView receives its lifecycle calls here, in onSaveInstanceState and in onDestroy.
        viewBinding.mapView.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        progressHandler.removeMessages(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticks stop while paused, and onResume does not restart them; they resume after a play,
        // previous or next click.
        progressHandler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (aMap != null) {
            // Reapplies the stored map type and tilt on every resume; this is skipped until
            // initData has set aMap.
            refreshMap();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, while the location client is built only once.
        this.locationListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(requireActivity());
                AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
                locationClient.setLocationListener(this);
                locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(locationClientOption);
                locationClient.startLocation();
            } catch (Exception e) {
                // If the constructor throws, locationClient stays null and the next activate tries
                // again.
                e.printStackTrace();
            }
        }

    }


    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client after stopping and destroying it lets the next activate build a fresh
        // one.
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every fix, even one without a city, replaces the stored location used by locateMe,
        // openSearch and the street-view button.
        MyApplication.getInstance().setLocation(aMapLocation);
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation);
        }
        // A search that waited for the city opens once the fix knows it.
        if (pendingSearch && !TextUtils.isEmpty(aMapLocation.getCity())) {
            // The flag is cleared before openSearch so later fixes do not open the search again.
            pendingSearch = false;
            openSearch();
        }
    }

    /**
     * Tick handler on the main looper; it uses only message 1, and each tick is scheduled 1000 ms
     * after the last.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // While playing, it shows the position against the duration (skipped at position 0)
            // and the track name, then schedules the next tick.
            if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().mediaPlayer.isPlaying()) {


                if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                    viewBinding.musicProgress.setProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
                }
                viewBinding.tvMusicName.setText(MyApplication.getInstance().currentMusic.getName());
                progressHandler.removeMessages(1);
                progressHandler.sendEmptyMessageDelayed(1, 1000);

            } else if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.getDuration() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() / 1000 - MyApplication.getInstance().mediaPlayer.getCurrentPosition() / 1000 < 2) {//暂停和到底

                // A player that is not playing with under two whole seconds left counts as a
                // finished track. For example, a duration of 185400 ms gives 185 and a position of
                // 184000 gives 184; the difference is 1, so playNext runs. A track paused mid-way
                // fails this test, and ticking stops.
                MyApplication.getInstance().playNext();
                progressHandler.removeMessages(1);
                progressHandler.sendEmptyMessageDelayed(1, 1000);

            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent posEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus dismissEvent) {
        try {
            // refreshMap dereferences aMap; the try keeps an exception, such as aMap still being
            // null, from escaping the event delivery.
            refreshMap();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public boolean useEventBus() {
        return true;
    }

    private void zoomIn(View v) {
        if (isPermiss()) {
            PermissionDialogHelper.requestFromActivity(requireActivity(), "地图", AppPermissions.location, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Zooms in only while below the map's maximum. For example, with a maximum of
                    // 20, zoom 19.5 still zooms in, but zoom 20 does nothing.
                    if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomIn());
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }


    }

    private void zoomOut(View v) {
        if (isPermiss()) {
            PermissionDialogHelper.requestFromActivity(requireActivity(), "地图", AppPermissions.location, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Zooms out only while above the map's minimum, so a camera already at the
                    // minimum does not move.
                    if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomOut());
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }

    }

    public final void refreshMap() {
        aMap.setMapType(SettingConfig.getMapType());
        // A stored overlook setting of 1 tilts the camera 45 degrees; any other value sets the
        // tilt to 0.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(SettingConfig.getMapTagOverLook() == 1 ? 45 : 0));
    }

}
