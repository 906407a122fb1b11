// Stand-in for the folder-picker library's directory adapter as the app's override of its activity uses it.
package adapter;

import android.content.Context;

import java.util.ArrayList;

import model.FileItem;

public final class DirectoryAdapter extends pickeradapters.DirectoryAdapter {
    public DirectoryAdapter(Context context, ArrayList<FileItem> dirs, browser.DirectoryAdapter.FileAdapter listener) {
        super(context, dirs, listener::onDirectorySelected);
    }
}
