/*
 * Hosts three tab pages in one container. Each fragment is added hidden at once, and select shows
 * one of them, hides the rest and marks the matching tab view selected. HomeFragment and
 * MineFragment come from Subclass, so their registered Sub versions are used, and the tab icons
 * come from FlagControls.getIconRes. Results of activities started from this page are passed on to
 * every tab fragment.
 */
package com.lanlatro.epark.main.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.configure.controls.FlagControls;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.ui.fragment.ParkServiceFragment;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签切换首页、服务和我的
 */
public class MainActivity extends BasisActivity<MvpPresenter> {
    /**
     * fragments and tabs grow together in addTab, so index i in one matches index i in the other,
     * and select relies on that.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Subclass.create returns null for bases that are not registered. FlagControls,
        // HomeFragment and MineFragment are all registered there, and these calls depend on that.
        FlagControls controls = Subclass.create(FlagControls.class);
        addTab(Subclass.create(HomeFragment.class), "首页", controls.getIconRes("TAB_MAIN_HOME"));
        addTab(new ParkServiceFragment(), "服务", controls.getIconRes("TAB_MAIN_SERVICE"));
        addTab(Subclass.create(MineFragment.class), "我的", controls.getIconRes("TAB_MAIN_MINE"));
        // Shows the home tab first; until this call every fragment is hidden.
        select(0);
    }

    private void addTab(Fragment fragment, String title, int icon) {
        fragments.add(fragment);
        // commitNow adds the fragment before the next tab is built, and hide keeps it invisible
        // until select chooses it.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment).hide(fragment).commitNow();
        LinearLayout tabRow = findViewById(R.id.main_tabs);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabRow, false);
        tab.setText(title);
        // Puts the icon in the top slot, so it is drawn above the title.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // Read before the tab is added to tabs, so it equals this tab's position: 0 for home, 1
        // for service and 2 for mine.
        final int index = tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        tabRow.addView(tab);
        tabs.add(tab);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            tabs.get(i).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
    }

    /** 登录页面等由本页面打开的结果交给各标签页 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, so each one must check requestCode itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
