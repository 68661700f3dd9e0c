/*
 * Binds a layout that has only a FrameLayout root and no named children, so bind just checks and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the welcome_fragment.xml layout.
 * This class provides type-safe access to views within the layout.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
  private final FrameLayout root;

  private WelcomeFragmentBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  public static WelcomeFragmentBinding bind(View rootView) {
    if (rootView == null) {
      // Casting null succeeds in Java, so this check keeps a binding from holding a null root.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new WelcomeFragmentBinding((FrameLayout) rootView);
  }

  public static WelcomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters. The manual addView
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
