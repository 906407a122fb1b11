/*
 * Shows the main screen and checks that its layout holds every expected view before the screen is
 * used. The host that attaches it must implement BackupListener, and its status LiveData is
 * watched for as long as the view exists.
 */
package com.zenvevia.restore.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import backup.restore.contacts.sms.R
import com.zenvevia.restore.ui.base.BaseFragment
import observers.StatusObserver
import app.util.CoroutineUtils

/**
 * The listener reference lives only between attach and detach; onViewCreated reads it to find the
 * LiveData to observe.
 */
class MainFragment : BaseFragment(), View.OnClickListener {

	private var backupListener: BackupListener? = null

	interface BackupListener {
		fun getStatusLiveData(): MutableLiveData<Boolean>?
	}

    companion object {
    }

	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// The cast does not allow null, so a host that does not implement BackupListener fails
		// here with a ClassCastException.
		backupListener = context as BackupListener
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_main, container, false)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		backupListener = context as BackupListener?
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onDetach() {
		super.onDetach()
		// Dropping the host reference lets a detached fragment stop holding the activity.
		backupListener = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Every view of the layout must be present, otherwise the layout is rejected
		val requiredViewIds = intArrayOf(
			R.id.adView,
			R.id.btnAdvancedBackup,
			R.id.btnAutoBackup,
			R.id.btnManage,
			R.id.btnQuickBackup,
			R.id.btnRestore,
			R.id.drawerIcon,
			R.id.drawer_premimum,
			R.id.header,
			R.id.right_bar,
			R.id.textView,
			R.id.tvDriveBackupsValue,
			R.id.tvDriveLabel,
			R.id.tvLocalBackupsValue,
			R.id.tvLocalLabel
		)
		// Each id is searched for below the root; the first missing one throws with its resource
		// name, so no later code runs with a partial layout.
		for (id in requiredViewIds) {
			val child: View? = CoroutineUtils.findViewByIdRecursive(view, id)
			if (child == null) {
				val resourceName = view.resources.getResourceName(id)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
		}
		// This cast throws if the inflated root is not a ConstraintLayout.
		view as ConstraintLayout

		val statusLiveData = backupListener?.getStatusLiveData()
			// Because the observer is bound to viewLifecycleOwner, it is removed when the view is
			// destroyed, even though the fragment itself stays alive.
			statusLiveData?.observe(viewLifecycleOwner, StatusObserver.INSTANCE)
	}

	override fun onClick(v: View?) {
	}
}
