/*
 * Binds a layout whose CardView root contains a PlayerView, a ConstraintLayout of controls and
 * five ImageView actions: expand, next, pause, prev and close. bind resolves the seven children by
 * id in declaration order, stops at the first one absent and throws a NullPointerException naming
 * it. cardView is not looked up; it is the root itself. inflate only creates the tree and defers
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elrero.videoplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the video player service layout.
 */
public final class VideoPlayerServiceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView actionExpand;

    @NonNull
    public final ImageView actionNext;

    @NonNull
    public final ImageView actionPause;

    @NonNull
    public final ImageView actionPrev;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final PlayerView playerView;

    /**
     * Same object as rootView, made public because rootView is private.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView videoCloseServiceAction;

    /**
     * Private, so every instance comes from bind with all seven children found.
     */
    private VideoPlayerServiceBinding(@NonNull CardView rootView, @NonNull ImageView actionExpand, @NonNull ImageView actionNext, @NonNull ImageView actionPause, @NonNull ImageView actionPrev, @NonNull ConstraintLayout controlLayout, @NonNull PlayerView playerView, @NonNull CardView cardView, @NonNull ImageView videoCloseServiceAction) {
        this.rootView = rootView;
        this.actionExpand = actionExpand;
        this.actionNext = actionNext;
        this.actionPause = actionPause;
        this.actionPrev = actionPrev;
        this.controlLayout = controlLayout;
        this.playerView = playerView;
        this.cardView = cardView;
        this.videoCloseServiceAction = videoCloseServiceAction;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the CardView root; parent
        // contributes only layout params.
        View root = inflater.inflate(R.layout.video_player_service, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerServiceBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block with id naming the view just searched for. For example,
        // if playerView is missing, the first five lookups succeed, id is R.id.playerView, and the
        // message ends in id/playerView.
        missingId:
        {
            id = R.id.actionExpand;
            ImageView actionExpand = ViewBindings.findChildViewById(rootView, id);
            if (actionExpand == null) {
                break missingId;
            }

            id = R.id.actionNext;
            ImageView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }

            id = R.id.actionPause;
            ImageView actionPause = ViewBindings.findChildViewById(rootView, id);
            if (actionPause == null) {
                break missingId;
            }

            id = R.id.actionPrev;
            ImageView actionPrev = ViewBindings.findChildViewById(rootView, id);
            if (actionPrev == null) {
                break missingId;
            }

            id = R.id.controlLayout;
            ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Needs no lookup, so id stays unchanged; a root that is not a CardView throws
            // ClassCastException instead of the missing-view error.
            CardView cardView = (CardView) rootView;

            id = R.id.videoCloseServiceAction;
            ImageView videoCloseServiceAction = ViewBindings.findChildViewById(rootView, id);
            if (videoCloseServiceAction == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so both fields hold the
            // same object.
            return new VideoPlayerServiceBinding((CardView) rootView, actionExpand, actionNext, actionPause, actionPrev, controlLayout, playerView, cardView, videoCloseServiceAction);
        }
        // Expands the failing int id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
