// Stand-in for the page adapter of the SpaceTabLayout view library (not served by the registry):
// one page per fragment of the given list; each page is told when it shows through
// setUserVisibleHint, which the pages load on.
package eu.torlerel.spacetablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SpaceTabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public SpaceTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
