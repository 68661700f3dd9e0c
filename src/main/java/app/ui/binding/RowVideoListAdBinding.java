/*
 * Binding for a row layout with no identified children. The root FrameLayout serves as both the
 * root and the content field, so the layout offers only an empty container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;

public final class RowVideoListAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private RowVideoListAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_video_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoListAdBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for id lookups, since there are no children to find; its
    // message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // An unchecked cast, so a root that is not a FrameLayout throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    // The same object is passed twice, so content and getRoot() always return one view.
    return new RowVideoListAdBinding((FrameLayout) rootView, content);
  }
}
