/*
 * Connects SavedVideoFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package vn.telnevia.adm.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.telnevia.adm.R;

public class SavedVideoFragment_ViewBinding implements Unbinder {
  private SavedVideoFragment target;

  public SavedVideoFragment_ViewBinding(SavedVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the message names the field.
    target.emptyStatus = Utils.findRequiredView(source, R.id.emptyStatus, "field 'emptyStatus'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.videoGridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    SavedVideoFragment target = this.target;
    // A second unbind fails loudly, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStatus = null;
    target.gridView = null;
  }
}
