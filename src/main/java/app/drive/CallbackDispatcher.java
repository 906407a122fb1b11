/*
 * Routes LiveData updates, an error-to-task mapping and a campaign filter through one class. The
 * type number fixed at construction picks the branch in apply and onChanged, and each branch casts
 * target to the class it expects, so a mismatched pair fails with ClassCastException when called.
 * apply either fails a TaskCompletionSource or hands back target as an ImpressionItem. onChanged
 * updates a restore, archived-app, calendar, contacts or SMS screen from the observed value. test
 * ignores type and matches a campaign against an event name held in target.
 */
package app.drive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.adapter.AppListAdapter3;
import app.adapter.AppNameFilter;
import app.adapter.ContactAdapter;
import app.adapter.FileListAdapter;
import app.backup.repo.AppsFillIconsJob;
import app.backup.repo.AppsRepo;
import app.core.BackupUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AlertDialog;
import app.listeners.RestoreReloadAction;
import app.viewmodel.BackupViewModel;

import backup.restore.contacts.sms.R;

import campaign.ImpressionItem;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;
import com.zenvevia.restore.ui.calendar.DriveCalEventFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.contacts.ContactsDisplayActivity;
import com.zenvevia.restore.ui.sms.SmsActivity;

import java.util.Collection;
import java.util.List;

import reactive.functions.ChangeCallback;
import reactive.functions.ResultListener;
import reactive.operators.EmptyObservable;

import com.google.android.gms.tasks.TaskCompletionSource;

import triggers.TriggerCondition;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared observer, function and predicate whose behaviour is chosen by the case number.
public final class CallbackDispatcher implements Observer, ChangeCallback, ResultListener {
   /**
    * Branch selector for apply and onChanged; test never reads it.
    */
   public final int type;
   /**
    * Object each branch acts on; its required class depends on type, and for test it must be the
    * event name String.
    */
   public final Object target;

   public CallbackDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object apply(Object value) {
      // Only case 8 uses value; every other type ignores it and returns target, which must then be
      // an ImpressionItem.
      switch(this.type) {
      case 8: {
         TaskCompletionSource callback = (TaskCompletionSource)this.target;
         Throwable error = (Throwable)value;
         // setException accepts only Exception, so other throwables such as an Error are wrapped
         // in a RuntimeException that keeps them as the cause.
         if (error instanceof Exception) {
            callback.setException((Exception)error);
         } else {
            RuntimeException wrapped = new RuntimeException(error);
            callback.setException(wrapped);
         }

         // The error is consumed by the task; the caller receives the EmptyObservable singleton
         // instead.
         return EmptyObservable.INSTANCE;
      }
      default:
         return (ImpressionItem)this.target;
      }
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      // Case 1: value is the outcome of deleting all SMS; the progress dialog is dismissed before
      // either outcome is shown.
      case 1: {
         RestoreActivity activity = (RestoreActivity)this.target;
         Boolean deleted = (Boolean)value;
         AlertDialog dialog = activity.progressDialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         // Boolean.TRUE.equals treats a null value as a failure.
         if (Boolean.TRUE.equals(deleted)) {
            String title = activity.getString(R.string.success);
            String message = activity.getString(R.string.deleted_all_sms);
            BackupUtils.showMessageWithAction(activity, title, message, new RestoreReloadAction(activity));
         } else {
            String message = activity.getString(R.string.deleting_sms_failed);
            BackupUtils.showMessage(activity, "", message);
         }
         return;
      }
      // Case 2: value is the archived app list; the empty state is refreshed first, even for a
      // null list.
      case 2: {
         ArchivedAppFragment fragment = (ArchivedAppFragment)this.target;
         List apps = (List)value;
         fragment.updateEmptyState(apps);
         // Icons are filled only for a non-null list with a view model present; the job runs on
         // the repo's coroutine scope and writes to a fresh LiveData observed with the view's
         // lifecycle, so the observer is dropped when the view is destroyed.
         if (apps != null) {
            BackupViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
               AppsRepo repo = viewModel.backupManager;
               MutableLiveData icons = new MutableLiveData<>();
               BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsFillIconsJob(apps, icons, null));
               icons.observe(fragment.getViewLifecycleOwner(), new dispatch.CallbackDispatcher(fragment, 3));
            }
         }

         AppListAdapter3 adapter = fragment.adapter;
         if (adapter != null) {
            adapter.updateList(apps, true);
         }

