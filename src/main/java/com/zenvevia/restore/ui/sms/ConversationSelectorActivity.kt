/*
 * Lets the user pick SMS conversations in one of two modes, chosen by whether the launching intent
 * carries a "FILE_SELECTION" extra. Without it (backup mode), conversations are read from the
 * app-wide SmsBackupHolder by a ConversationsLoader coroutine on the view model's repository. The
 * floating button then returns the adapter's selected addresses to the caller under "SELECTED".
 * With the extra, the passed FileInfo's file name is loaded into a new SmsBackupHolder through
 * SmsLoadJob, and the backup controls are hidden. Results arrive as LiveData observed with this
 * activity as lifecycle owner, and the menu's SearchView filters the adapter as the query changes.
 */
package com.zenvevia.restore.ui.sms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import backup.restore.contacts.sms.R
import app.adapter.ConversationAdapter
import app.backupui.BackupBaseActivity
import binding.ActivityBinding
import binding.ConversationContentBinding
import dispatch.CallbackDispatcher
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.BackupUtils
import app.callbacks.TaskDispatcher
import app.backup.repo.ConversationsLoader
import app.backup.repo.SmsLoadJob
import app.ui.sms.ConversationSelectionListener
import app.viewmodel.ZipViewModel
import com.zenvevia.restore.App
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.SmsBackupHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Implements SearchView.OnQueryTextListener so the SearchView created in onCreateOptionsMenu can
 * report query changes back here.
 */
