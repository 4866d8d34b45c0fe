/*
 * Shows the home screen: up to ten saved routes above a set of tool buttons, each of which opens
 * its own screen. initData fills the route list and wires the search bar and tool buttons. onStart
 * and the adapter's delete callback both reload the list through loadRouteHistory. Every button
 * first checks isPermiss, then asks PermissionHelper for the default permission group, and acts
 * only in onGranted. The GPS radar and satellite buttons add a paid-use gate that shares one
 * free-use flag and one use counter in SharePreferenceUtils.
 */
package com.alvedor.a213.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.sdk.core.config.AppConfig;
import base.app.core.dialog.LockVipDialog;
import base.app.core.util.RouteHistoryUtils;
import base.app.core.util.PermissionHelper;
import base.app.core.util.PermissionGroups;

import com.xiaoye.awwxdt.R;
import com.alvedor.a213.databinding.FragmentMainydBinding;
import com.alvedor.a213.entity.PoiBean;
import com.alvedor.a213.entity.RouteHistoryBean;
import com.alvedor.a213.net.CacheUtils;
import com.alvedor.a213.net.constants.FeatureEnum;
import com.alvedor.a213.net.util.SharePreferenceUtils;
import com.alvedor.a213.ui.adapter.RouteHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页Fragment
 */
public class MainYD1Fragment extends BaseFragment<FragmentMainydBinding> implements RouteHistoryAdapter.OnRouteHistoryDeleteListener {

