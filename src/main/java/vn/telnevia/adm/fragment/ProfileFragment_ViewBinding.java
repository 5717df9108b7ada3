/*
 * Connects ProfileFragment's four view fields to views found by id in source, and clears them on
 * unbind. findRequiredViewAsType throws if a view is missing or of another type, so the layout
 * must hold all four ids. unbind may run once: it nulls target first, and a second call throws
 * IllegalStateException.
 */
package vn.telnevia.adm.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.telnevia.adm.R;

public class ProfileFragment_ViewBinding implements Unbinder {

	private ProfileFragment target;

	@UiThread
	public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
		this.target = target;

		// Utils here is butterknife.internal.Utils, not the app's own Utils class.
		target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
		target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", Button.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		ProfileFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProfile = null;
		target.tvUserName = null;
		target.btnLogout = null;
		target.progressBar = null;
	}
}
