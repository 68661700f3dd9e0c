/*
 * Binds the video settings layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * NestedScrollView, four ImageView menu actions and three setting rows (auto play, subtitle, tap
 * to seek). Each row is a LinearLayout paired with a value TextView. bind resolves thirteen
 * children by id in a fixed order and throws a NullPointerException naming the first one not
 * found. The coordinatorLayout field is the cast root, not a lookup. inflate only builds the tree
 * and defers to bind, so both entry points share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for the video settings fragment layout.
 */
public final class VideoSettingsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarCollapse;

    /**
     * Row container for the auto play setting; autoPlayValue holds its text.
     */
    @NonNull
    public final LinearLayout autoPlayLayout;

    @NonNull
    public final TextView autoPlayValue;

    /**
     * The four menu ImageViews (add, delete, done, save) are each required; a missing one aborts
     * bind.
     */
    @NonNull
    public final ImageView menuAdd;

    @NonNull
    public final ImageView menuDelete;

    @NonNull
    public final ImageView menuDone;

    @NonNull
    public final ImageView menuSave;

    @NonNull
    public final NestedScrollView rv;

    /**
     * Same object as rootView, exposed publicly because rootView is private.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Row container for the subtitle setting, paired with subtitlePlayValue.
     */
    @NonNull
    public final LinearLayout subtitleLayout;

    @NonNull
    public final TextView subtitlePlayValue;

    /**
     * Row container for the tap-to-seek setting, paired with tapToSeekValue.
     */
    @NonNull
    public final LinearLayout tapToSeekLayout;

    @NonNull
    public final TextView tapToSeekValue;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so every instance comes from bind with all thirteen looked-up children present.
     */
    private VideoSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarCollapse, @NonNull LinearLayout autoPlayLayout, @NonNull TextView autoPlayValue, @NonNull ImageView menuAdd, @NonNull ImageView menuDelete, @NonNull ImageView menuDone, @NonNull ImageView menuSave, @NonNull NestedScrollView rv, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout subtitleLayout, @NonNull TextView subtitlePlayValue, @NonNull LinearLayout tapToSeekLayout, @NonNull TextView tapToSeekValue, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarCollapse = appBarCollapse;
        this.autoPlayLayout = autoPlayLayout;
        this.autoPlayValue = autoPlayValue;
        this.menuAdd = menuAdd;
        this.menuDelete = menuDelete;
        this.menuDone = menuDone;
        this.menuSave = menuSave;
        this.rv = rv;
        this.coordinatorLayout = coordinatorLayout;
        this.subtitleLayout = subtitleLayout;
        this.subtitlePlayValue = subtitlePlayValue;
        this.tapToSeekLayout = tapToSeekLayout;
        this.tapToSeekValue = tapToSeekValue;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root; parent only supplies layout params.
        View root = inflater.inflate(R.layout.video_settings_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the view just searched
        // for. For example, if menuDone is missing, the lookups for appBarCollapse through
        // menuDelete succeed, id is R.id.menuDone, and the message ends in id/menuDone. Views
        // later in the order are then never searched.
        missingId:
        {
            id = R.id.appBarCollapse;
            AppBarLayout appBarCollapse = ViewBindings.findChildViewById(rootView, id);
            if (appBarCollapse == null) {
                break missingId;
            }

            id = R.id.autoPlayLayout;
            LinearLayout autoPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayLayout == null) {
                break missingId;
            }

            id = R.id.autoPlayValue;
            TextView autoPlayValue = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayValue == null) {
                break missingId;
            }

            id = R.id.menuAdd;
            ImageView menuAdd = ViewBindings.findChildViewById(rootView, id);
            if (menuAdd == null) {
                break missingId;
            }

            id = R.id.menuDelete;
            ImageView menuDelete = ViewBindings.findChildViewById(rootView, id);
            if (menuDelete == null) {
                break missingId;
            }

            id = R.id.menuDone;
            ImageView menuDone = ViewBindings.findChildViewById(rootView, id);
            if (menuDone == null) {
                break missingId;
            }

            id = R.id.menuSave;
            ImageView menuSave = ViewBindings.findChildViewById(rootView, id);
            if (menuSave == null) {
                break missingId;
            }

            id = R.id.rv;
            NestedScrollView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Performs no lookup and leaves id as R.id.rv. A root of another type throws
            // ClassCastException rather than the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.subtitleLayout;
            LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLayout == null) {
                break missingId;
            }

            id = R.id.subtitlePlayValue;
            TextView subtitlePlayValue = ViewBindings.findChildViewById(rootView, id);
            if (subtitlePlayValue == null) {
                break missingId;
            }

            id = R.id.tapToSeekLayout;
            LinearLayout tapToSeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (tapToSeekLayout == null) {
                break missingId;
            }

            id = R.id.tapToSeekValue;
            TextView tapToSeekValue = ViewBindings.findChildViewById(rootView, id);
            if (tapToSeekValue == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and coordinatorLayout hold the same
            // object.
            return new VideoSettingsBinding((CoordinatorLayout) rootView, appBarCollapse, autoPlayLayout, autoPlayValue, menuAdd, menuDelete, menuDone, menuSave, rv, coordinatorLayout, subtitleLayout, subtitlePlayValue, tapToSeekLayout, tapToSeekValue, toolbar);
        }
        // getResourceName expands the failing id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
