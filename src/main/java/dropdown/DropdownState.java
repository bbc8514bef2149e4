package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Follows an AutoCompleteTextView's drop-down: popupShowing is the last state seen, iconChecked
 * the end icon's state, which flips when the popup opens or closes.
 */
public final class DropdownState {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public boolean iconChecked;

    public DropdownState(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    /**
     * iconChecked changes only when the new state differs from popupShowing, and then takes that
     * state. Repeated calls with the same state leave it as it is.
     */
    public void onPopupShowingChanged(boolean showing) {
        if (showing != popupShowing) {
            iconChecked = showing;
        }
    }
}
