/*
 * Wraps the video playlist layout, whose root is itself the RecyclerView. bind does no child
 * search: it casts the root and stores it as both rootView and recyclerView, so the two fields
 * always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrero.videoplayer.R;

/**
 * Binding for the video playlist fragment layout.
 */
public final class VideoPlaylistBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind passes the same view for both parameters.
     */
    private VideoPlaylistBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the RecyclerView root itself comes back; parent gives
        // only layout params.
        View root = inflater.inflate(R.layout.video_playlist_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlaylistBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView; there is no id to report.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new VideoPlaylistBinding((RecyclerView) rootView, recyclerView);
    }
}
