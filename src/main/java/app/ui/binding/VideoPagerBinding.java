/*
 * Binds the video pager layout: a CoordinatorLayout root with an app bar, a content
 * ConstraintLayout, a LoadingView, a divider view, a TabLayout and a ViewPager2. bind resolves
 * these children by id in a set order and throws a NullPointerException at the first one missing,
 * naming its id. The app bar view is wrapped by MenuToolbarBinding.bind and exposed as
 * appBarLayout. inflate creates the tree and routes it through bind, so both paths enforce the
 * same required views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elrero.core.presentation.base.view.loading.LoadingView;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the video pager fragment layout.
 */
public final class VideoPagerBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the nested binding made from the appBarLayout child, not the view itself.
     */
    @NonNull
    public final MenuToolbarBinding appBarLayout;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Same object as rootView, exposed publicly because the root field is private.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private VideoPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull MenuToolbarBinding appBarLayout, @NonNull ConstraintLayout content, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingView loadingView, @NonNull View tabDivider, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.content = content;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingView = loadingView;
        this.tabDivider = tabDivider;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root instead of parent, and parent is used only for
        // layout params.
        View root = inflater.inflate(R.layout.video_pager_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out with id still naming the searched view. For example, if
        // viewPager is absent, all earlier lookups succeed, id is R.id.viewPager, and the message
        // ends in id/viewPager.
        missingId:
        {
            id = R.id.appBarLayout;
            View _appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (_appBarLayout == null) {
                break missingId;
            }

            // Called before content is checked, so the nested binding exists even if a later
            // required view turns out to be missing.
            MenuToolbarBinding appBarLayout = MenuToolbarBinding.bind(_appBarLayout);
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Not a lookup, so id is not updated; a non-CoordinatorLayout root throws
            // ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tabDivider;
            View tabDivider = ViewBindings.findChildViewById(rootView, id);
            if (tabDivider == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new VideoPagerBinding((CoordinatorLayout) rootView, appBarLayout, content, coordinatorLayout, loadingView, tabDivider, tabs, viewPager);
        }
        // getResourceName expands the failing id for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
