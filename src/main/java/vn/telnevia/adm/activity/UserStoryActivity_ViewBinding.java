/*
 * Binds UserStoryActivity's highlight list, story grid and progress bar fields to their views, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the search
 * root. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package vn.telnevia.adm.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.telnevia.adm.R;
import vn.telnevia.adm.custom.HorizontalListView;

public class UserStoryActivity_ViewBinding implements Unbinder {
  private UserStoryActivity target;

  public UserStoryActivity_ViewBinding(UserStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserStoryActivity_ViewBinding(UserStoryActivity target, View source) {
    this.target = target;

    target.highlightLv = Utils.findRequiredViewAsType(source, R.id.highlightLv, "field 'highlightLv'", HorizontalListView.class);
    target.gridStory = Utils.findRequiredViewAsType(source, R.id.gridStory, "field 'gridStory'", GridView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UserStoryActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highlightLv = null;
    target.gridStory = null;
    target.progressBar = null;
  }
}
