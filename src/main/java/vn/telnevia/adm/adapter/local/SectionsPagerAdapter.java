/*
 * Supplies a pager with exactly two pages, saved images at position 0 and saved videos at position
 * 1, and builds a new fragment for whichever position the pager asks for.
 */
package vn.telnevia.adm.adapter.local;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import vn.telnevia.adm.fragment.SavedImageFragment;
import vn.telnevia.adm.fragment.SavedVideoFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls through to the video page; getCount keeps requested
        // positions to 0 and 1.
        if (position == 0) {
            return SavedImageFragment.newInstance();
        }
        return SavedVideoFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
