/*
 * Tabbed page that moves between the fragments supplied by addTabs, with one title view per
 * fragment. initView first collects titles and fragments, then builds the tab row only when there
 * are two or more. Tab selection and pager stay in step both ways: tapping a title moves the
 * pager, and a page change marks its title as selected.
 */
package com.lanlatro.epark.publics.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多标签页面：子类在addTabs中添加标题和对应的Fragment；只有一个标签时不显示标签栏
 */
public abstract class BasisTabActivity extends BasisActivity<MvpPresenter> {
    protected ViewPager viewPager;
    private final List<String> titles = new ArrayList<>();
    /**
     * The pager adapter returns these same instances, created once in addTabs.
     */
    private final ArrayList<BasisFragment> fragments = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    public void initView() {
        // Must run first, because everything below reads the filled lists.
        addTabs(titles, fragments);
        viewPager = findViewById(R.id.tabs_pager);
        LinearLayout tabRow = findViewById(R.id.tabs_titles);
        // With 0 or 1 fragments the row keeps its layout visibility and tabViews stays empty, so
        // selectTab does nothing.
        if (fragments.size() > 1) {
            tabRow.setVisibility(View.VISIBLE);
            for (int i = 0; i < titles.size(); i++) {
                // Inflated without attaching, so addView below adds it exactly once.
                TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_tab_title, tabRow, false);
                tab.setText(titles.get(i));
                // Final copy for the anonymous listener; for example, the third tab moves the
                // pager to index 2.
                final int index = i;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                tabRow.addView(tab);
                tabViews.add(tab);
            }
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the first page, so tab 0 is marked here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    /** 标题与Fragment按相同的顺序添加 */
    protected abstract void addTabs(List<String> titles, ArrayList<BasisFragment> fragments);
}
