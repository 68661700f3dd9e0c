/*
 * Typed references for the search_subtitle_dialog layout, a LinearLayout holding a title, a
 * language label, a search field and two action texts. inflate builds the layout and passes the
 * root to bind. bind looks up five children in a fixed order and returns a binding only if all are
 * found; otherwise it throws, naming the first missing id. The fields are final, so the binding
 * always points at the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchSubtitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final TextView grdTitle;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final TextView okAction;

  /**
   * The AppCompat SearchView, not the platform one; a platform SearchView with this id would throw
   * ClassCastException during the lookup.
   */
  @NonNull
  public final SearchView searchView;

  private SearchSubtitleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAction, @NonNull TextView grdTitle, @NonNull TextView languageValue,
      @NonNull TextView okAction, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.grdTitle = grdTitle;
    this.languageValue = languageValue;
    this.okAction = okAction;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubtitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent only for layout parameters; attaching is done by addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.search_subtitle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubtitleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the view that failed, and the lines after the
    // block turn it into the error.
    missingId: {
      id = R.id.cancelAction;
      // findChildViewById is generic, so this assignment casts to TextView; a view of another
      // class with the id throws ClassCastException rather than reaching the missing-view path.
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.grdTitle;
      TextView grdTitle = ViewBindings.findChildViewById(rootView, id);
      if (grdTitle == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.okAction;
      TextView okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new SearchSubtitleDialogBinding((LinearLayout) rootView, cancelAction, grdTitle,
          languageValue, okAction, searchView);
    }
    // getResourceName gives the readable resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
