package com.zenvevia.restore.ui.apps

import app.adapter.FragmentTabAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.m0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import backup.restore.contacts.sms.R
import app.backupui.BackupBaseActivity
import apps.callbacks.AppsActivityRefresher
import apps.callbacks.AppsViewModel
import apps.callbacks.SearchQueryListener
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.model.SortOrder
import com.zenvevia.restore.services.FileDownloader
import com.zenvevia.restore.services.FileUploader
import com.zenvevia.restore.services2.BackupServiceBase
import com.google.android.material.tabs.TabLayout
import app.core.BackupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import databinding.ActivityAppsBinding
import app.listeners.ObservingCallback
import app.backup.repo.AppsListUpdateJob
import app.util.CoroutineUtils
import app.viewmodel.BackupViewModel
import androidx.appcompat.app.AlertDialog

class AppsActivity : BackupBaseActivity(), SearchView.OnQueryTextListener, AppsViewModel {
    lateinit var binder: ActivityAppsBinding

    private var viewModel3: BackupViewModel? = null

    private var pagerAdapter: FragmentTabAdapter? = null
    var progressDialog: AlertDialog? = null
    private val pageChangeListener = PageChangeListener()
    val menuItems = ArrayList<MenuItem>()

    /**
     * This screen has no banner container.
     */
    override fun getBannerContainer(): FrameLayout? = null
    override fun getLoadingState(): MutableLiveData<Boolean> {
        return signedInLiveData as MutableLiveData<Boolean>
    }

    override fun initViews() {

    }

    /**
     * Views are looked up in this order: content, tabs, viewPager, toolbar. The first one missing
     * throws NullPointerException with its resource name, so the activity never runs half-bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_apps, null, false)

        val idContent = com.karumi.dexter.R.id.content
        val content = CoroutineUtils.findViewByIdRecursive(root, idContent)
        
        if (content != null) {
            val layout0 = content as LinearLayout
            
            val id1 = R.id.tabs
            val tabs = CoroutineUtils.findViewByIdRecursive(content, id1) as TabLayout?
            
            if (tabs != null) {
                val id2 = R.id.viewPager
                val pager = CoroutineUtils.findViewByIdRecursive(content, id2) as ViewPager?
                
                if (pager != null) {
                    val bind2 = m0_2(layout0, layout0, tabs, pager)
                    
                    val id3 = R.id.toolbar
                    val toolbar = CoroutineUtils.findViewByIdRecursive(root, id3) as Toolbar?
                    
                    if (toolbar != null) {
                        // The inflated root must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        binder = ActivityAppsBinding(root as CoordinatorLayout, bind2, toolbar)
                        
                        val host = binder.root as CoordinatorLayout
                        setContentView(host)
                        
                        setSupportActionBar(binder.toolbar as Toolbar)
                        // The screen stays on while this activity's window is visible.
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        val actionBar = supportActionBar
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true)
                        }
                        viewModel3 = ViewModelProvider(this).get(BackupViewModel::class.java)
                        val fragmentManager = supportFragmentManager
                        val adapter = FragmentTabAdapter(fragmentManager)
                        pagerAdapter = adapter
                        // The order of addFragment calls fixes the tab indices (0 backup, 1 local,
                        // 2 drive), which the getTabAt calls below rely on.
                        adapter.addFragment(BackupAppsFragment(), getString(R.string.backup))
                        pagerAdapter?.addFragment(ArchivedAppFragment(), getString(R.string.local))
                        pagerAdapter?.addFragment(DriveAppsFragment(), getString(R.string.drive))
                        val contentBind = binder.content as m0_2
                        val viewPager = contentBind.u as ViewPager
                        viewPager.setAdapter(pagerAdapter)
                        ((binder.content as m0_2).u as ViewPager?)?.setOffscreenPageLimit(4)
                        val contentBind2 = binder.content as m0_2
                        val tabLayout = contentBind2.t as TabLayout
                        val contentBind3 = binder.content as m0_2
                        // This creates the tabs from the adapter titles. It must run before
                        // getTabAt, or those calls get null and skip the custom views.
                        tabLayout.setupWithViewPager(contentBind3.u as ViewPager)
                        val contentBind4 = binder.content as m0_2
                        (contentBind4.u as ViewPager).addOnPageChangeListener(pageChangeListener)
                        // Custom tab views: title and icon for each page
                        ((binder.content as m0_2).t as TabLayout).getTabAt(0)?.setCustomView(
                            BackupUtils.createTabView(
                                this, R.string.backup, 2131230937
                            )
                        )
                        ((binder.content as m0_2).t as TabLayout).getTabAt(1)?.setCustomView(
                            BackupUtils.createTabView(
                                this, R.string.local, R.drawable.ic_local_storage
                            )
                        )
                        ((binder.content as m0_2).t as TabLayout).getTabAt(2)?.setCustomView(
                            BackupUtils.createTabView(
                                this, R.string.drive, R.drawable.ic_drive
                            )
                        )
                        // The loading dialog is kept in progressDialog, so it can be dismissed
                        // later.
                        progressDialog =
                            BackupUtils.showProgressDialog(
                                this,
                                getString(R.string.loading_apps_details)
                            )
                        setTitle(R.string.apps)
                        return
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id3)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(content.resources.getResourceName(id2)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(content.resources.getResourceName(id1)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(idContent)))
    }

    override fun performAction(
        actionType: BackupActionType,
        list: ArrayList<AppNode>
    ) {
        // An empty selection starts no service and shows no dialog.
        if (list.isEmpty()) {
            return
        }
        // Drive uploads send the full AppNode list to FileUploader. Every other action sends only
        // package names inside a BackupNode.
        if (actionType == BackupActionType.DRIVE) {
            val intent = Intent(
                applicationContext, FileUploader::class.java
            ).putExtra("APP_NODES", list)
            startService(intent)
            val title = getString(R.string.uploading_to_drive)
            val message = getString(R.string.check_notification_bar_for_progress)
            BackupUtils.showMessageWithAction(
                this, title, message, AppsActivityRefresher(
                    this
                )
            )
        }
        else {
            val booleans = ArrayList<String>()
            for (packageName in list) {
                booleans.add(packageName.packageName)
            }
            val node = BackupNode(
                BackupType.APPS,
                actionType,
                booleans
            )
            startService(
                Intent(
                    applicationContext,
                    BackupServiceBase::class.java
                ).putExtra("BACKUP_NODE", node)
            )
        }
    }

    /**
     * Unlike performAction, this starts FileDownloader even if appNodes is empty.
     */
    public override fun setSelection(appNodes: ArrayList<AppNode>) {
        startService(
            Intent(
                applicationContext,
                FileDownloader::class.java
            ).putExtra("APP_NODES", appNodes)
        )
        val title = getString(R.string.downloading)
        val message = getString(R.string.check_notification_bar_for_progress)
        BackupUtils.showMessage(this, title, message)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apps_main, menu)
        val item = menu.findItem(R.id.action_search)
        val actionView = item.getActionView()

