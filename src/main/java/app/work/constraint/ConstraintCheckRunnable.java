/*
 * Performs one step for a ConstraintTrackingWorker while holding the lock on its x field. If y is
 * set it calls b(); otherwise it passes the stored future to z.m.
 */
package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ObservableFuture;

public final class ConstraintCheckRunnable implements Runnable {
	public final ConstraintTrackingWorker worker;
	public final ObservableFuture future;

	public ConstraintCheckRunnable(ConstraintTrackingWorker worker, ObservableFuture future) {
		this.worker = worker;
		this.future = future;
	}

	@Override
	public final void run() {
		// Testing y and acting on it inside the same lock means nothing else synchronized on
		// worker.x runs between the test and the call.
		synchronized (worker.x) {
			if (worker.y) {
				worker.b();
			} else {
				worker.z.m(future);
			}
		}
	}
}
