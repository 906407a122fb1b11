// Stand-in for the folder-picker library's file adapter as the app's override of its activity uses it.
package adapter;

import android.content.Context;

import java.util.ArrayList;

import model.FileItem;

public final class FileAdapter extends pickeradapters.FileAdapter {
    public FileAdapter(Context context, ArrayList<FileItem> files, OnItemActionListener listener) {
        super(context, files, listener);
    }
}
