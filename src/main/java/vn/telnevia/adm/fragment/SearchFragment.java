/*
 * Supplies only its layout to BaseFragment and adds no behaviour of its own.
 */
package vn.telnevia.adm.fragment;

import vn.telnevia.adm.R;

public class SearchFragment extends BaseFragment {
    @Override
    public int getContentLayout() {
        return R.layout.fragment_search;
    }
}
