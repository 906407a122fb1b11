/*
 * Displays the contacts stored in one backup file, in a list that can be searched. onCreate
 * inflates the layout and builds ContactsDisplayBinding by hand. It finds each required view with
 * CoroutineUtils.findViewByIdRecursive and throws a NullPointerException naming the first view it
 * cannot find. Once binding succeeds, it reads the FileInfo extra, attaches a ContactAdapter, and
 * runs LoadContactFromStorageTask in a FileCopyViewModel's repository scope. The resulting
 * LiveData is observed through CallbackDispatcher. The search field filters the adapter, and
 * getBannerContainer gives the base class the content layout's container.
 */
package com.zenvevia.restore.ui.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactAdapter
import app.backup.repo.LoadContactFromStorageTask
import app.backupui.BackupBaseActivity
import app.binding.IncludedContentBinding
import app.crashlytics.ContactClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.databinding.ContactsDisplayBinding
import app.drive.CallbackDispatcher
import app.listeners.MenuClickListener
import app.util.CoroutineUtils
import app.viewmodel.FileCopyViewModel
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.ContactsBackupHolder
import com.zenvevia.restore.model.FileInfo

class ContactsDisplayActivity: BackupBaseActivity(), SearchView.OnQueryTextListener {

    lateinit var binding: ContactsDisplayBinding

    private var viewModel8: FileCopyViewModel? = null
    @JvmField var fileInfo : FileInfo? = null
    @JvmField var adapter: ContactAdapter?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_contacts_display, null, false)
        // i always holds the ID being looked up at that moment, so whichever lookup fails, the
        // throw at the end can report that ID.
        var i = com.karumi.dexter.R.id.content
        // Each required view is searched for through the whole inflated tree; a null result skips
        // the rest of the nested checks and falls through to the throw.
        val content = CoroutineUtils.findViewByIdRecursive(view, i)
        if (content != null) {
            val contentBinding = IncludedContentBinding.bind(content)
            i = R.id.etTitle
            // A view with this ID that is not a TextView makes the cast throw ClassCastException
            // instead of reaching the missing-view message.
            val title = CoroutineUtils.findViewByIdRecursive(view, i) as TextView?
            if (title != null) {
                i = R.id.imgBack
                val back = CoroutineUtils.findViewByIdRecursive(view, i) as AppCompatImageView?
                if (back != null) {
                    i = R.id.toolbar
                    val toolbar = CoroutineUtils.findViewByIdRecursive(view, i) as Toolbar?
                    if (toolbar != null) {
                        // Built only after content, title, back and toolbar are all found; the
                        // root is cast to CoordinatorLayout, so a layout with another root type
                        // throws here.
                        binding =
                            ContactsDisplayBinding(view as CoordinatorLayout, contentBinding, title, back, toolbar)
                        setContentView(binding.root)
                        setSupportActionBar(binding.toolbar)
                        viewModel8 = ViewModelProvider(this)[FileCopyViewModel::class.java]
                        // Non-null cast: the intent must carry "FILE_INFO", which launch supplies.
                        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo
                        adapter = ContactAdapter(this)
                        val layoutManager = LinearLayoutManager(this)
                        // recyclerView is nullable, so these steps, including attaching the
                        // adapter, are skipped silently if it is absent.
                        binding.content.recyclerView?.layoutManager = layoutManager
                        binding.content.recyclerView?.setHasFixedSize(true)
                        binding.content.recyclerView?.requestDisallowInterceptTouchEvent(true)
                        binding.content.recyclerView?.adapter = adapter
                        adapter?.listener = ContactClickListener()
                        // Needs both a non-null fileName and a view model; otherwise no load
                        // starts and the list stays empty.
                        fileInfo?.fileName?.let { fileName ->
                            viewModel8?.let {
                                val repository = it.repository
                                val item = MutableLiveData<ContactsBackupHolder>()
                                // The task receives the repository, the file name and the LiveData
                                // to fill, and runs as a coroutine in the repository's scope.
                                repository.launch(
                                    block = LoadContactFromStorageTask(
                                        repository,
                                        fileName,
                                        item,
                                        null
                                    ) as suspend CoroutineScope.() -> Unit
                                )
                                // Because LiveData gives its current value to a newly active
                                // observer, a result set before this call is still delivered;
                                // observation ends with this activity's lifecycle.
                                item.observe(
                                    this,
                                    CallbackDispatcher(
                                        this,
                                        6
                                    )
                                )
                            }
                        }

                        binding.imgBack.setOnClickListener(MenuClickListener(this, 6))
                        binding.title.text = fileInfo?.fileName
                        // This return is the only way onCreate finishes without reaching the throw
                        // below.
                        return
                    }
                }
            }
        }
        // For example, if content and etTitle are found but imgBack is not, i is still
        // R.id.imgBack here, so the message ends with that ID's resource name.
        val resourceName= view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {

    }

    override fun getBannerContainer(): FrameLayout {
        // Reads binding, so it is only valid after onCreate has completed the lookups above.
        return binding.content.container
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Runs on each text change, including an empty string when the query is cleared; false
        // leaves SearchView's default behaviour in place.
        adapter?.filter?.filter(newText)
        return false
    }


    companion object {
        fun launch(context : Context, fileInfo : FileInfo) {
            context.startActivity(Intent(context, ContactsDisplayActivity::class.java).putExtra(
                "FILE_INFO", fileInfo))
        }
    }
}
