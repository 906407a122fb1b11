package app.crashlytics;

import app.adapter.ContactAdapter;

/** The contact rows of a viewed backup: a tap on one does nothing. */
public class ContactClickListener implements ContactAdapter.ContactClickListener {

    @Override
    public void onClick() {
    }
}
