// Stand-in for the folder-picker library's list item as its base activity and adapters name it (see entries.FileItem).
package pickermodel;

public class FileItem extends entries.FileItem {
    public FileItem() {
    }

    public FileItem(String path, String name, long lastModified, int childCount) {
        super(path, name, lastModified, childCount);
    }
}
