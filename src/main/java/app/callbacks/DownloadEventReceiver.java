/*
 * Broadcast receiver that invokes a supplied callback on each broadcast it gets, ignoring the
 * context and intent contents.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DownloadEventReceiver extends BroadcastReceiver {
  public static final Companion Companion = new Companion();
  /**
   * Matches the APP_DOWNLOAD action that the download and upload observers broadcast after each
   * finished item.
   */
  public static final IntentFilter DOWNLOAD_FILTER = new IntentFilter("APP_DOWNLOAD");
  public final Function0<Unit> callback;


  public DownloadEventReceiver(Function0<Unit> callback) {
     super();
    this.callback = callback;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    this.callback.invoke();
  }

  public static final class Companion {
  }
}
