/*
 * The screen sets up automatic backups: which data categories are included, whether copies go to
 * local storage, to Google Drive or to both, whether uploads use Wi-Fi only, and how often backups
 * run. onCreate inflates the layout, checks that every required view exists and builds the binding
 * by hand. It then restores state from the preference manager and a Gson-encoded node list, and
 * wires switches that turn on only when the runtime permissions or a Google sign-in allow it.
 * onResume re-checks the Drive selection and the battery-optimization exemption.
 * getSelectedBackupAction reads the binding, so onCreate must run before it is called.
 */
package com.zenvevia.restore.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PowerManager
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import backup.restore.contacts.sms.R

import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.ui.bottomsheet.BottomSheetAlert
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.listeners.FinishAutoBackupThird
import app.listeners.RequestBatteryExemptionAction

import app.backupui.BackupBaseActivity

import app.core.BackupMenuConfig
import app.core.BackupUtils

import analytics.AnalyticsHolder
import databinding.AutoBackupBinding

class AutoBackup : BackupBaseActivity() {

    val backupTypes = ArrayList<BackupType>()

    /**
     * Assigned in onCreate before setContentView; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AutoBackupBinding

    /**
     * Combines the two destination switches into one of four actions. For example, local on and
     * Drive off gives LOCAL, and both off gives NONE. The both-on branch must come first, or the
     * local-only branch would match it and DUAL would never be returned.
     */
    fun getSelectedBackupAction(): BackupActionType {
        val drive = binding.switchDrive.isChecked
        val local = binding.switchLocal.isChecked

        return when {
            local && drive -> BackupActionType.DUAL
            local -> BackupActionType.LOCAL
            drive -> BackupActionType.DRIVE
            else -> BackupActionType.NONE
        }
    }

    /**
     * Exposed to Java as a plain field. A new instance of the activity starts with false, so the
     * alert can appear again after the activity is recreated.
     */
    @JvmField
    var batteryPromptShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the root's layout params are not resolved against a
        // container; the root is then given to the binding and set as the content view.
        val view = layoutInflater.inflate(R.layout.activity_auto_backup, null, false)

        // Every listed view must be present in the layout; the first missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Views whose results are discarded are only checked for presence; they are not passed to
        // the binding.
        requireView<CardView>(R.id.autoBackup)
        requireView<CardView>(R.id.backup_location)
        requireView<CardView>(R.id.backup_target)
        val btnEditLocalPath = requireView<MaterialButton>(R.id.btnEditLocalPath)
        val btnStart = requireView<MaterialButton>(R.id.btnStart)
        requireView<CardView>(R.id.cardWifi)
        val imgClose = requireView<ImageView>(R.id.imgClose)
        val spnrCycle = requireView<Spinner>(R.id.spnrCycle)
        val switchApps = requireView<Switch>(R.id.switchApps)
        val switchCalendar = requireView<Switch>(R.id.switchCalendar)
        val switchCallLogs = requireView<Switch>(R.id.switchCallLogs)
        val switchContacts = requireView<Switch>(R.id.switchContacts)
        val switchDrive = requireView<Switch>(R.id.switchDrive)
        val switchLocal = requireView<Switch>(R.id.switchLocal)
        val switchSms = requireView<Switch>(R.id.switchSms)
        val switchWifiOnly = requireView<Switch>(R.id.switchWifiOnly)
        val batterySwitch = requireView<Switch>(R.id.batterySwitch)
        val statusText = requireView<TextView>(R.id.statusText)
        requireView<TextView>(R.id.textView2)
        requireView<TextView>(R.id.tvAppsLabel)
        requireView<TextView>(R.id.tvCalendar)
        requireView<TextView>(R.id.tvCallLogsLabel)
        requireView<TextView>(R.id.tvContactsLabel)
        requireView<TextView>(R.id.tvDrive)
        requireView<TextView>(R.id.tvDriveDetails)
        requireView<TextView>(R.id.tvLocal)
        val tvLocalDescription = requireView<TextView>(R.id.tvLocalDescription)
        requireView<TextView>(R.id.tvSmsLabel)
        val viewDev2 = requireView<View>(R.id.viewDev2)
        val viewDev3 = requireView<View>(R.id.viewDev3)
        val viewDev4 = requireView<View>(R.id.viewDev4)
        val viewDiv1 = requireView<View>(R.id.viewDiv1)

