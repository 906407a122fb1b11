package app.core

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialogs.ProgressDialogHolder
import app.ui.dialog.LegalDocuments
import backup.restore.contacts.sms.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.model.CalEventsBackupHolder
import com.zenvevia.restore.model.CallLogBackupHolder
import com.zenvevia.restore.model.ContactsBackupHolder
import com.zenvevia.restore.model.SmsBackupHolder
import ads.AdsManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers every screen, service and job uses: dialogs and toasts, texts in the app's language, tab
 * views, permission / role / network / consent checks, intents, the backup files and their names,
 * formatting, and the auto-backup alarm.
 *
 * A backup file (`*.contacts.zip`, `*.sms.zip`, `*.calllog.zip`, `*.callevent.zip`) holds the Gson
 * form of its *BackupHolder as UTF-8 text, exactly the bytes Drive receives (text/plain) and returns
 * under the same name, so a file downloaded from Drive restores like a local one.
 */
object BackupUtils {

    /** Request code of the default-SMS role request; the screens' onActivityResult checks it. */
    const val DEFAULT_SMS_REQUEST = 1001

    private const val ALARM_RECEIVER = "com.zenvevia.restore.ui.receiver.AlarmReceiver"
    private const val NOTIFICATION_RECEIVER = "com.zenvevia.restore.ui.receiver.NotificationReceiver"

