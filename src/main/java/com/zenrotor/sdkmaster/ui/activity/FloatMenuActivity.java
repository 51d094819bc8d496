/*
 * Shows a floating menu as a bottom panel: a tab list on the left and a fragment container on the
 * right, above a transparent strip that closes the screen when tapped. The first tab is a fixed
 * "mine" fragment. Each further tab is a web fragment built from the float items that
 * InnerSdkManager supplies. onCreate builds the views in code, then runs initData, initView and
 * initEvent in that order, because each step uses what the one before it set. A static flag
 * records whether the menu is open. A ReloadEvent posted on EventBus closes the menu.
 */
package com.zenrotor.sdkmaster.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.dl.dl.DLBasePluginActivity;
import com.zenrotor.sdkmaster.event.ReloadEvent;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.FloatInfo;
import com.zenrotor.sdkmaster.model.FloatItem;
import com.zenrotor.sdkmaster.model.ItemClickListener;
import com.zenrotor.sdkmaster.model.MenuAdapter;
import com.zenrotor.sdkmaster.ui.view.HuoMenuMineFragment;
import com.zenrotor.sdkmaster.ui.view.HuoMenuWebFragment;
import com.zenrotor.sdkmaster.utils.DisplayUtil;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FloatMenuActivity extends DLBasePluginActivity implements ItemClickListener, View.OnClickListener {
    private static final String TAG = "FloatMenuActivity";
    /**
     * Index-aligned with the adapter's tab list. Index 0 is the mine fragment and index i+1 is the
     * web fragment for floatInfo.list item i.
     */
    private List<Fragment> fragments;
    private MenuAdapter menuAdapter;
    private FloatInfo floatInfo;
    /**
     * Static, so it is shared across instances. It is true from onCreate until onDestroy of the
     * last instance.
     */
    public static boolean isShowing = false;
    LinearLayout llRoot;
    RecyclerView recyMenu;
    private FrameLayout fl_container;
    LinearLayout ll_outside;
    /**
     * Index of the fragment now visible. It starts at 0 because initEvent shows fragment 0 first.
     */
    private int currentPos = 0;

    /**
     * Must run before initEvent, which reads both fragments and floatInfo. A null or empty item
     * list leaves only the mine fragment.
     */
    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(HuoMenuMineFragment.newInstance());
        //获取对应游戏悬浮窗内容
        floatInfo = InnerSdkManager.getInstance().getFloatInfo();
        if (floatInfo != null && floatInfo.list != null && floatInfo.list.size() > 0) {
            for (FloatItem data : floatInfo.list) {
                fragments.add(HuoMenuWebFragment.newInstance(data.getUrl(), false));
            }
        }
    }

    private void initEvent() {
        //初始化菜单侧边栏
        List<FloatItem> tabList = floatInfo != null && floatInfo.list != null ? new ArrayList<>(floatInfo.list) : new ArrayList<>();
        FloatItem menuPojo = new FloatItem();
        menuPojo.setName("我的");
        tabList.add(0, menuPojo);

        menuAdapter = new MenuAdapter(that, tabList);
        menuAdapter.setItemClickListener(this);
        recyMenu.setAdapter(menuAdapter);
        // 添加第一项fragment
        if (fragments.size() > 0) {
            // replace puts only fragment 0 in the container at start. The other fragments are
            // added lazily by showFragment the first time they are chosen.
            FragmentTransaction trx = getFragmentManager().beginTransaction();
            trx.replace(fl_container.getId(), fragments.get(0)).commit();
        }
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        // Replaces the 300dip height set in onCreate with half the screen height. For example, a
        // 1920 px screen gives a 960 px panel. This needs llRoot's layout params to be set
        // already.
        layoutParams.height = DisplayUtil.getScreenHeight() / 2;
        llRoot.setLayoutParams(layoutParams);
        recyMenu.setLayoutManager(new LinearLayoutManager(that));
    }

    /**
     * Fragments are hidden and shown rather than replaced, so each tab keeps its state after its
     * first visit.
     */
    private void showFragment(int pos) {
        // 不切换到同一个fragment
        if (currentPos == pos) {
            return;
        }

        // 显示、隐藏fragment
        if (fragments.get(pos).isAdded()) {
            getFragmentManager().beginTransaction().hide(fragments.get(currentPos)).show(fragments.get(pos)).commit();
        } else {
            getFragmentManager().beginTransaction().hide(fragments.get(currentPos)).add(fl_container.getId(), fragments.get(pos)).commit();
        }
        currentPos = pos;
    }

    @Override
    public void onClick(View v) {
        // ll_outside is the empty strip above the panel. Only a tap there closes the menu.
        if (v == ll_outside) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //最外层
        LinearLayout llRootLayout = new LinearLayout(this);
        llRootLayout.setId(ID.next());
        llRootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams outsideParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llRootLayout.setLayoutParams(outsideParams);
        //最外层外面一个点击空白区域 背景透明
        ll_outside = new LinearLayout(this);
        ll_outside.setId(ID.next());
        ll_outside.setOnClickListener(this);
        ll_outside.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 makes the strip take all the height the panel does not use,
        // which pins the panel to the bottom.
        LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        clearParams.weight = 1;
        ll_outside.setLayoutParams(clearParams);
        llRootLayout.addView(ll_outside);
        //最外层里面
        llRoot = new LinearLayout(this);
        llRoot.setId(ID.next());
        llRoot.setBackgroundColor(Color.parseColor("#b3000000"));
        LinearLayout.LayoutParams llRootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(this, 300));
        llRoot.setLayoutParams(llRootParams);
        //RecyclerView-菜单栏
        recyMenu = new RecyclerView(this);
        recyMenu.setId(ID.next());
        // The tab column has a fixed 70dip width. The container below uses width 0 with weight 1
        // to fill the rest of the row.
        RecyclerView.LayoutParams recyclerParams = new RecyclerView.LayoutParams(MetricUtil.getDip(this, 70), ViewGroup.LayoutParams.MATCH_PARENT);
        recyMenu.setLayoutParams(recyclerParams);
        llRoot.addView(recyMenu);
        //FrameLayout-内容显示部分
        fl_container = new FrameLayout(this);
        fl_container.setId(ID.next());
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayoutParams.weight = 1;
        fl_container.setLayoutParams(frameLayoutParams);
        llRoot.addView(fl_container);
        //加入容器
        llRootLayout.addView(llRoot);
        setContentView(llRootLayout);
        // The init calls must come after setContentView and after every view field is set, because
        // they change those views.
        isShowing = true;
        initData();
        initView();
        initEvent();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(int position) {
        // position is the adapter's tab index, which equals the fragment index because of the
        // placeholder inserted at tab 0.
        showFragment(position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void getReloadEvent(ReloadEvent reloadEvent) {
        finish();
    }

}
