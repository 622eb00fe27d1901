/*
 * Fills and clears the five view fields of a USB directory row holder, looking each view up by id
 * in the row.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RecyclerUsbDirectoryAdapter$ContentsHolder$$ViewBinder<T extends RecyclerUsbDirectoryAdapter.ContentsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView raise an error naming the field when a view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.filename_tv, "field 'fileNametv'");
    target.fileNametv = finder.castView(view, R.id.filename_tv, "field 'fileNametv'");
    view = finder.findRequiredView(source, R.id.update_time_tv, "field 'updateTimeSizetv'");
    target.updateTimeSizetv = finder.castView(view, R.id.update_time_tv, "field 'updateTimeSizetv'");
    view = finder.findRequiredView(source, R.id.file_icon, "field 'fileIcon'");
    target.fileIcon = finder.castView(view, R.id.file_icon, "field 'fileIcon'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.arrow_icon, "field 'arrowIcon'");
    target.arrowIcon = finder.castView(view, R.id.arrow_icon, "field 'arrowIcon'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.fileNametv = null;
    target.updateTimeSizetv = null;
    target.fileIcon = null;
    target.checkBox = null;
    target.arrowIcon = null;
  }
}
