package app.listeners;

import com.zenvevia.restore.model.BackupNode;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Subclass that keeps ArrayList<BackupNode> as its generic type argument
public final class BackupNodeListType extends TypeToken<ArrayList<BackupNode>> {

}
