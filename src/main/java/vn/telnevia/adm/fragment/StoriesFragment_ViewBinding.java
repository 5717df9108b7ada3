/*
 * Links StoriesFragment's progressBar and lvStories fields to views looked up by id in the
 * inflated layout, checking each view's type, and sets them to null on unbind.
 */
package vn.telnevia.adm.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.telnevia.adm.R;

public class StoriesFragment_ViewBinding implements Unbinder {
  private StoriesFragment target;

  public StoriesFragment_ViewBinding(StoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lvStories = Utils.findRequiredViewAsType(source, R.id.lvStories, "field 'lvStories'", ListView.class);
  }

  @Override
  public void unbind() {
    StoriesFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lvStories = null;
  }
}
