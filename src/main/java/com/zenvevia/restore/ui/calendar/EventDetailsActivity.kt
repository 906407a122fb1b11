/*
 * Shows the entries of one stored calendar backup file in a searchable list. onCreate reads the
 * FileInfo that launch put in the intent and attaches a CalEventAdapter to the recycler view. It
 * then runs LoadCalEventsFromStorageTask in the view model's repository scope with a fresh
 * MutableLiveData and observes that LiveData through ResultCallback. Each change to the search
 * field is passed to the adapter's filter.
 */
package com.zenvevia.restore.ui.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CalEventAdapter
import app.backup.handlers.ItemClickListener
import app.backup.handlers.ResultCallback
import app.backup.repo.LoadCalEventsFromStorageTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.crashlytics.CrashlyticsSupport
import app.databinding.ContentInfoWrapper
import app.viewmodel.FileTaskViewModel
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.CalEventsBackupHolder
import com.zenvevia.restore.model.FileInfo

class EventDetailsActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    lateinit var binding: ContentInfoWrapper

    @JvmField var fileInfo: FileInfo? = null
    private var viewModel: FileTaskViewModel?= null

    @JvmField var adapter : CalEventAdapter?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentInfoWrapper.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewModel = ViewModelProvider(this)[FileTaskViewModel::class.java]
        // The cast is to a non-null FileInfo, so a missing "FILE_INFO" extra throws here; launch
        // stores it under that same key.
        fileInfo = intent.getSerializableExtra("FILE_INFO") as FileInfo

        adapter = CalEventAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        // recyclerView is nullable in the binding, so if it is absent these setup steps are
        // skipped silently and the adapter is never attached.
        binding.content.recyclerView?.layoutManager = layoutManager
        binding.content.recyclerView?.setHasFixedSize(true)
        binding.content.recyclerView?.requestDisallowInterceptTouchEvent(true)
        binding.content.recyclerView?.adapter = adapter

        adapter?.listener = CrashlyticsSupport()
        // A null fileName starts no load, so the list stays empty and the title below is set to
        // null.
        fileInfo?.fileName?.let { fileName ->
            viewModel?.let {
                val repository = it.repository
                val item = MutableLiveData<CalEventsBackupHolder>()
                // repository is used as a CoroutineScope, so the task runs as a coroutine in that
                // scope and is handed the LiveData to fill.
                repository.launch(
                    block = LoadCalEventsFromStorageTask(
                        repository,
                        fileName,
                        item,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                // Observing after launch still gets a value set earlier, because LiveData gives
                // its latest value to a newly active observer; with this activity as owner,
                // delivery ends when it is destroyed.
                item.observe(
                    this,
                    ResultCallback(
                        this,
                        3
                    )
                )
            }
        }

        binding.imgBack.setOnClickListener(ItemClickListener(this, 7));
        binding.title.setText(fileInfo?.fileName)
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
        // Called on every keystroke, and also with an empty string when the field is cleared;
        // returning false keeps SearchView's default handling.
        adapter?.filter?.filter(newText)
        return false
    }

    companion object{
        fun launch(context : Context ,fileInfo : FileInfo) {
            context.startActivity(Intent(context, EventDetailsActivity::class.java).putExtra("FILE_INFO", fileInfo))
        }
    }
}
