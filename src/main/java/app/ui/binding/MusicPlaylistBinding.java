/*
 * Wraps the music playlist layout, whose root view is itself the RecyclerView. bind does no child
 * lookup: it casts the given root and stores it in both rootView and recyclerView, so the two
 * fields always hold the same object.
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
 * Binding for the music playlist fragment layout.
 */
public final class MusicPlaylistBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind passes the same view for both parameters.
     */
    private MusicPlaylistBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the RecyclerView root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.music_playlist_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicPlaylistBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView; there is no id to report.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new MusicPlaylistBinding((RecyclerView) rootView, recyclerView);
    }
}
