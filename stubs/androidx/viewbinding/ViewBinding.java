// Stand-in for androidx.viewbinding.ViewBinding (androidx viewbinding is not served here).
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout: gives the root view of the inflated layout. */
public interface ViewBinding {
  View getRoot();
}