        // The action_search item's action view must be a SearchView, or this cast throws.
        val searchView = (actionView as SearchView)
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Only the collected sort items are handled here. All are unchecked and then the chosen
        // one is checked, so at most one sort order shows as checked.
        if (menuItems.contains(item)) {
            val menuItemsIterator = menuItems.iterator()
            while (menuItemsIterator.hasNext()) {
                menuItemsIterator.next().isChecked = false
            }
            item.isChecked = true
            // byNameAcs, and any id not listed, maps to NAME_ASC.
            val sort = when (item.getItemId()) {
                R.id.byDateAcs -> SortOrder.DATE_ASC
                R.id.byDateDsc -> SortOrder.DATE_DSC
                R.id.byNameDsc -> SortOrder.NAME_DSC
                R.id.bySizeAcs -> SortOrder.SIZE_ASC
                R.id.bySizeDsc -> SortOrder.SIZE_DSC
                else -> SortOrder.NAME_ASC
            }
            val adapter = pagerAdapter
            if (adapter != null) {
                val fragmentList = adapter.fragments
                if (fragmentList != null) {
                    // A fragment that is not a SearchQueryListner throws ClassCastException, which
                    // is caught, so it is skipped. An exception in one fragment does not stop the
                    // others.
                    for (listener in fragmentList) {
                        try {
                            val fragment = (listener as SearchQueryListener)
                            fragment.onSortOrderChanged(sort)
                        } catch (e: java.lang.Exception) {
                            e.localizedMessage
                        }
                    }
                }
            }
        }
        // Control still falls through to super after a sort item is handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Collects the six sort items from the menu. An item missing from the menu is left out.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val list = menuItems
        menu?.findItem(R.id.byNameAcs)?.let {
             list.add(it)
        }
        if (menu != null) {
            menu.findItem(R.id.byNameDsc)?.let {
                 menuItems.add(it)
            }
        }
        if (menu != null) {
            menu.findItem(R.id.bySizeAcs)?.let {
                 menuItems.add(it)
            }
        }
        if (menu != null) {
            menu.findItem(R.id.bySizeDsc)?.let {
                 menuItems.add(it)
            }
        }
        if (menu != null) {
            menu.findItem(R.id.byDateAcs)?.let {
                 menuItems.add(it)
            }
        }
        if (menu != null) {
            menu.findItem(R.id.byDateDsc)?.let {
                 menuItems.add(it)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Submit does nothing extra, since filtering already happens on each text change.
     */
    public override fun onQueryTextSubmit(str: String?): Boolean {
        return false
    }

    public override fun onQueryTextChange(str: String): Boolean {
        val adapter = pagerAdapter
        if (adapter != null) {
            val fragmentList = adapter.fragments
            if (fragmentList != null) {
                // Every page gets each text change. Fragments that are not SearchQueryListner are
                // skipped through the catch.
                for (item in fragmentList) {
                    try {
                        val listener = (item as SearchQueryListener)
                        listener.onSearchQueryChanged(str)
                    } catch (e2: java.lang.Exception) {
                         e2.localizedMessage
                    }
                }
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    /**
     * The app list is reloaded on every resume into a new LiveData. The observer is tied to this
     * activity's lifecycle, so it stops when the activity is destroyed.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = viewModel3
        if (viewModel != null) {
            // Load the app list in the background and observe the result
            val mt = viewModel.backupManager
            val t1 = MutableLiveData<Boolean>()
            mt.launch(block = AppsListUpdateJob(mt, t1, null) as suspend CoroutineScope.() -> Unit)
            t1.observe(this, ObservingCallback(this, 1))
        }
    }

    override fun getAppNodes(): MutableLiveData<List<AppNode>> {
        return loadAppNodes()
    }

    override fun getAppState(node: AppNode): MutableLiveData<Boolean> {
        return deleteDriveFile(node) as MutableLiveData<Boolean>
    }

    /**
     * Refresh is handled by starting sign-in.
     */
    override fun refresh() {
        startSignIn()
    }

    /**
     * Every callback is a no-op, so registering this listener changes no page behavior.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        public override fun onPageScrolled(i: Int, f: Float, i2: Int) {
        }

        public override fun onPageSelected(i: Int) {
        }

        public override fun onPageScrollStateChanged(i: Int) {
        }
    }

    companion object {
        /**
         * Index 0 is the backup tab, given the order the adapter is filled in.
         */
        const val DEFAULT_PAGE = 0
    }
}
