package ca;

import android.widget.EditText;

/**
 * Stand-in for Material's clear-text end-icon delegate under the name the app's merged click
 * listener uses: the text field it clears and the hook run after clearing.
 */
public class SearchBarController {
    public EditText editText;

    /** Runs after the field's text was cleared; this stand-in has nothing to update. */
    public void onTextCleared() {
    }
}