    /**
     * Stays null until the first loadRouteHistory call creates it. Later calls reuse it, and this
     * fragment is its only registered delete and click listener.
     */
    public RouteHistoryAdapter routeHistoryAdapter;
    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * The base class inflates this layout. It has to be the layout FragmentMainydBinding is
     * generated from, because fields such as rvRouteHistory, emptyView and adContainer are read
     * through viewBinding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mainyd;
    }

    /**
     * The history is loaded before any listener is set, so the list and empty view are filled
     * before the buttons work.
     */
    @Override
    public void initData() {
        // 加载路线历史
        loadRouteHistory();
        // 搜索框点击事件
        viewBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar passes no typed text, so the search screen opens with an empty
                // query.
                openSearch("");
            }
        });
        setupClickListeners();
    }
    /**
     * The entry is removed from RouteHistoryUtils' stored history, not from the adapter's list.
     * Reloading afterwards re-reads the store, so the adapter, the ten-entry cap and the empty
     * view all match what is left.
     */
    @Override
    public void onRouteHistoryDelete(RouteHistoryBean routeHistory) {
        RouteHistoryUtils.removeRouteHistory(routeHistory);
        loadRouteHistory();
    }

    /**
     * Tapping a saved route opens the details of its destination only, after the same isPermiss
     * and permission checks the tool buttons use.
     */
    @Override
    public void onRouteHistoryClick(RouteHistoryBean routeHistory) {
        if (isPermiss()) {
            PermissionHelper.request("详情", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    // Only the end point's name, latitude, longitude and address go into the
                    // PoiBean. The route's start point is not passed on.
                    PoiBean poiBean = new PoiBean();
                    poiBean.setName(routeHistory.getNameEnd());
                    poiBean.setLatitude(routeHistory.getLatEnd());
                    poiBean.setLongitude(routeHistory.getLngEnd());
                    poiBean.setAddress(routeHistory.getAddressEnd());

                    PoiSearchDetailsActivity.startAc(requireActivity(), poiBean);
                }

                // A refused permission leaves the user on this screen with no message.
                @Override
                public void onDenied() {


                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again on every resume. The cast fails with a ClassCastException if the
        // host activity is not MainActivity.
        adControl.showAd(viewBinding.adContainer, (MainActivity) requireActivity());
    }

    @Override
    public void onStart() {
        // Reloading in onStart shows routes saved while another screen was open as soon as the
        // user comes back.
        super.onStart();
        // 刷新路线历史显示
        loadRouteHistory();
    }

    /**
     * 加载路线历史数据
     */
    public final void loadRouteHistory() {
        // Every step sits inside one try, so a failure while reading or binding is printed and the
        // screen keeps whatever it showed before.
        try {
            List<RouteHistoryBean> routeHistoryList = RouteHistoryUtils.getRouteHistory();
            // A null list and an empty list both go to the else branch and show the empty view.
            if (routeHistoryList != null && routeHistoryList.size() > 0) {


                // The loop walks the whole list but copies only indexes 0 to 9. For example, 15
                // saved routes show the first 10, and 4 routes show all 4.
                List<RouteHistoryBean> shownList = new ArrayList<>();
                for (int i = 0; i < routeHistoryList.size(); i++) {
                    if (i < 10) {
                        shownList.add(routeHistoryList.get(i));
                    }
                }


                // On the first call this sets the layout manager and attaches the adapter. On
                // later calls it only pushes the new list through setData and then
                // notifyDataSetChanged.
                if (routeHistoryAdapter == null) {
                    viewBinding.rvRouteHistory.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    routeHistoryAdapter = new RouteHistoryAdapter(requireActivity(), shownList);
                    routeHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.rvRouteHistory.setAdapter(routeHistoryAdapter);
                } else {
                    routeHistoryAdapter.setData(shownList, true);
                    routeHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.rvRouteHistory.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
            } else {
                if (routeHistoryAdapter == null) {
                    viewBinding.rvRouteHistory.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    // With no history the adapter is built or refreshed with null rather than an
                    // empty list.
                    routeHistoryAdapter = new RouteHistoryAdapter(requireActivity(), null);
                    routeHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.rvRouteHistory.setAdapter(routeHistoryAdapter);
                } else {
                    routeHistoryAdapter.setData(null, true);
                    routeHistoryAdapter.notifyDataSetChanged();
                }
                // Visibility is set here and again after the branches, using the same condition,
                // so both passes agree.
                viewBinding.rvRouteHistory.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);

            }

            // 控制显示状态
            viewBinding.rvRouteHistory.setVisibility(routeHistoryList != null && routeHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
            // Visibility depends on the full list size, not the capped list, but both are empty or
            // non-empty together, so the result is the same.
            viewBinding.emptyView.setVisibility(routeHistoryList == null || routeHistoryList.size() <= 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // The exception is only printed and not thrown further, so onStart and the delete
            // callback keep running.
            e.printStackTrace();
        }

    }

    /**
     * 设置所有点击事件
     */
    public final void setupClickListeners() {

        // 测速
        viewBinding.speedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If isPermiss is false the tap does nothing. If it is true, the string passed to
                // PermissionHelper labels the request, and only onGranted starts the speed test
                // screen.
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("测速", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(),
                                    TestSpeedActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        // 测量，模式0
        viewBinding.measureMode0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("测量", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // Both measure buttons open MeasureUse1Activity; this one passes mode
                            // 0.
                            MeasureUse1Activity.startAc(requireActivity(), 0);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        // 测量，模式1
        viewBinding.measureMode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("测量", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The same screen as the other measure button, started with mode 1.
                            MeasureUse1Activity.startAc(requireActivity(), 1);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //GPS雷达
        viewBinding.gpsRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("GPS雷达", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The checks run in order. If the MAP_VR feature is usable, or
                            // charging is off and no payment is needed, the screen opens and no
                            // use is counted. Otherwise the free first use or the counted
                            // allowance may open it. If neither does, the user is sent to log in
                            // or shown the VIP dialog.
                            if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                                startActivity(new Intent(requireActivity(),
                                        RadNsActivity.class));
                            } else {
                                if (!AppConfig.isChargeEnabled() && !CacheUtils.isNeedPay()) {
                                    startActivity(new Intent(requireActivity(),
                                            RadNsActivity.class));
                                } else {
                                    // These keys are the same ones the satellite button reads and
                                    // writes, so the two features share a single free first use
                                    // and a single counter. A missing key reads as 0 and true.
                                    int IS_FIRST_NAVIGATION_ADD = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                    boolean IS_FIRST_NAVIGATION = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                    // The free first use applies only while AppConfig allows it
                                    // and the IS_FIRST_NAVIGATION flag has not yet been cleared.
                                    if (AppConfig.isFirstUseFree() && IS_FIRST_NAVIGATION) {
                                        startActivity(new Intent(requireActivity(),
                                                RadNsActivity.class));
                                    } else {
                                        // The counter is compared with the allowance from
                                        // CacheUtils.getNumbers. With an allowance of 3, counts 0,
                                        // 1 and 2 open the screen and count 3 is refused. An
                                        // allowance of 0 always refuses.
                                        if (CacheUtils.getNumbers() > 0 && IS_FIRST_NAVIGATION_ADD < CacheUtils.getNumbers()) {
                                            startActivity(new Intent(requireActivity(),
                                                    RadNsActivity.class));
                                        } else {
                                            // A user with an empty id is sent to log in, and a
                                            // logged-in user who has run out of uses sees the VIP
                                            // dialog.
                                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                //去登录
                                                startActivity(new Intent(requireActivity(),
                                                        LoginDH19Activity.class));
                                            } else {
                                                //权限不足
                                                LockVipDialog lockVipDialog = new LockVipDialog(requireActivity());
                                                lockVipDialog.show();
                                            }
                                            // Returning here skips the bookkeeping below, so a
                                            // refused tap neither clears the first-use flag nor
                                            // adds to the counter.
                                            return;
                                        }
                                    }
                                    // This runs only after a counted launch, by first free use or
                                    // allowance. It clears the first-use flag even if that flag
                                    // was not the reason the screen opened.
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                    // The counter is read again from preferences, not from the
                                    // local copy, and increased by one, for example from 2 to 3.
                                    // The first free use adds 1 as well.
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                                }
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //卫星
        viewBinding.satellite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("卫星", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The same gate as the GPS radar button, checked against the same
                            // MAP_VR feature, and it opens the satellite info screen.
                            if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                                startActivity(new Intent(requireActivity(),
                                        WeiXingInfoActivity.class));
                            } else {
                                if (!AppConfig.isChargeEnabled() && !CacheUtils.isNeedPay()) {
                                    startActivity(new Intent(requireActivity(),
                                            WeiXingInfoActivity.class));
                                } else {
                                    int IS_FIRST_NAVIGATION_ADD = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                    boolean IS_FIRST_NAVIGATION = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                    if (AppConfig.isFirstUseFree() && IS_FIRST_NAVIGATION) {
                                        startActivity(new Intent(requireActivity(),
                                                WeiXingInfoActivity.class));
                                    } else {
                                        if (CacheUtils.getNumbers() > 0 && IS_FIRST_NAVIGATION_ADD < CacheUtils.getNumbers()) {
                                            startActivity(new Intent(requireActivity(),
                                                    WeiXingInfoActivity.class));
                                        } else {
                                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                //去登录
                                                startActivity(new Intent(requireActivity(),
                                                        LoginDH19Activity.class));
                                            } else {
                                                //权限不足
                                                LockVipDialog lockVipDialog = new LockVipDialog(requireActivity());
                                                lockVipDialog.show();
                                            }
                                            // A refused tap is not counted, the same as for the
                                            // radar button.
                                            return;
                                        }
                                    }
                                    // Uses the same counter as the radar button, so one use of
                                    // either counts against the allowance of both.
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                                }
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //水平仪
        viewBinding.spiritLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("水平仪", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The spirit level needs no paid-use check, only the permission grant.
                            startActivity(new Intent(requireActivity(),
                                    Hori19ntalActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //指南针
        viewBinding.compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("指南针", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The compass is likewise only behind the permission grant.
                            startActivity(new Intent(requireActivity(),
                                    NorthActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //地铁
        viewBinding.subway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("地铁线路", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // The subway and bus buttons open the same web view screen; subway
                            // passes 2.
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        //公交
        viewBinding.bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss()) { // 检查权限
                    PermissionHelper.request("公交线路", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // Bus passes 1 to the same screen that subway opens with 2.
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 打开搜索界面
     */
    public final void openSearch(String query) {
        // The query is handed to SearchActivityMain2 unchanged, only after isPermiss is true and
        // permission is granted. In this file it is always the empty string from the search bar.
        if (isPermiss()) { // 检查权限
            PermissionHelper.request("搜索", requireActivity(), PermissionHelper.DEFAULT_DESC, PermissionGroups.DEFAULT, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    SearchActivityMain2.startAc(requireActivity(), query);
                }

                @Override
                public void onDenied() {
                }
            });

        }
    }

}
