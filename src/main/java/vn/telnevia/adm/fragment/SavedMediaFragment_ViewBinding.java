/*
 * Binds SavedMediaFragment's pager and tab layout by id from the view and nulls them on unbind. A
 * missing view or wrong type throws during binding, and unbind may run only once, since it clears
 * target and throws IllegalStateException on a repeat call.
 */
package vn.telnevia.adm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.telnevia.adm.R;

public class SavedMediaFragment_ViewBinding implements Unbinder {

	private SavedMediaFragment target;

	@UiThread
	public SavedMediaFragment_ViewBinding(SavedMediaFragment target, View source) {
		this.target = target;

		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SavedMediaFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;
		target.tabLayout = null;
	}
}
