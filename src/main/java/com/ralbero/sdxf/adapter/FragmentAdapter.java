/*
 * Supplies the four pages of the main pager: positions 0 to 3 map to the home, channel, event and
 * mine fragments, and getCount fixes the page count at TAB_COUNT.
 */
package com.ralbero.sdxf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.fargment.ChannelFragment;
import com.ralbero.sdxf.fargment.EventFragment;
import com.ralbero.sdxf.fargment.HomePageFragment;
import com.ralbero.sdxf.fargment.MineFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * This has to equal the number of cases in getItem; a larger value would request positions
     * that return null.
     */
    public static final int TAB_COUNT = 4;


    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int id) {
        AppBaseFragment fragment = null;
        switch (id) {
            case 0:
                fragment = new HomePageFragment();
                break;
            case 1:
                fragment = new ChannelFragment();
                break;
            case 2:
                fragment = new EventFragment();
                break;
            case 3:
                fragment = new MineFragment();
                break;

        }
        return fragment;
    }


    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
