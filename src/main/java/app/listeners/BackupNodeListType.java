package app.listeners;

import com.zenvevia.restore.model.BackupNode;

import java.util.ArrayList;

import reflect.TypeCapture;

// Subclass that keeps ArrayList<BackupNode> as its generic type argument
public final class BackupNodeListType extends TypeCapture<ArrayList<BackupNode>> {

}
