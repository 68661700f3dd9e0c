/*
 * Binds the music settings layout: a CoordinatorLayout root holding an AppBarLayout, a toolbar, a
 * NestedScrollView and an audio duration row with its value TextView. bind looks up five children
 * by id in a fixed order and throws a NullPointerException naming the first one missing. The
 * coordinatorLayout field is simply the cast root. Every field is final, so a binding keeps the
 * views that were present when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the music settings fragment layout.
 */
public final class MusicSettingsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarCollapse;

    /**
     * Container row for the audio duration setting; the TextView below holds its value.
     */
    @NonNull
    public final LinearLayout audioDurationLayout;

    @NonNull
    public final TextView audioDurationValue;

    @NonNull
    public final NestedScrollView rv;

    /**
     * Same object as rootView, made public because rootView is private.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so each instance comes from bind with every view already found.
     */
    private MusicSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarCollapse, @NonNull LinearLayout audioDurationLayout, @NonNull TextView audioDurationValue, @NonNull NestedScrollView rv, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarCollapse = appBarCollapse;
        this.audioDurationLayout = audioDurationLayout;
        this.audioDurationValue = audioDurationValue;
        this.rv = rv;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root; parent only lends layout params.
        View root = inflater.inflate(R.layout.music_settings_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup exits this block with id holding the view just searched for. For
        // example, if audioDurationValue is missing, the first two lookups succeed, id is
        // R.id.audioDurationValue, and the error names that id.
        missingId:
        {
            id = R.id.appBarCollapse;
            AppBarLayout appBarCollapse = ViewBindings.findChildViewById(rootView, id);
            if (appBarCollapse == null) {
                break missingId;
            }

            id = R.id.audioDurationLayout;
            LinearLayout audioDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioDurationLayout == null) {
                break missingId;
            }

            id = R.id.audioDurationValue;
            TextView audioDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (audioDurationValue == null) {
                break missingId;
            }

            id = R.id.rv;
            NestedScrollView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Needs no lookup and leaves id unchanged; a root of another type throws
            // ClassCastException rather than the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new MusicSettingsBinding((CoordinatorLayout) rootView, appBarCollapse, audioDurationLayout, audioDurationValue, rv, coordinatorLayout, toolbar);
        }
        // Converts the failing int id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
