/*
 * Loads installed apps from the repo's reader as a coroutine body and posts either all of them or
 * only those whose package names appear in a given list. A null or empty packageNames list means
 * no filter, and the reader's result is posted as it is. Otherwise each app is kept, in the
 * reader's order, when its package name is found in the list.
 */
package app.backup.repo;

import com.zenvevia.restore.model.AppNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$getFilteredApps$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class FilteredAppsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> packageNames;
    public final AppsRepo repo;
    public final MutableLiveData<List<AppNode>> result;

    public FilteredAppsLoadJob(AppsRepo repo, List<String> packageNames, MutableLiveData<List<AppNode>> result, Continuation completion) {
        super(2, completion);
        this.repo = repo;
        this.packageNames = packageNames;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new FilteredAppsLoadJob(this.repo, this.packageNames, this.result, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((FilteredAppsLoadJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        // This is read before the filter check, so every run does a full read of installed apps.
        Iterable installedApps = this.repo.appReader.getInstalledApps();
        Collection wanted = this.packageNames;
        boolean noFilter;
        // For example, null or [] posts every app, while ["com.example.a"] posts only the apps
        // with that package name.
        if (wanted != null && !wanted.isEmpty()) {
            noFilter = false;
        } else {
            noFilter = true;
        }

        if (noFilter) {
            ((MutableLiveData) this.result).postValue(installedApps);
        } else {
            ArrayList<AppNode> filtered = new ArrayList<>();
            final List wantedNames = this.packageNames;
            final Collection destination = (Collection)filtered;

            for (final Object element : installedApps) {
                boolean matches;
                if (wantedNames != null) {
                  // contains uses equals, so matching is exact and case-sensitive. A name repeated
                  // in the list still adds its app once, and a name with no installed app adds
                  // nothing.
                  if(wantedNames.contains(((AppNode)element).getPackageName())) {
                    matches = true;
                  } else matches = false;
                } else matches = false;

                if (matches == true) {
                  destination.add(element);
                }
            }

            // An empty list is posted when no installed package matches.
            this.result.postValue(filtered);
        }

        return Unit.INSTANCE;
    }
}
