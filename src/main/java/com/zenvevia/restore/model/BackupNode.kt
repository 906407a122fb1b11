package com.zenvevia.restore.model

import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * One job of the backup service: what to back up (backupType), where to (backupActionType) and,
 * where the type takes one, which entries (package names, addresses, or the FileInfo backups to
 * upload). Sent as the "BACKUP_NODE" extra and stored as Gson under BACKUP_NODES.
 */
class BackupNode(
    val backupType: BackupType,
    backupAction: BackupActionType,
    selection: List<*>?,
) : Serializable {

    val backupActionType: BackupActionType = backupAction

    /**
     * Typed List<Nothing> so that the service reads it as the List<String> or List<FileInfo> the
     * job's type holds; Java sees a raw List.
     */
    @Suppress("UNCHECKED_CAST")
    val selection: List<Nothing>? = selection as List<Nothing>?

    /** No selection: the whole of the type's data. */
    constructor(backupType: BackupType, backupAction: BackupActionType) : this(backupType, backupAction, null)

    /** Bit 4 of mask leaves the selection null. */
    constructor(
        backupType: BackupType,
        backupAction: BackupActionType,
        selection: List<*>?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(backupType, backupAction, if (mask and 4 != 0) null else selection)
}
