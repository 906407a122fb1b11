// Stand-in for the folder-picker library's list item (a file or folder) as its directory listener names it;
// pickermodel.FileItem and model.FileItem are the same item under the library's other names.
package entries;

public class FileItem {
    public String path;
    public String name;
    public boolean isDirectory;
    public long lastModified;
    public int childCount;

    public FileItem() {
    }

    public FileItem(String path, String name, long lastModified, int childCount) {
        this.path = path;
        this.name = name;
        this.isDirectory = true;
        this.lastModified = lastModified;
        this.childCount = childCount;
    }

    @Override
    public String toString() {
        return "FileItem{" + path + (isDirectory ? ", folder of " + childCount : "") + "}";
    }
}
