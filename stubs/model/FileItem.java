// Stand-in for the folder-picker library's list item as the app's override of its activity names it (see entries.FileItem).
package model;

public class FileItem extends pickermodel.FileItem {
    public FileItem() {
    }

    public FileItem(String path, String name, long lastModified, int childCount) {
        super(path, name, lastModified, childCount);
    }
}
