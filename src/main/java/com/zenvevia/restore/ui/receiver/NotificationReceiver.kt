/*
 * Handles a broadcast that may post a backup reminder and may start a scheduled backup. First, if
 * the app has not been used for more than seven whole days and reminders are on, a notification is
 * posted. Next, if stored backup nodes exist and today falls on the backup cycle, the first node's
 * action type decides whether to start BackupServiceBase at once or to mark the backup pending.
 * Drive-based backups wait for a usable network, and wait for Wi-Fi if uploads are limited to
 * Wi-Fi. The reminder is always scheduled again at the end, whatever the earlier steps chose.
 */
package com.zenvevia.restore.ui.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.services2.BackupServiceBase
import com.zenvevia.restore.services2.WaitingService
import com.zenvevia.restore.ui.SplashScreen
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import app.core.BackupUtils
import com.google.gson.Gson
import androidx.core.app.NotificationCompat
import app.backup.callbacks.BackupNodeListType
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class NotificationReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		Log.e("NotificationReceiver", "NotificationReceiver")
		val defaultRemainderInDays = 7
		val prefs = AppPreferences.getInstance(context)
		val now = System.currentTimeMillis()
		// A missing LAST_USED key defaults to 0, so the elapsed time becomes the whole epoch time
		// and passes the seven-day check.
		val lastTimeOfAppUsed = now - prefs.prefs.getLong("LAST_USED", 0L)

		// whole days since the app was last used
		val daysSinceLastUse = lastTimeOfAppUsed / (24 * 60 * 60 * 1000)

		val isRemainderSet = prefs.prefs.getBoolean("BACKUP_REMAINDER", true)
		// Integer division drops partial days, so 8.5 days counts as 8, which is above 7 and
		// notifies, while exactly 7 days does not.
		if (daysSinceLastUse > defaultRemainderInDays && isRemainderSet) {
			notifier.showNotification(
				context,
				R.string.alert,
				R.string.remaind_backup_notification
			)
		}

		val prefs2 = AppPreferences.getInstance(context)
		val nodes = prefs2.getBackupNodes()?.takeIf { it.isNotEmpty() }

		if (!nodes.isNullOrEmpty()) {
			val backupStartTime = prefs2.prefs.getLong("BACKUP_START_TIME", 0L)
			// Whole days since BACKUP_START_TIME; with cycle 7, day 14 gives 14 % 7 == 0 and runs,
			// while day 15 does not.
			val days = TimeUnit.DAYS.convert(System.currentTimeMillis() - backupStartTime, TimeUnit.MILLISECONDS).toInt()
			val cycle = prefs2.prefs.getInt("BACKUP_CYCLE", 1)
			val dateMatches = days % cycle == 0
			if (dateMatches) {
				val mNodes = Gson().fromJson<ArrayList<BackupNode>>(nodes, BackupNodeListType().type) as ArrayList<BackupNode>
				// Start backup service
				val scheduleNodes = mNodes
				// Only the first node's action type is checked, so it picks the path for the whole
				// list.
				val scheduledActionType = scheduleNodes[0].backupActionType
				if (scheduledActionType == BackupActionType.DRIVE || scheduledActionType == BackupActionType.DUAL) {
					if (BackupUtils.isNetworkAvailable(context)) {
						if (BackupUtils.isWifiConnected(context)) {
							startBackupService(context, scheduleNodes)
						} else if (prefs2.isUploadOnlyUsingWifi()) {
							prefs2.setBackupPending(true)
						} else {
							startBackupService(context, scheduleNodes)
						}
					} else {
						prefs2.setBackupPending(true)
					}

					// The flag is read from the stored preferences, so this branch also picks up a
					// pending state set in an earlier run.
					if (prefs2.prefs.getBoolean("BACKUP_PENDING", false)) {
						// The flag is cleared before WaitingService starts, so the same pending
						// state does not trigger the service twice.
						AppPreferences.getInstance(context).setBackupPending(false)
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							context.startForegroundService(
								Intent(
									context.applicationContext,
									WaitingService::class.java
								)
							)
						} else {
							context.startService(
								Intent(
									context.applicationContext,
									WaitingService::class.java
								)
							)
						}
					}
				} else {
					startBackupService(context, scheduleNodes)
				}
			}

		}
		BackupUtils.scheduleReminder(context)
	}

	fun startBackupService(context: Context, nodes: ArrayList<BackupNode>) {
		// Clearing the pending flag here keeps a started backup from also being treated as
		// waiting.
		AppPreferences.getInstance(context).setBackupPending(false)
		// On API 26 and above, a background start must use startForegroundService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startForegroundService(
				Intent(context.applicationContext, BackupServiceBase::class.java)
					.putExtra("BACKUP_NODES", nodes)
			)
		} else {
			context.startService(
				Intent(context.applicationContext, BackupServiceBase::class.java)
					.putExtra("BACKUP_NODES", nodes)
			)
		}
	}

	companion object {
		val notifier: NotificationHelper =
			NotificationHelper()
	}

	class NotificationHelper {
		fun showNotification(
			context: Context,
			titleRes: Int,
			messageRes: Int
		) {
			val notificationIntent = Intent(context, SplashScreen::class.java)
			val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				val channel = NotificationChannel(
					"channel-01",
					"Channel Name",
					NotificationManager.IMPORTANCE_HIGH
				)
				// Creating a channel that already exists does nothing, so calling this on every
				// post is harmless.
				manager.createNotificationChannel(channel)
			}

			val builder = NotificationCompat.Builder(context, "channel-01").apply {
				setSmallIcon(2131230994)
				setContentTitle(context.getString(titleRes))
				setAutoCancel(true)
				setColor(ContextCompat.getColor(context, R.color.colorPrimary))
				setContentText(context.getString(messageRes))
				setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(messageRes)))
			}

			val intents = ArrayList<Intent>()
			intents.add(notificationIntent)
			if (intents.isEmpty()) {
				throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
			}
			val intentArray = intents.toTypedArray()
			// The intent is copied before the flags are added, so the SplashScreen launch starts a
			// fresh task above home.
			intentArray[0] = Intent(intentArray[0]).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
			)
			// FLAG_IMMUTABLE is needed on newer API levels, and FLAG_UPDATE_CURRENT reuses request
			// code 0 with the newest extras.
			val pendingIntent = PendingIntent.getActivities(
				context,
				0,
				intentArray,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
				null
			)

			builder.setContentIntent(pendingIntent)
			// The fixed id 1 means each reminder replaces the previous one instead of stacking.
			manager.notify(1, builder.build())
		}
	}
}
