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
import inflation.PreferenceXmlInflater
import app.listeners.CallbackHandler

class SettingsFragment : PreferenceFragmentCompat() {

	private lateinit var preferenceManager: AppPreferences
	private var settingsListener: SettingsListener? = null

	interface SettingsListener {
	}

    companion object {
    }

	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// The safe cast leaves the listener null instead of throwing when the host does not
		// implement SettingsListener.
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
		val preferenceScreen = q0
		preferenceScreen.f = "SHARED_PRIVATE"
		preferenceScreen.c = null
		val context = o0()
		preferenceScreen.e = true
		val inflater = PreferenceXmlInflater(context, preferenceScreen)
		val parser = context.resources.getXml(R.xml.settings_pref)
		var p = try {
			inflater.inflate(parser) as PreferenceScreen
		} finally {
			// Runs even when inflating or the cast fails, so the XML parser is always released.
			parser.close()
		}
		p.F(preferenceScreen)
		val editor = preferenceScreen.d
		editor?.apply()
		preferenceScreen.e = false

		val screenKey = "SHARED_PRIVATE"
		// The inflated XML must hold a PreferenceScreen keyed "SHARED_PRIVATE"; anything else
		// throws.
		val preference = p.U(screenKey)
		if (preference is PreferenceScreen) {
			p = preference
		} else {
			throw IllegalArgumentException("Preference object with key $screenKey is not a PreferenceScreen")
		}

		var result = false
		// The screen is swapped only when it differs, and the previous one gets I() first.
		if (p !== preferenceScreen.g) {
			if (preferenceScreen.g != null) preferenceScreen.g!!.I()
			preferenceScreen.g = p
			result = true
		}
		if (result) {
			if (p != null) {
				s0 = true
				// The pending check keeps repeated calls from queueing a second message 1.
				if (t0 && !v0.hasMessages(1)) {
					v0.obtainMessage(1).sendToTarget()
				}
			}
		}

		// This must run before settingsManager is read, since reading an unset lateinit throws.
		preferenceManager = AppPreferences.getInstance(o0())

		val backupFolderPref: Preference? = q("BackupFolder")
        // Both casts throw if the key is missing or is not a SwitchPreference.
        val preference1 = q<Preference>("BACKUP_REMAINDER") as SwitchPreference
        val themeState = "NIGHT_MODE"
        val preference2 = q<Preference>(themeState) as SwitchPreference
        if (backupFolderPref != null) {
			val backupFolder = settingsManager.backupFolder
			BackupUtils.checkBackupFolder(backupFolder, o0())

			backupFolderPref.Q(backupFolder)
		}
        preference1.v = CallbackDispatcher(preference1, 8)
        preference2.v = MultiCallback(preference2, this, 4)

		if (backupFolderPref != null) {
			backupFolderPref.w = CallbackHandler(this, backupFolderPref, 2)
		}

	}

	val settingsManager: AppPreferences
		get() = preferenceManager

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

}
