/*
 * Creates a partial wake lock with ON_AFTER_RELEASE from the system PowerManager at construction;
 * the companion Factory hands the constructor to SingletonHolder.
 */
package app.core

import android.content.Context
import android.os.PowerManager

/**
 * Wraps a wake lock obtained from [PowerManager].
 */
class WakeLockHolder(context: Context) {

    @JvmField
    var wakeLockTag = "WakeLock"

    /**
     * Built from the tag's initial value, so reassigning wakeLockTag later does not rename this
     * lock.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
            wakeLockTag
        )

    companion object Factory : SingletonHolder<WakeLockHolder, Context>(::WakeLockHolder)
}
