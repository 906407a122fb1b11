/*
 * Lists the call log entries of one backup file, with a search box that narrows the list. onCreate
 * takes the FileInfo from the intent, sets up a CallLogAdapter, and runs CallLogStorageLoadJob in
 * the repository scope of a FileDeleteViewModel. It observes the MutableLiveData handed to that
 * job through ResultCallback. As a BackupBaseActivity subclass it also hands the base class the
 * banner container from the content layout.
 */
package com.zenvevia.restore.ui.calllogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CallLogAdapter
import app.backup.handlers.ItemClickListener
import app.backup.handlers.ResultCallback
import app.backup.repo.CallLogStorageLoadJob
import app.backupui.BackupBaseActivity
import app.callbacks.CallLogClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.databinding.ContentInfoWrapper
import app.viewmodel.FileDeleteViewModel
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.CallLogBackupHolder
import com.zenvevia.restore.model.FileInfo

class CallLogsDetailActivity : BackupBaseActivity(), SearchView.OnQueryTextListener {

    lateinit var binding: ContentInfoWrapper

    private var viewModel6: FileDeleteViewModel? = null
    @JvmField var fileInfo: FileInfo? = null
    @JvmField var adapter: CallLogAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentInfoWrapper.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewModel6 = ViewModelProvider(this)[FileDeleteViewModel::class.java]
        // A non-null cast: opening this screen without the "FILE_INFO" extra that launch adds
        // makes it throw.
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
        adapter = CallLogAdapter(this)

        val layoutManager = LinearLayoutManager(this)
        // These calls use ?. on a nullable recyclerView, so if the view is missing the list is
        // never wired up and no error is raised.
        binding.content.recyclerView?.layoutManager = layoutManager
        binding.content.recyclerView?.setHasFixedSize(true)
        binding.content.recyclerView?.requestDisallowInterceptTouchEvent(true)
        binding.content.recyclerView?.adapter = adapter
        adapter?.listener = CallLogClickListener()



        // Nothing is loaded unless both fileName and the view model are non-null; in that case the
        // title is also left null.
        fileInfo?.fileName?.let { fileName ->
            viewModel6?.let {
                val repository = it.repository
                val item = MutableLiveData<CallLogBackupHolder>()
                // The job gets the repository, the file name and the LiveData it fills, and runs
                // as a coroutine in the repository's scope.
                repository.launch(block = CallLogStorageLoadJob(repository, fileName, item, null) as suspend CoroutineScope.() -> Unit)
                // Registering the observer after the launch is safe, since LiveData replays its
                // current value to a new active observer; lifecycle binding to this activity
                // removes it on destroy.
                item.observe(this, ResultCallback(this, 5))
            }
        }

        binding.imgBack.setOnClickListener(ItemClickListener(this, 9))
        binding.title.text = fileInfo?.fileName
    }

    override fun initViews() {

    }

    override fun getBannerContainer(): FrameLayout {
        // Depends on binding, so it must not be reached before onCreate has assigned it.
        return binding.content.container
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        // Returning true makes the inflated search menu visible.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false lets SearchView run its default submit action; filtering already happens
        // on each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter?.filter?.filter(newText)
        return false
    }

    companion object {
        fun launch(context: Context, fileInfo: FileInfo) {
            context.startActivity(Intent(context, CallLogsDetailActivity::class.java).putExtra(
                "FILE_INFO", fileInfo))
        }
    }
}
