/*
 * Holds the main pager's pages as fragment instances added before the adapter is attached, and
 * ViewPager2 asks for each page by its position in that list.
 */
package com.renmetec.kashbox.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main ViewPager2, in the order they are added: 0 Discover, 1 Progress, 2 Reward.
 */
public class NavigationAdapter extends FragmentStateAdapter {
    /**
     * Fragments in add order; position n is the nth fragment added, so the order of addFragment
     * calls fixes every tab index.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public NavigationAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one; a position at or past the number added
        // throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