        // The arguments are positional, so their order must match the binding's parameter order.
        // Swapping two switches of the same type would compile and silently wire the wrong view.
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = AutoBackupBinding(
            view as ConstraintLayout,
            btnEditLocalPath,
            btnStart,
            imgClose,
            spnrCycle,
            switchApps,
            switchCalendar,
            switchCallLogs,
            switchContacts,
            switchDrive,
            switchLocal,
            switchSms,
            switchWifiOnly,
            batterySwitch,
            statusText,
            tvLocalDescription,
            viewDev2,
            viewDev3,
            viewDev4,
            viewDiv1
        )

        setContentView(binding.root)

        // The stored Wi-Fi setting is applied before the listener is attached, so this first
        // assignment does not write the same value back to preferences.
        val standards = preferenceManager.isUploadOnlyUsingWifi()

        binding.switchWifiOnly.isChecked = standards
        binding.switchWifiOnly.setOnCheckedChangeListener { _, isChecked ->
            preferenceManager.setUploadOnlyUsingWifi(isChecked)
        }

        binding.btnStart.setOnClickListener {
            BackupUtils.startAutoBackup(this)
        }

        // Returning true for every event consumes the touch, so the switch never toggles itself.
        // Its state changes only through the isChecked assignments inside this listener.
        binding.switchContacts.setOnTouchListener { _, event ->
            // A tap is a down and an up: the switch answers the up alone.
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            // This is the state the tap asks for, the opposite of the current state.
            val isChecked = !binding.switchContacts.isChecked

            if (isChecked) {
                if (ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.WRITE_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // If either contacts permission is missing, the switch stays off and the user
                    // is notified with this request code. Each category passes its own code, from
                    // 1101 to 1104.
                    BackupUtils.notifyUserPermission(this, 1101)
                } else {
                    binding.switchContacts.isChecked = true
                }
            } else {
                binding.switchContacts.isChecked = false
            }
            true
        }

        // Same flow as contacts, but turning SMS on needs READ_SMS together with READ_CONTACTS.
        binding.switchSms.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            val isChecked = !binding.switchSms.isChecked

