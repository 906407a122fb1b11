package callback;

import com.zenvevia.restore.override.FilePickerActivity;

import model.FileItem;
import pickeradapters.FileAdapter;

/**
 * Routes the folder picker's list clicks to the app's picker screen: a folder opens, a file is
 * picked (or unpicked) among selectedPaths.
 */
public final class FileClickCallback implements FileAdapter.OnItemActionListener {
    public final FilePickerActivity activity;

    public FileClickCallback(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(pickermodel.FileItem selected) {
        // The shared config's a allows several picks; otherwise a pick replaces the last one.
        if (!activity.getConfig().a) {
            activity.selectedPaths.clear();
        }
        if (!activity.selectedPaths.remove(selected.path)) {
            activity.selectedPaths.add(selected.path);
        }
    }

    @Override
    public void onItemOpened(pickermodel.FileItem selected) {
        activity.loadDirectory((FileItem) selected);
    }
}
