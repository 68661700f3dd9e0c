package ui;

import com.elrero.oneui.presentation.base.OneUIActivity;

/**
 * HiltBindingActivity casts its generated component to this to inject the activity.
 */
public interface ActivityInjector {
    void injectActivity(OneUIActivity activity);
}