         // An active search query is reapplied after the list changes, so the shown list stays
         // filtered.
         if (fragment.searchQuery != null) {
            AppListAdapter3 filterAdapter = fragment.adapter;
            if (filterAdapter != null) {
               new AppNameFilter(filterAdapter).filter(fragment.searchQuery);
            }
         }
         return;
      }
      case 3:
         ((TextView)this.target).setTextColor(((Integer)value).intValue());
         return;
      case 4: {
         // Case 4: true starts observing the file list; false or null clears the adapter by
         // submitting null.
         DriveCalEventFragment fragment = (DriveCalEventFragment)this.target;
         Boolean loaded = (Boolean)value;
         if (Boolean.TRUE.equals(loaded)) {
            fragment.observeFileList();
         } else {
            FileListAdapter adapter = fragment.adapter;
            if (adapter != null) {
               adapter.submitList(null);
            }
         }
         return;
      }
      case 5: {
         // Case 5: the switch and backupPending both follow value; setChecked unboxes it, so a
         // null value throws.
         BackupContactsFragment fragment = (BackupContactsFragment)this.target;
         Boolean enabled = (Boolean)value;
         Switch backupSwitch = fragment.getBinding().driveSwitch;
         backupSwitch.setChecked(enabled);
         fragment.backupPending = enabled;
         return;
      }
      case 6: {
         // Case 6: a null holder leaves the screen unchanged.
         ContactsDisplayActivity activity = (ContactsDisplayActivity)this.target;
         ContactsBackupHolder holder = (ContactsBackupHolder)value;
         if (holder != null) {
            Collection listContacts = holder.getListContacts();
            boolean empty;
            // A null list and an empty list both show the empty layout; for example 0 contacts
            // show it and 3 hide it.
            if (listContacts == null || listContacts.isEmpty()) {
               empty = true;
            } else {
               empty = false;
            }

            if (empty) {
               View emptyView = (LinearLayout)activity.getBinding().emptyLayout.container;
               if (emptyView != null) {
                  emptyView.setVisibility(View.VISIBLE);
               }
            } else {
               View emptyView = (LinearLayout)activity.getBinding().emptyLayout.container;
               if (emptyView != null) {
                  emptyView.setVisibility(View.GONE);
               }
            }

            List<Contact> contacts = holder.getListContacts();
            TextView title = activity.getBinding().title;
            StringBuilder builder = new StringBuilder();
            FileInfo fileInfo = activity.fileInfo;
            String fileName;
            if (fileInfo != null) {
               fileName = fileInfo.getFileName();
            } else {
               fileName = null;
            }

            // Title reads "name (count)": file "backup.vcf" with 3 contacts gives "backup.vcf
            // (3)"; a null fileInfo makes the name "null", and a null list counts as 0.
            title.setText(builder.append(fileName).append(" (").append(contacts == null ? 0 : contacts.size()).append(')').toString());
            ContactAdapter adapter = activity.adapter;
            if (adapter != null) {
               adapter.submitList(holder.getListContacts());
            }
         }
         return;
      }
      // Default, reached by any type not listed above: target must be an SmsActivity whose
      // backupHolder is non-null, and value replaces its message list.
      default: {
         SmsActivity activity = (SmsActivity)this.target;
         List messages = (List)value;
         SmsBackupHolder backupHolder = activity.backupHolder;
         backupHolder.setList(messages);
         return;
      }
      }

   }

   // True when the event is one of the campaign's triggers, or a foreground event for a test campaign.
   @Override
   public final boolean test(Object value) {
      String event = (String)this.target;
      ImpressionItem item = (ImpressionItem)value;
      // A test campaign matches ON_FOREGROUND without looking at its triggers.
      boolean foreground = event.equals("ON_FOREGROUND");
      if (foreground && item.isTestCampaign()) {
         return true;
      } else {
         for (TriggerCondition condition : item.getTriggers()) {
            // A condition matches when its trigger's string form or its event's name equals the
            // event; the first match returns true, and no match, including an empty trigger list,
            // returns false.
            if (!condition.getTrigger().toString().equals(event) && !condition.getEvent().getName().equals(event)) {
               continue;
            }

            androidx.activity.n_2.l(String.format("The event %s is contained in the list of triggers", event));
            return true;
         }

         return false;
      }
   }
}
