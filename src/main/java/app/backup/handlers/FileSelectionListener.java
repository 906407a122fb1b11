/*
 * Routes item actions from the picker list to a FilePickerActivity: a toggle edits activity.Q by
 * the flag activity.W.a, and an open passes the item to activity.I0.
 */
package app.backup.handlers;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;

import pickeradapters.FileAdapter;

import pickermodel.FileItem;

public final class FileSelectionListener implements FileAdapter.OnItemActionListener {

    public final FilePickerActivity activity;

    public FileSelectionListener(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(FileItem selected) {
        // Multi-select toggles the item; single-select replaces the selection.
        if (activity.W.a) {
            // Checking contains first makes a second toggle of the same item undo the first, so
            // this branch never adds a path twice.
            if (activity.Q.contains(selected.path)) {
                activity.Q.remove(selected.path);
            } else {
                activity.Q.add(selected.path);
            }
        } else {
            // Clearing before adding leaves exactly one path, even when the same item is tapped
            // again.
            activity.Q.clear();
            activity.Q.add(selected.path);
        }
    }

    @Override
    public void onItemOpened(FileItem selected) {
        int y = FilePickerActivity.Y;
        activity.I0(selected);
    }
}
