/*
 * Binds the video list layout: a ConstraintLayout root and a RecyclerView child found under id
 * rvVideoList. inflate builds the tree and defers to bind, which returns the binding or throws a
 * NullPointerException naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.videoplayer.R;

/**
 * Binding for the video list fragment layout.
 */
public final class VideoListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVideoList;

    /**
     * Private, so every instance has passed the lookup in bind.
     */
    private VideoListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVideoList) {
        this.rootView = rootView;
        this.rvVideoList = rvVideoList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the layout root itself comes back; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.video_list_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvVideoList;
            RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoListBinding((ConstraintLayout) rootView, rvVideoList);
        }
        // The message uses the failing id's name, for example one ending in id/rvVideoList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
