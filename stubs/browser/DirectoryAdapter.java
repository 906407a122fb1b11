// Stand-in for the folder-picker library's directory adapter as the app's listener names it: FileAdapter is its
// listener, told which folder of the path bar was picked (the adapter itself is pickeradapters.DirectoryAdapter).
package browser;

import entries.FileItem;

public interface DirectoryAdapter {
    interface FileAdapter {
        void onDirectorySelected(FileItem item);
    }
}
