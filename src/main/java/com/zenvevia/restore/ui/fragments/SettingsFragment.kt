/*
 * Shows the settings screen from an XML resource and stores its values in the "SHARED_PRIVATE"
 * preferences file. onCreatePreferences reads the stored backup folder into a summary, and
 * attaches change and click handlers to three preferences. The settingsManager getter is usable
 * only after onCreatePreferences has run.
 */
package com.zenvevia.restore.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import backup.restore.contacts.sms.R
import dispatch.CallbackDispatcher
import app.core.AppPreferences
import app.core.BackupUtils
import app.backup.callbacks.MultiCallback
import app.listeners.CallbackHandler

class SettingsFragment : PreferenceFragmentCompat() {

	private lateinit var preferenceManager: AppPreferences
	private var settingsListener: SettingsListener? = null

	interface SettingsListener {
	}

    companion object {
        const val defaultValue = 0
    }

	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// A safe cast, so a host without SettingsListener leaves the field null.
		settingsListener = activity as? SettingsListener
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		settingsListener = context as? SettingsListener
	}

	override fun onDetach() {
		super.onDetach()
	}

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		// The file name must be set before the XML is inflated so that inflated preferences read
		// and write that file.
		getPreferenceManager().sharedPreferencesName = "SHARED_PRIVATE"
		// The second argument is a root key, so the XML must hold a PreferenceScreen with key
		// "SHARED_PRIVATE" or the call throws.
		setPreferencesFromResource(R.xml.settings_pref, "SHARED_PRIVATE")

		preferenceManager = AppPreferences.getInstance(requireContext())

		val backupFolderPref: Preference? = findPreference("BackupFolder")
        // Both switches are cast without null checks, so the screen fails to open if either key is
        // missing from the XML.
        val preference1 = findPreference<Preference>("BACKUP_REMAINDER") as SwitchPreference
        val themeState = "NIGHT_MODE"
        val preference2 = findPreference<Preference>(themeState) as SwitchPreference
        if (backupFolderPref != null) {
			// The folder is checked against the context before its path is shown as the summary.
			val backupFolder = settingsManager.backupFolder
			BackupUtils.checkBackupFolder(backupFolder, requireContext())

			backupFolderPref.summary = backupFolder
		}
        preference1.onPreferenceChangeListener = CallbackDispatcher(preference1, 8)
        preference2.onPreferenceChangeListener = MultiCallback(preference2, this, 4)

		if (backupFolderPref != null) {
			backupFolderPref.onPreferenceClickListener = CallbackHandler(this, backupFolderPref, 2)
		}

	}

	/**
	 * Reading this before onCreatePreferences throws, because the backing lateinit field is not
	 * yet set.
	 */
	val settingsManager: AppPreferences
		get() = preferenceManager

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

}
