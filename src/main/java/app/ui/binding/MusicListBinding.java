/*
 * Binds the music list layout: a ConstraintLayout root and a RecyclerView child found under id
 * rvVideoList. inflate inflates the layout and passes its root to bind, which returns the binding
 * or throws a NullPointerException with the name of the id it could not find.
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
 * Binding for the music list fragment layout.
 */
public final class MusicListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVideoList;

    /**
     * Private, so every instance has passed the lookup in bind.
     */
    private MusicListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVideoList) {
        this.rootView = rootView;
        this.rvVideoList = rvVideoList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view, so it returns the layout root
        // itself, with layout params taken from parent.
        View root = inflater.inflate(R.layout.music_list_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvVideoList;
            RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is some other type.
            return new MusicListBinding((ConstraintLayout) rootView, rvVideoList);
        }
        // The resource name comes from the id that failed, giving for example a message ending in
        // id/rvVideoList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
