/*
 * Binds the video playlist detail layout: a CoordinatorLayout root with an app bar child and a
 * RecyclerView. bind finds the app bar view by id and passes it to AppBarCollapseBinding.bind,
 * then finds the RecyclerView. The first id not found is reported in a NullPointerException.
 * inflate creates the tree and routes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

/**
 * Binding for the video play list detail fragment layout.
 */
public final class VideoPlayListDetailBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the nested binding built from the appBarCollapse child, not the raw view.
     */
    @NonNull
    public final AppBarCollapseBinding appBarCollapse;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so only bind creates instances, with both children already resolved.
     */
    private VideoPlayListDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarCollapseBinding appBarCollapse, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBarCollapse = appBarCollapse;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the layout root is returned rather than parent; parent only provides layout
        // params.
        View root = inflater.inflate(R.layout.video_play_list_detail_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayListDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id set to the id just tried. For example, a
        // missing RecyclerView leaves R.id.recyclerView in id.
        missingId:
        {
            id = R.id.appBarCollapse;
            View _appBarCollapse = ViewBindings.findChildViewById(rootView, id);
            if (_appBarCollapse == null) {
                break missingId;
            }

            // Runs before the recyclerView check, so the nested binding is built even when that
            // later lookup fails.
            AppBarCollapseBinding appBarCollapse = AppBarCollapseBinding.bind(_appBarCollapse);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new VideoPlayListDetailBinding((CoordinatorLayout) rootView, appBarCollapse, recyclerView);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
