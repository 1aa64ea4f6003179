/*
 * Supplies ViewPager pages from two parallel lists, giving position i the fragment fragmentList[i]
 * and the tab title titleList[i].
 */
package com.sdk.a3rd.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ReceiptsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public ReceiptsAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        // The page count comes from fragmentList alone, so titleList needs at least as many
        // entries, or getPageTitle throws for the extra positions.
        return fragmentList.size();
    }

    /**
     * 得到每个item
     *
     * @param i position
     */
    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }


    /**
     * 每个Item的title
     *
     * @param position position;
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return titleList.get( position );
    }
}
