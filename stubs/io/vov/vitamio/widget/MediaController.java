// Stands in for Vitamio's MediaController (io.vov.vitamio.widget; Vitamio is not served here):
// the platform's play controls, plus a close button, and Back while they show, both reported to
// the close listener.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class MediaController extends android.widget.MediaController {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener closeListener;

    public MediaController(Context context) {
        super(context);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        ImageButton close = new ImageButton(getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackground(null);
        close.setOnClickListener(v -> close());
        addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && closeListener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void close() {
        hide();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