    /** Time stamp of the backup file names, e.g. 2024-05-01_10-30-00. */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)

    /** A day, e.g. 01 May 2024. */
    @JvmField
    val readableDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /** A day and time, e.g. 01 May 2024, 10:30 AM. */
    @JvmField
    val readableDateTime = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())

    /** An OK dialog with a title and a message. */
    @JvmStatic
    fun showMessage(context: Context, title: String?, message: String?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok, null).show()
    }

    /** An OK dialog whose action runs once it closes. */
    @JvmStatic
    fun showMessageWithAction(context: Context, title: String?, message: String?, action: () -> Any?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { action() }.show()
    }

    /** A yes/cancel question; the action runs only on yes. */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, message: String?, action: () -> Any?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.okay) { _, _ -> action() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Shows and returns a spinner dialog with the message; the caller dismisses it. */
    @JvmStatic
    fun showProgressDialog(activity: Context, message: String?): AlertDialog {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val row = LinearLayout(activity)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(padding, padding, padding, padding)
        row.addView(ProgressBar(activity))
        val text = TextView(activity)
        text.text = message
        text.setPadding(padding, 0, 0, 0)
        row.addView(text)
        val dialog = AlertDialog.Builder(activity).setView(row).setCancelable(false).create()
        dialog.show()
        return dialog
    }

    /** Shows a restore progress dialog (bar, percent, message) and returns its views. */
    @JvmStatic
    fun createProgressHolder(activity: Context): ProgressDialogHolder {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val holder = ProgressDialogHolder()
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        column.setPadding(padding, padding, padding, padding)
        val bar = CircularProgressBar(activity)
        bar.progressBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        column.addView(bar, LinearLayout.LayoutParams(padding * 4, padding * 4))
        val percent = TextView(activity)
        column.addView(percent)
        val message = TextView(activity)
        column.addView(message)
        holder.progressBar = bar
        holder.percentText = percent
        holder.messageText = message
        holder.dialog = AlertDialog.Builder(activity).setView(column).setCancelable(false).show()
        return holder
    }

    /** A short toast. */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A short toast of a string resource. */
    @JvmStatic
    fun showToast(context: Context, message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Tells that a permission was refused and offers the app's settings page to grant it. */
    @JvmStatic
    fun showPermissionSettingsDialog(activity: Activity) {
        AlertDialog.Builder(activity).setTitle(R.string.permission_required)
            .setMessage(activity.getString(R.string.permission_rational, activity.getString(R.string.app_name)))
            .setPositiveButton(R.string.settings) { _, _ -> openAppSettings(activity) }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Asks for a rating: rate opens the store page, never stops the prompt (NEVER_SHOW_AGAIN). */
    @JvmStatic
    fun showRateDialog(activity: Activity) {
        AlertDialog.Builder(activity).setTitle(R.string.rate_us).setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us) { _, _ -> launchTargetPackage(activity, activity.packageName) }
            .setNeutralButton(R.string.later, null)
            .setNegativeButton(R.string.never_ask_again) { _, _ ->
                AppPreferences.getInstance(activity).prefs.edit().putBoolean("NEVER_SHOW_AGAIN", true).commit()
            }.show()
    }

    /** The string in the given language (a language code; null keeps the device's). */
    @JvmStatic
    fun getLocalizedString(context: Context, language: String?, resId: Int): String =
        if (language.isNullOrEmpty()) context.getString(resId) else getLocalizedString(context, Locale(language), resId)

    /** The string in the given locale. */
    @JvmStatic
    fun getLocalizedString(context: Context, locale: Locale, resId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }

    /** A tab's view: its icon beside its label. */
    @JvmStatic
    fun createTabView(context: Context, label: Int, icon: Int): View {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        val image = ImageView(context)
        image.setImageResource(icon)
        row.addView(image)
        val text = TextView(context)
        text.setText(label)
        text.setPadding((8 * context.resources.displayMetrics.density).toInt(), 0, 0, 0)
        row.addView(text)
        return row
    }

    /**
     * True when the backup folder's storage is open to the app (all-files access from API 30, the
     * storage permission before): what the start's permission pages ask for. The tiles ask for
     * contacts, SMS, call logs and calendar when opened.
     */
    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permissions behind an auto-backup switch: 1101 contacts, 1102 SMS, 1103 call logs, 1104 calendar. */
    @JvmStatic
    fun notifyUserPermission(activity: Activity, requestCode: Int) {
        val permissions = when (requestCode) {
            1101 -> arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            1102 -> arrayOf(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
            1103 -> arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
            else -> arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** True where the default-SMS app is a role (Android 10 and later). */
    @JvmStatic
    fun isRoleManagerSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Asks to become the default SMS app; the answer comes back under DEFAULT_SMS_REQUEST. */
    @JvmStatic
    fun requestDefaultSms(activity: Activity) {
        val intent = if (isRoleManagerSupported()) {
            activity.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.packageName)
        }
        activity.startActivityForResult(intent, DEFAULT_SMS_REQUEST)
    }

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = networkHas(context, NetworkCapabilities.NET_CAPABILITY_INTERNET, null)

    /** True when the active network is Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean =
        networkHas(context, null, NetworkCapabilities.TRANSPORT_WIFI)

    private fun networkHas(context: Context, capability: Int?, transport: Int?): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return (capability == null || capabilities.hasCapability(capability)) &&
            (transport == null || capabilities.hasTransport(transport))
    }

    /** True when a Google account is signed in (Drive can be used). */
    @JvmStatic
    fun isGoogleSignedIn(context: Context): Boolean = GoogleSignIn.getLastSignedInAccount(context) != null

    /** True when the stored consent status (UMP) says a consent form is required. */
    @JvmStatic
    fun needsConsentForm(context: Context): Boolean =
        AdsManager.getInstance(context).consentHolder.store.preferences.getInt("consent_status", 0) == 2

    /** Logs that the splash screen was shown. */
    @JvmStatic
    fun markSplashShown(context: Context) {
        val bundle = Bundle()
        bundle.putString("SPLASH_SCREEN", "SPLASH_SCREEN")
        FirebaseAnalytics.getInstance(context).logEvent("SPLASH_SCREEN", bundle)
    }

    /** An intent that opens the app at its launcher screen, for notifications. */
    @JvmStatic
    fun getMainActivityIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)

    /** Opens the installed app, or its store page (market://, else https) when it isn't installed. */
    @JvmStatic
    fun launchTargetPackage(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null && packageName != context.packageName) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens this app's page in the system settings (permissions). */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    /** Opens the system page that grants all-files access (Android 11 and later). */
    @JvmStatic
    fun requestManageStoragePermission(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", activity.packageName, null)))
    }

    /** Shares an app's store link. */
    @JvmStatic
    fun shareApp(context: Context, appNode: AppNode) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appNode.name)
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appNode.packageName)
        context.startActivity(Intent.createChooser(send, appNode.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens a legal document (LegalDocuments: 1 terms, 2 privacy) on the app's store listing. */
    @JvmStatic
    fun openZipManager(context: Context, document: Int) {
        val page = if (LegalDocuments.typeName(document) == "PRIVACY") "datasafety" else "details"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$page?id=" + context.packageName)))
    }

    /** Opens a mail to the developer for feedback. */
    @JvmStatic
    fun requestLogin(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback)))
    }

    /** Plays a Lottie animation over and over. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView) {
        view.repeatCount = -1
        view.playAnimation()
    }

    /** True when the app is installed on this phone. */
    @JvmStatic
    fun isInstalled(context: Context, appNode: AppNode): Boolean = try {
        context.packageManager.getPackageInfo(appNode.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** True when the app's .apks backup is in the backup folder. */
    @JvmStatic
    fun isArchived(context: Context, appNode: AppNode): Boolean = fileExists(context, getApkFileName(appNode))

    /** True when a file of that name is in the backup folder (e.g. a Drive file already downloaded). */
    @JvmStatic
    fun fileExists(context: Context, fileName: String?): Boolean =
        fileName != null && File(backupFolder(context), fileName).exists()

    /** True when the name contains the query, ignoring case. */
    @JvmStatic
    fun matchesQuery(name: String?, query: String?): Boolean =
        query.isNullOrEmpty() || (name != null && name.contains(query, ignoreCase = true))

    /** The phone number in one form (digits and a leading +) so that one contact groups as one. */
    @JvmStatic
    fun normalizeAddress(address: String?): String = PhoneNumberUtils.normalizeNumber(address ?: "")

    /** Writes a backup holder's Gson text to the named file in the backup folder; false if it fails. */
    @JvmStatic
    fun writeBackupFile(context: Context, fileName: String, content: String): Boolean = try {
        val folder = File(backupFolder(context))
        folder.mkdirs()
        File(folder, fileName).writeText(content, Charsets.UTF_8)
        true
    } catch (e: java.io.IOException) {
        false
    }

    /** The text of the named backup file in the backup folder, as writeBackupFile wrote it. */
    @JvmStatic
    fun readBackupFile(context: Context, fileName: String): String =
        File(backupFolder(context), fileName).readText(Charsets.UTF_8)

    /** The contacts holder in a backup file's text. */
    @JvmStatic
    fun parseContactsBackup(content: String?): ContactsBackupHolder =
        Gson().fromJson(content, ContactsBackupHolder::class.java)

    /** The SMS holder in a backup file's text. */
    @JvmStatic
    fun parseSmsBackup(content: String?): SmsBackupHolder = Gson().fromJson(content, SmsBackupHolder::class.java)

    /** The call-log holder in a backup file's text. */
    @JvmStatic
    fun parseCallLogBackup(content: String?): CallLogBackupHolder =
        Gson().fromJson(content, CallLogBackupHolder::class.java)

    /** The calendar-events holder in a backup file's text. */
    @JvmStatic
    fun parseCalEventsBackup(content: String?): CalEventsBackupHolder =
        Gson().fromJson(content, CalEventsBackupHolder::class.java)

    /** A new contacts backup's name: <time>.contacts.zip. */
    @JvmStatic
    fun createBackupFileName(): String = dateFormat.format(Date()) + ".contacts.zip"

    /** A new SMS backup's name: <time>.sms.zip. */
    @JvmStatic
    fun newSmsBackupFileName(): String = dateFormat.format(Date()) + ".sms.zip"

    /** A new calendar backup's name: <time>.callevent.zip. */
    @JvmStatic
    fun generateBackupFileName(): String = dateFormat.format(Date()) + ".callevent.zip"

    /** An app backup's name: <label>;<package>;<version>.apks, as AppNode reads it back. */
    @JvmStatic
    fun getApkFileName(appNode: AppNode): String =
        sanitizeFileName(appNode.name) + ";" + appNode.packageName + ";" + appNode.versionName + ".apks"

    /** The backup folder used until the user picks one. */
    @JvmStatic
    fun defaultBackupFolder(): String = File(Environment.getExternalStorageDirectory(), "Backups").absolutePath

    private fun backupFolder(context: Context): String =
        AppPreferences.getInstance(context).backupFolder.ifEmpty { defaultBackupFolder() }

    /** Creates the backup folder if it is missing. */
    @JvmStatic
    fun checkBackupFolder(path: String?, context: Context) {
        File(if (path.isNullOrEmpty()) backupFolder(context) else path).mkdirs()
    }

    /** The name with the characters a file name can't hold replaced by '_'. */
    @JvmStatic
    fun sanitizeFileName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|]"), "_")

    /** A listed file's name: its last path segment, trimmed. */
    @JvmStatic
    fun normalizeFileName(fileName: String): String = fileName.substringAfterLast('/').trim()

    /** The path without the file's extension. */
    @JvmStatic
    fun baseName(path: String): String {
        val dot = path.lastIndexOf('.')
        return if (dot > path.lastIndexOf('/')) path.substring(0, dot) else path
    }

    /** A bitmap of the drawable, e.g. an app icon stored in an app backup. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** A size in bytes as text, e.g. 1.2 MB. */
    @JvmStatic
    fun formatSize(context: Context, size: Long): String = Formatter.formatFileSize(context, size)

    /** A time in milliseconds as readableDateTime text. */
    @JvmStatic
    fun formatDateTime(millis: Long): String = readableDateTime.format(Date(millis))

    /**
     * Saves the schedule the auto-backup screen shows and arms its first check: BACKUP_NODES (Gson
     * ArrayList<BackupNode>: the AUTO_BACKUP entry that connects Drive, then one node per switched-on
     * type, all with the chosen target), BACKUP_CYCLE (days between runs, BackupMenuConfig's value at
     * the spinner's position) and BACKUP_START_TIME (now).
     */
    @JvmStatic
    fun startAutoBackup(activity: Activity) {
        fun on(id: Int) = activity.findViewById<CompoundButton>(id).isChecked
        val action = when {
            on(R.id.switchLocal) && on(R.id.switchDrive) -> BackupActionType.DUAL
            on(R.id.switchLocal) -> BackupActionType.LOCAL
            on(R.id.switchDrive) -> BackupActionType.DRIVE
            else -> BackupActionType.NONE
        }
        val types = listOf(
            R.id.switchApps to BackupType.APPS, R.id.switchContacts to BackupType.CONTACTS,
            R.id.switchSms to BackupType.SMS, R.id.switchCallLogs to BackupType.CALL_LOGS,
            R.id.switchCalendar to BackupType.CALENDARS,
        ).filter { on(it.first) }.map { it.second }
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
        val cycle = BackupMenuConfig.backupCycles[activity.findViewById<Spinner>(R.id.spnrCycle).selectedItemPosition]
        AppPreferences.getInstance(activity).prefs.edit()
            .putString("BACKUP_NODES", Gson().toJson(nodes))
            .putInt("BACKUP_CYCLE", cycle)
            .putLong("BACKUP_START_TIME", System.currentTimeMillis())
            .commit()
        scheduleReminder(activity)
        showMessageWithAction(activity, activity.getString(R.string.success), activity.getString(R.string.auto_backup_scheduled)) {
            activity.finish()
        }
    }

    /** The app already runs without battery optimization: nothing to ask before auto backups run. */
    @JvmStatic
    fun onBatteryOptimizationIgnored(activity: Activity) {
    }

    /**
     * Arms the next auto-backup check one day from now: the alarm reaches AlarmReceiver, whose
     * handleAlarm hands it to NotificationReceiver, which runs the due backup and calls this again.
     */
    @JvmStatic
    fun scheduleReminder(context: Context) {
        val alarm = Intent().setComponent(ComponentName(context, ALARM_RECEIVER))
        val pending = PendingIntent.getBroadcast(
            context, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        context.getSystemService(AlarmManager::class.java)
            .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pending)
    }

    /** The alarm went off: NotificationReceiver checks the reminder and the scheduled backup. */
    @JvmStatic
    fun handleAlarm(context: Context) {
        context.sendBroadcast(Intent().setComponent(ComponentName(context, NOTIFICATION_RECEIVER)))
    }
}
