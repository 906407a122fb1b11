/*
 * Type token that lets Gson read JSON into an ArrayList of BackupNode.
 */
package app.backup.callbacks;

import com.zenvevia.restore.model.BackupNode;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class BackupNodeListType extends TypeToken<ArrayList<BackupNode>> {
}