            if (isChecked) {
                if (ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.READ_SMS
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    BackupUtils.notifyUserPermission(this, 1102)
                } else {
                    binding.switchSms.isChecked = true
                }
            } else {
                binding.switchSms.isChecked = false
            }
            true
        }

        // Same flow, gated on both the read and the write call-log permissions, with request code
        // 1103.
        binding.switchCallLogs.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            val isChecked = !binding.switchCallLogs.isChecked

            if (isChecked) {
                if (ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.READ_CALL_LOG
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.WRITE_CALL_LOG
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    BackupUtils.notifyUserPermission(this, 1103)
                } else {
                    binding.switchCallLogs.isChecked = true
                }
            } else {
                binding.switchCallLogs.isChecked = false
            }

            true
        }

        // Same flow, gated on both the read and the write calendar permissions, with request code
        // 1104.
        binding.switchCalendar.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            val isChecked = !binding.switchCalendar.isChecked
            if (isChecked) {
                if (ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.READ_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this@AutoBackup,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    BackupUtils.notifyUserPermission(this, 1104)
                } else {
                    binding.switchCalendar.isChecked = true
                }
            } else {
                binding.switchCalendar.isChecked = false
            }

            true
        }

        binding.btnEditLocalPath.setOnClickListener {
            val intent = Intent(this, PathSelectionActivity::class.java)
            startActivity(intent)
        }

        // The stored folder string is passed to BackupUtils.checkBackupFolder and then shown
        // unchanged as the local description.
        val listNode = preferenceManager.getBackupFolder()

        BackupUtils.checkBackupFolder(listNode, this)
        binding.tvLocalDescription.text = listNode

        val autoBackupPreferenceValue = preferenceManager.getBackupNodes()

        // The stored cycle value (1 when absent) is looked up by value in
        // BackupMenuConfig.backupCycles, and its position becomes the spinner selection. For
        // example, a value stored at index 2 of that list selects the third spinner entry.
        val idx = BackupMenuConfig.backupCycles.indexOf(
            preferenceManager.prefs.getInt("BACKUP_CYCLE", 1)
        )

        binding.spnrCycle.setSelection(idx)

        // The guard skips parsing when nothing is stored, whether the value is null or an empty
        // string.
        if (!autoBackupPreferenceValue.isNullOrEmpty()) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BackupNode objects rather than maps. The result is nullable because Gson returns
            // null for a JSON null.
            val nodeParser: ArrayList<BackupNode>? =
                Gson().fromJson(
                    autoBackupPreferenceValue,
                    object : TypeToken<ArrayList<BackupNode>>() {}.type
                )

            nodeParser?.let {
                for (per in it) {
                    // Each stored node turns its switch on. Categories that need permissions stay
                    // off if those permissions are no longer granted, while APPS needs no check.
                    // Other types are ignored, and a duplicate node only sets the same switch
                    // again.
                    when (per.backupType) {
                        BackupType.APPS -> {
                            binding.switchApps.isChecked = true
                        }

                        BackupType.CONTACTS -> {
                            if (ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.WRITE_CONTACTS
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.READ_CONTACTS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                binding.switchContacts.isChecked = true
                            }
                        }

                        BackupType.SMS -> {
                            if (ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.READ_SMS
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.READ_CONTACTS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                binding.switchSms.isChecked = true
                            }
                        }

                        BackupType.CALL_LOGS -> {
                            if (ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.READ_CALL_LOG
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.WRITE_CALL_LOG
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                binding.switchCallLogs.isChecked = true
                            }
                        }

                        BackupType.CALENDARS -> {
                            if (ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.READ_CALENDAR
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    this@AutoBackup,
                                    Manifest.permission.WRITE_CALENDAR
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                binding.switchCalendar.isChecked = true
                            }
                        }

                        else -> {
                            // NO NEED
                        }
                    }
                }
            }
        }

        // The observer is bound to this activity's lifecycle and is skipped entirely when the live
        // data is null. A true value turns Drive on; any other value leaves the switch unchanged.
        signedInLiveData?.observe(this) {
            if (it == true) {
                binding.switchDrive.isChecked = true
            }
        }

        // Drive toggles only while BackupUtils.isGoogleSignedIn returns true. Without a sign-in,
        // every tap forces the switch off.
        binding.switchDrive.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true

            if (!BackupUtils.isGoogleSignedIn(this)) {
                binding.switchDrive.isChecked = false
            } else {
                binding.switchDrive.isChecked = !binding.switchDrive.isChecked
            }

            true

        }

        binding.imgClose.setOnClickListener {
            finish()
        }

        // Key and value are the same string. The event is logged on every onCreate, including
        // after recreation, and is skipped when the analytics holder has no instance.
        val bundle = Bundle()
        bundle.putString(
            "AUTO_BACKUP",
            "AUTO_BACKUP"
        )

        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "AUTO_BACKUP", bundle
        )
    }

    override fun initViews() {

    }

    override fun getBannerContainer(): FrameLayout? {
        return null
    }


    /**
     * The toolbar's home button closes the screen, as the close image does; every other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // A true result turns Drive on, but a false one leaves the current state, so this check
        // never switches Drive off.
        val isDriveConnected = hasSelection()

        if (isDriveConnected) {
            binding.switchDrive.isChecked = true
        }

        // Exemption is checked on every resume, so the result reflects a change made in system
        // settings while the screen was in the background.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val ignoringBatteryOptimizations =
            powerManager.isIgnoringBatteryOptimizations(packageName)

        // When the app is not exempt from battery optimization, the alert is shown once on this
        // screen. Its actions either request the exemption or finish via
        // FinishAutoBackupThird.
        if (ignoringBatteryOptimizations) {
            // Runs on each resume while the app is exempt.
            BackupUtils.onBatteryOptimizationIgnored(this)
        } else if (!batteryPromptShown) {
            // The flag is set before the sheet is shown, so a resume caused by the sheet or the
            // settings screen it opens does not show a second alert.
            batteryPromptShown = true

           // The app name fills the format argument of the battery message.
           val message =  String.format(
                getString(R.string.battery_optimization_permission),
                getString(R.string.app_name)
            )

            // Arguments are positional: title, message, a boolean, the action that requests the
            // exemption with the settings label, then the action that finishes the screen,
            // followed by null and 0.
            BottomSheetAlert(
               getString(R.string.permission_required),
                message,
                true,
                RequestBatteryExemptionAction(this@AutoBackup),
                R.string.settings,
                FinishAutoBackupThird(this@AutoBackup),
                null, 0
            ).show(supportFragmentManager, "")
        }


    }

    companion object {
        /** The Java name of this companion. */
        @JvmField
        val companion2 = this
    }
}
