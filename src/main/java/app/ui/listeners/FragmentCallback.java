/*
 * Packs several unrelated callbacks into one class that stores two captured objects and a kind. As
 * a LiveData observer, kind 0 drives a fragment's continue button from a countdown. Kind 1 removes
 * a batch of files from the archived call-log selection, and any other kind removes one file from
 * the archived SMS selection. The load, test and apply methods ignore kind and cast first and
 * second to the types they expect, so each instance must be built with the pair matching the
 * interface it is used through.
 */
package app.ui.listeners;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.adapter.CheckableFileListAdapter;
import app.callbacks.TaskDispatcher;
import app.campaigns.CampaignState;
import app.campaigns.Impression;
import app.delivery.DeliveryWorker;
import app.functions.ChangeCallback;
import app.functions.ResultListener;
import app.impressions.ImpressionClearer;
import app.impressions.ImpressionItem;
import app.impressions.ImpressionResultHandler;
import app.impressions.ImpressionStore;
import app.requests.ImpressionRequest;
import kotlin.jvm.internal.Intrinsics;
import app.sync.ActionHolder;
import app.target.DeliveryTarget;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;
import com.google.protobuf.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FragmentCallback implements Observer, ActionHolder.ActionListener, ChangeCallback, ResultListener {

    // selects which branch of h() handles an observed value
    public final int kind;
    public final Object first;
    public final Object second;

    public FragmentCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Queries the worker's store for the target. If first or second has the wrong type, the casts
     * throw ClassCastException.
     */
    @Override
    public final Object load() {
        DeliveryWorker worker = (DeliveryWorker) this.first;
        DeliveryTarget target = (DeliveryTarget) this.second;
        return worker.store.query(target);
    }

    /**
     * Returns true only when the handler reports that the item does not match the captured
     * request, which makes this a predicate that excludes matching impressions.
     */
    @Override
    public final boolean test(Object obj) {
        ImpressionItem impressionItem = (ImpressionItem) obj;
        ImpressionStore storage = ImpressionResultHandler.STORE;
        return !((ImpressionResultHandler) this.first).matches(impressionItem, (ImpressionRequest) this.second);
    }

    /**
     * Builds a copy of the incoming campaign state with the impression added and writes that copy
     * through the clearer's storage. It then chains a TaskDispatcher of kind 5 that carries the
     * new state onto the write's result.
     */
    @Override
    public final Object apply(Object obj) {
        ImpressionClearer impressionClearer = (ImpressionClearer) this.first;
        Impression impression = (Impression) this.second;
        CampaignState campaignState = (CampaignState) obj;
        CampaignState defaultState = ImpressionClearer.DEFAULT_STATE;
        Objects.requireNonNull(impressionClearer);

        n_2.a_2 builder = CampaignState.newBuilder(campaignState);
        builder.l();
        CampaignState.addImpression((CampaignState) builder.s, impression);
        CampaignState campaignState2 = (CampaignState) builder.j();
        return impressionClearer.storage.write(campaignState2).then(new TaskDispatcher(impressionClearer, campaignState2, 5));
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // A count of 0 enables the button and shows the plain continue text. Any other count,
            // for example 3, disables the button and shows the countdown string formatted with
            // that number. A null count throws NullPointerException.
            case 0: {
                Fragment miEntryFragment = (MiEntryFragment) this.first;
                Button button = (Button) this.second;
                Integer num = (Integer) obj;
                int i = MiEntryFragment.INIT_FLAG;
                Objects.requireNonNull(miEntryFragment);
                if (num.intValue() == 0) {
                    button.setEnabled(true);
                    button.setText(R.string.mi_continue);
                    return;
                }
                button.setEnabled(false);
                Object[] objArr = new Object[1];
                objArr[0] = num;
                button.setText(miEntryFragment.getResources().getString(R.string.mi_continue_countdown, objArr));
                return;
            }
            // Acts only on an explicit TRUE; false or null leaves the selection alone. Each
            // captured file is removed from the fragment's selection, then the adapter receives
            // the updated list and the empty view is refreshed from it. If the selection is null,
            // the removals and adapter update are skipped, but updateEmptyView still receives
            // null.
            case 1: {
                List<FileInfo> list = (List) this.first;
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) this.second;
                Boolean bool = (Boolean) obj;
                int i = ArchivedCallLogsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(list, "$files");
                Intrinsics.checkNotNullParameter(archivedCallLogsFragment, "this$0");
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    for (FileInfo fileInfo : list) {
                        ArrayList<FileInfo> arrayList = archivedCallLogsFragment.selectedFiles;
                        if (arrayList != null) {
                            arrayList.remove(fileInfo);
                        }
                    }

                    CheckableFileListAdapter checkableFileListAdapter = archivedCallLogsFragment.adapter;
                    if (checkableFileListAdapter != null) {
                        checkableFileListAdapter.submitList(archivedCallLogsFragment.selectedFiles);
                    }

                    archivedCallLogsFragment.updateEmptyView(archivedCallLogsFragment.selectedFiles);
                    return;
                }
                return;
            }
            // Handles a single file in the SMS fragment the same way kind 1 handles a batch,
            // except that the empty view is not refreshed afterwards.
            default: {
                ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) this.first;
                FileInfo fileInfo2 = (FileInfo) this.second;
                Boolean bool2 = (Boolean) obj;
                int i2 = ArchivedSmsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(archivedSmsFragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo2, "$fileInfo");
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    ArrayList<FileInfo> arrayList2 = archivedSmsFragment.selectedFiles;
                    if (arrayList2 != null) {
                        arrayList2.remove(fileInfo2);
                    }

                    CheckableFileListAdapter checkableFileListAdapter2 = archivedSmsFragment.adapter;
                    if (checkableFileListAdapter2 != null) {
                        checkableFileListAdapter2.submitList(archivedSmsFragment.selectedFiles);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
