/*
 * Holds typed references to the views of the account_fragment layout so callers reach them without
 * repeated lookups. inflate creates the view tree and hands it to bind. bind finds each required
 * view by ID in a fixed order and wraps the app bar through its own nested binding. It builds the
 * instance only when all are found; a missing view stops the search at that ID and becomes a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding class for the account_fragment.xml layout: the settings hub's rows. */
public final class AccountFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the layout's root type; bind casts the given view to
   * CoordinatorLayout, so a different root type fails with ClassCastException.
   */
  private final CoordinatorLayout root;

  /**
   * A nested binding over the included toolbar view rather than a plain view.
   */
  public final MenuToolbarBinding appBarLayout;

  public final TextView generalSettings;

  public final TextView videoSettings;

  public final TextView musicSettings;

  public final TextView donate;

  public final TextView help;

  public final TextView feedback;

  public final TextView privacyPolicy;

  public final TextView rateApp;

  public final TextView share;

  public final TextView contact;

  public final TextView version;

  private AccountFragmentBinding(CoordinatorLayout rootView, MenuToolbarBinding appBarLayout,
      TextView generalSettings, TextView videoSettings, TextView musicSettings, TextView donate, TextView help, TextView feedback, TextView privacyPolicy, TextView rateApp, TextView share, TextView contact, TextView version) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.generalSettings = generalSettings;
    this.videoSettings = videoSettings;
    this.musicSettings = musicSettings;
    this.donate = donate;
    this.help = help;
    this.feedback = feedback;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.share = share;
    this.contact = contact;
    this.version = version;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static AccountFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching,
    // if asked, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountFragmentBinding bind(View rootView) {
    int id;
    // Every lookup assigns id before searching, so on break id still holds the ID that failed and
    // the code after the block can name it.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining rows are looked up, so an exception thrown inside the nested
      // bind surfaces before any missing row below is reported.
      MenuToolbarBinding binding_appBarLayout = MenuToolbarBinding.bind(appBarLayout);

      id = R.id.generalSettings;
      TextView generalSettings = ViewBindings.findChildViewById(rootView, id);
      if (generalSettings == null) {
        break missingId;
      }

      id = R.id.videoSettings;
      TextView videoSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoSettings == null) {
        break missingId;
      }

      id = R.id.musicSettings;
      TextView musicSettings = ViewBindings.findChildViewById(rootView, id);
      if (musicSettings == null) {
        break missingId;
      }

      id = R.id.donate;
      TextView donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateApp;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new AccountFragmentBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          generalSettings, videoSettings, musicSettings, donate, help, feedback, privacyPolicy, rateApp, share, contact, version);
    }
    // For example, if help is missing, the lookups from appBarLayout through donate succeed, id is
    // left as R.id.help, and the message ends with a name of the form package:id/help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
