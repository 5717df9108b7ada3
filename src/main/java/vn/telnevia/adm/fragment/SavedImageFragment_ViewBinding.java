/*
 * Binds SavedImageFragment's emptyStatus and gridView from the view by id and nulls them on
 * unbind. Both ids are required; a missing one throws, and a second unbind throws
 * IllegalStateException.
 */
package vn.telnevia.adm.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.telnevia.adm.R;

public class SavedImageFragment_ViewBinding implements Unbinder {

	private SavedImageFragment target;

	@UiThread
	public SavedImageFragment_ViewBinding(SavedImageFragment target, View source) {
		this.target = target;

		// emptyStatus needs no cast, so findRequiredView is enough; gridView must also be a
		// GridView.
		target.emptyStatus = Utils.findRequiredView(source, R.id.emptyStatus, "field 'emptyStatus'");
		target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SavedImageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emptyStatus = null;
		target.gridView = null;
	}
}
