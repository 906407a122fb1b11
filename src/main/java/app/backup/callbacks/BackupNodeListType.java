package app.backup.callbacks;

import com.zenvevia.restore.model.BackupNode;

import java.util.ArrayList;

/**
 * Type token that lets the pending-backup JSON parse as ArrayList<BackupNode>.
 */
public final class BackupNodeListType extends rd.a_2<ArrayList<BackupNode>> {
}
