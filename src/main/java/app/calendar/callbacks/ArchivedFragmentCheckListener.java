/*
 * Handles the select-all checkbox for two archived-file fragments, choosing the fragment type by
 * kind. The checkbox state is pushed to the adapter through selectAll, and then the fragment's
 * button refresh runs.
 */
package app.calendar.callbacks;

public final class ArchivedFragmentCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the fragment's class: 0 for ArchivedCalEventFragment and any other value for
     * ArchivedContactsFragment, or the cast throws ClassCastException.
     */
    public final int kind;
    public final com.zenvevia.restore.ui.base.BaseFragment fragment;

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton cb, boolean isChecked) {
        com.zenvevia.restore.ui.base.BaseFragment host = this.fragment;
        // kind 0 is the archived calendar events screen, anything else the archived contacts screen
        switch (kind) {
            case 0: {
                app.adapter.CheckableFileListAdapter adapter = ((com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment) host).adapter;
                if (adapter != null) {
                    adapter.selectAll(isChecked);
                }
                ((com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment) host).updateActionButtons();
                break;
            }
            default:
                // The contacts fragment refreshes through updateButtons rather than
                // updateActionButtons.
                app.adapter.CheckableFileListAdapter adapter = ((com.zenvevia.restore.ui.contacts.ArchivedContactsFragment) host).adapter;
                if (adapter != null) {
                    adapter.selectAll(isChecked);
                }
                ((com.zenvevia.restore.ui.contacts.ArchivedContactsFragment) host).updateButtons();
                break;
        }
    }

    public ArchivedFragmentCheckListener(com.zenvevia.restore.ui.base.BaseFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
