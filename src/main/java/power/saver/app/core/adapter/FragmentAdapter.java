/*
 * Serves a fixed list of fragments to a ViewPager by position, and the page count is the list's
 * size. The list is kept by reference and not copied, and a position outside it makes List.get
 * throw.
 */
package power.saver.app.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** A page a fragment; only the shown page is resumed, so onResume marks a page coming into view. */
public class FragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the list's current size on every call.
        return fragments.size();
    }
}
