package app.backupui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.tasks.OnSuccessListener
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.GoogleDriveFileHolder

/*
 * The callbacks BackupBaseActivity hands to Drive tasks and ads.
 */

/**
 * The app's Drive folder was found (or made): its id is kept under DRIVE_FOLDER_ID, where the
 * listings and uploads read it. create tells whether the lookup was allowed to make the folder.
 */
class DriveFolderListener(private val activity: BackupBaseActivity, val create: Boolean) :
    OnSuccessListener<GoogleDriveFileHolder?> {
    override fun onSuccess(folder: GoogleDriveFileHolder?) {
        val id = folder?.id ?: return
        activity.preferenceManager.prefs.edit().putString("DRIVE_FOLDER_ID", id).commit()
    }
}

/**
 * Posts the app backups (`<label>;<package>;<version>.apks`) of a Drive listing as AppNodes, with
 * their size and upload time.
 */
class AppNodesListener(
    private val activity: BackupBaseActivity,
    private val result: MutableLiveData<List<AppNode>?>,
) : OnSuccessListener<List<GoogleDriveFileHolder>?> {
    override fun onSuccess(files: List<GoogleDriveFileHolder>?) {
        result.value = files.orEmpty().filter { it.name?.endsWith(".apks") == true }.map {
            AppNode(it.name, it.id ?: "", it.size, it.createdTime?.value ?: 0L, "")
        }
    }
}

/** Posts the files of a Drive listing whose names end with suffix (e.g. ".contacts.zip"). */
class FileInfosListener(
    private val activity: BackupBaseActivity,
    private val result: MutableLiveData<List<FileInfo?>?>,
    private val suffix: String,
) : OnSuccessListener<List<GoogleDriveFileHolder>?> {
    override fun onSuccess(files: List<GoogleDriveFileHolder>?) {
        result.value = files.orEmpty().filter { it.name?.endsWith(suffix) == true }.map {
            FileInfo(it.name, it.id ?: "")
        }
    }
}

/** Once the interstitial has been shown (or failed to show) it is dropped and the next one loaded. */
class InterstitialCallback(private val activity: BackupBaseActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        InterstitialManager.interstitialAd = null
        activity.loadInterstitialAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialManager.interstitialAd = null
    }
}

/** Hides the banner when no ad could be loaded, and shows it once one is. */
class BannerAdListener(private val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        adView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adView.visibility = View.GONE
    }
}
