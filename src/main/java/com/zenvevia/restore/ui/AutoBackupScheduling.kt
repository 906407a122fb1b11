package com.zenvevia.restore.ui

import app.core.AppPreferences
import app.core.BackupMenuConfig
import app.core.BackupUtils
import app.listeners.FinishAutoBackupFirst
import app.listeners.ObserverDispatcher
import backup.restore.contacts.sms.R
import com.google.gson.Gson
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType

/*
 * BackupUtils' members that read the AutoBackup screen, beside it: AutoBackup calls them as
 * BackupUtils.startAutoBackup(this) and BackupUtils.onBatteryOptimizationIgnored(this).
 */

/**
 * Saves the schedule the screen shows and arms its first check: BACKUP_NODES (Gson
 * ArrayList<BackupNode>: the AUTO_BACKUP entry that connects Drive, then one node per switched-on
 * type, all with the chosen target), BACKUP_CYCLE (days between runs) and BACKUP_START_TIME (now).
 */
fun BackupUtils.startAutoBackup(activity: AutoBackup) {
    val action = activity.getSelectedBackupAction()
    val binding = activity.binding
    val types = listOf(
        binding.switchApps to BackupType.APPS, binding.switchContacts to BackupType.CONTACTS,
        binding.switchSms to BackupType.SMS, binding.switchCallLogs to BackupType.CALL_LOGS,
        binding.switchCalendar to BackupType.CALENDARS,
    ).filter { it.first.isChecked }.map { it.second }
    if (action == BackupActionType.NONE) {
        showToast(activity, R.string.must_select_backup_target)
        return
    }
    if (types.isEmpty()) {
        showToast(activity, R.string.must_select_backup_type)
        return
    }
    val nodes = ArrayList<BackupNode>()
    nodes.add(BackupNode(BackupType.AUTO_BACKUP, action))
    types.forEach { nodes.add(BackupNode(it, action)) }
    AppPreferences.getInstance(activity).prefs.edit()
        .putString("BACKUP_NODES", Gson().toJson(nodes))
        .putInt("BACKUP_CYCLE", BackupMenuConfig.backupCycles[binding.spnrCycle.selectedItemPosition])
        .putLong("BACKUP_START_TIME", System.currentTimeMillis())
        .commit()
    scheduleReminder(activity)
    showMessageWithAction(
        activity, activity.getString(R.string.success), activity.getString(R.string.auto_backup_scheduled),
        FinishAutoBackupFirst(activity)
    )
}

/** The app is exempt from battery optimization: the screen's battery switch shows it. */
fun BackupUtils.onBatteryOptimizationIgnored(activity: AutoBackup) {
    ObserverDispatcher(activity, 0).onChanged(true)
}
