package com.zenvevia.restore.ui

import android.os.Bundle
import android.widget.FrameLayout
import app.backupui.BackupBaseActivity

/**
 * Picks the local backup folder (auto backup's path): opens the folder picker at once, stores the
 * folder chosen as the backup folder and closes when the picker is left.
 */
class PathSelectionActivity : BackupBaseActivity() {
    private var pickerShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chooseBackupDirectory { path ->
            preferenceManager.setBackupFolder(path)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes before the picker covers this screen; the next one is the return.
        if (pickerShown) finish() else pickerShown = true
    }

    override fun initViews() {
    }

    override fun getBannerContainer(): FrameLayout? = null
}
