package com.zenvevia.restore.ui

import android.Manifest
import android.os.Bundle
import android.widget.FrameLayout
import app.backupui.BackupBaseActivity
import app.listeners.BackupClickListener
import app.listeners.SmsPermissionListener
import app.listeners.ViewActionListener
import app.listeners.ViewClickHandler
import app.listeners.ViewClickListener
import com.karumi.dexter.Dexter
import com.zenvevia.restore.model.BackupType
import databinding.ActivityBackupAllBinding

/**
 * Backs up several kinds at once: one check per kind (each asking its permission first), the
 * target chips (phone storage, Drive or both) and start, which sends the chosen kinds to
 * BackupServiceBase.
 */
class BackupAll : BackupBaseActivity() {
    lateinit var binding: ActivityBackupAllBinding

    /** The checked kinds, in the order they were checked. */
    @JvmField
    val selectedTypes = ArrayList<BackupType>()

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun addSelectedType(type: BackupType) {
        if (!selectedTypes.contains(type)) selectedTypes.add(type)
    }

    /** Runs callback once storage access is settled (the backup folder is made then). */
    fun runWithCallback(callback: () -> Unit) {
        requestStoragePermission(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.contactsRow.setOnClickListener(ViewClickHandler(this, 0))
        binding.callLogsRow.setOnClickListener(ViewActionListener(this, 0))
        binding.calendarsRow.setOnClickListener(ViewClickListener(this, 0))
        binding.smsRow.setOnClickListener {
            if (!binding.smsCheck.isChecked) {
                Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
                    .withListener(SmsPermissionListener(this)).check()
            } else {
                selectedTypes.remove(BackupType.SMS)
                binding.smsCheck.isChecked = false
            }
        }
        binding.btnStart.setOnClickListener(BackupClickListener(this, 1))
    }

    override fun initViews() {
    }

    override fun getBannerContainer(): FrameLayout? = null
}
