/*
 * A LifecycleOwner that also supplies its FileAdapter session.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface HasSession extends LifecycleOwner {

	FileAdapter getSession();

}