class ConversationSelectorActivity : BackupBaseActivity(), SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binder: ActivityBinding
    private var viewModel: ZipViewModel? = null
    /**
     * Set only in backup mode, from App.smsBackupHolder; while it is null, loadConversations does
     * nothing.
     */
    @JvmField var backupHolder: SmsBackupHolder? = null
    @JvmField var selectedFile: FileInfo? =null
    @JvmField var adapter: ConversationAdapter? = null

    /**
     * Must be settled before the adapter is built in onCreate, because the adapter receives it as
     * a constructor argument and does not see later changes to this field.
     */
    private var isBackupMode: Boolean = true

    /**
     * Shows a progress dialog, runs ConversationsLoader on the repository, which writes to a fresh
     * LiveData, and hands both the dialog and that LiveData's updates to a TaskDispatcher.
     */
    fun loadConversations(){
        backupHolder?.let { holder ->
            val string = getString(R.string.loading_converstaion)
            val dialog = BackupUtils.showProgressDialog(
                activity = this,
                message = string)
            viewModel?.let { model ->
                val repository = model.repository
                val result = MutableLiveData<List<com.zenvevia.restore.model.Conversation>>()
                repository.launch(block = ConversationsLoader(holder, result) as suspend CoroutineScope.() -> Unit)
                // Observing with this activity as owner means updates are delivered only while it
                // is started, and the observer is removed when it is destroyed.
                result.observe(this, TaskDispatcher(dialog, this, 3))
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the exception thrown when a required child view is absent, naming the missing
        // resource so the failing layout is easy to find.
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Inflated without a parent; the root is cast to CoordinatorLayout further down, so the
        // layout's root must be one or a ClassCastException follows.
        val view = layoutInflater.inflate(R.layout.activity_conversation_selector, null, false)
        val contentView = ViewBindings.findChildViewById<View>(view, com.karumi.dexter.R.id.content)
            ?: throw missingView(view, com.karumi.dexter.R.id.content)
        // The list, checkbox and button views are searched under the content container, while
        // title, back button and toolbar are searched under the root.
        val backupLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(contentView, R.id.backupLayout)
            ?: throw missingView(contentView, R.id.backupLayout)
        val checkAll = ViewBindings.findChildViewById<CheckBox>(contentView, R.id.checkAll)
            ?: throw missingView(contentView, R.id.checkAll)
        val fabBackup = ViewBindings.findChildViewById<FloatingActionButton>(contentView, R.id.fabBackup)
            ?: throw missingView(contentView, R.id.fabBackup)
        val llEmpty = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.llEmpty)
            ?: throw missingView(contentView, R.id.llEmpty)
        val llSelectAll = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.llSelectAll)
            ?: throw missingView(contentView, R.id.llSelectAll)
        val rc = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.rc)
            ?: throw missingView(contentView, R.id.rc)
        val content = ConversationContentBinding(backupLayout, checkAll, fabBackup, llEmpty, llSelectAll, rc)
        val etTitle = ViewBindings.findChildViewById<TextView>(view, R.id.etTitle)
            ?: throw missingView(view, R.id.etTitle)
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBack)
            ?: throw missingView(view, R.id.imgBack)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        binder = ActivityBinding(view as CoordinatorLayout, content, etTitle, imgBack, toolbar)

        binder.etTitle.text = getString(R.string.conversations)
        setContentView(binder.root)
        // Registering the toolbar as the action bar is what lets onCreateOptionsMenu place the
        // search item in it.
        setSupportActionBar(binder.toolbar)
        binder.imgBack.setOnClickListener {
            finish()
        }
        viewModel = ViewModelProvider(this).get(ZipViewModel::class.java)

        // Only the presence of the extra is tested here; its value is read further down, in the
        // file branch.
        if (intent.hasExtra("FILE_SELECTION")){
            isBackupMode = false
        }
        adapter = ConversationAdapter(context = this,isBackupMode = isBackupMode)
        binder.content.rc.apply {
            layoutManager = LinearLayoutManager(this@ConversationSelectorActivity)
            setHasFixedSize(true)
        requestDisallowInterceptTouchEvent(true)
            adapter = this@ConversationSelectorActivity.adapter
        }
        adapter?.listener = ConversationSelectionListener(this)
        if (isBackupMode){
            binder.content.llSelectAll.visibility = View.VISIBLE
            backupHolder = App.smsBackupHolder
            // The button's click handler is installed only when a holder exists, so with no
            // App.smsBackupHolder the button does nothing.
            backupHolder?.let { loadConversations()
                binder.content.fabBackup.setOnClickListener{
                    val chatIds = adapter?.getSelectedAddress() ?: return@setOnClickListener
                    // The selection is copied into an ArrayList, which is Serializable and can
                    // therefore travel as an Intent extra.
                    setResult(RESULT_OK,Intent().putExtra("SELECTED",ArrayList(chatIds)))
                    finish()
                }
            }

        }else {
            // File mode: the FileInfo passed by Launcher.start is loaded, and the backup controls
            // are hidden because nothing is returned from this mode.
            selectedFile = intent.getSerializableExtra("FILE_SELECTION") as FileInfo
            selectedFile?.let { file ->
                file.fileName?.let { fileName ->
                    viewModel?.let { model ->
                        val repository = model.repository
                        val result = MutableLiveData<SmsBackupHolder>()
                        repository.launch(block = SmsLoadJob(repository, fileName, result, null) as suspend CoroutineScope.() -> Unit)
                        result.observe(this, CallbackDispatcher(this, 9))
                    }
                }

                binder.content.backupLayout.visibility = View.GONE
            }

        }
        // Registered in both modes; toggling the box selects or clears every row through the
        // adapter.
        binder.content.checkAll.setOnCheckedChangeListener { _, b ->
            adapter?.checkAll(b)
        }
    }

    companion object Launcher{

        /**
         * Puts the file under "FILE_SELECTION", which is exactly what makes onCreate open in file
         * mode.
         */
        fun start(activity: Activity,selectedFile: FileInfo){
            val intents = Intent(activity, ConversationSelectorActivity::class.java)
                .putExtra("FILE_SELECTION",selectedFile)
            activity.startActivity(intents)
        }
    }

    override fun initViews() {
        // empty
    }

    override fun getBannerContainer(): FrameLayout? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val search = menu.findItem(R.id.action_search)
        val searchView = search.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search_hint_name)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false lets the SearchView run its default submit handling; filtering already
     * happens per keystroke.
     */
    override fun onQueryTextSubmit(p0: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(p0: String?): Boolean {
        // A new ConversationFilter is made for each change, and a null query is passed through as
        // is.
        adapter?.let { ConversationAdapter.ConversationFilter(it).filter(p0) }
        return false
    }
}
