// Stand-in for an R8-merged library lambda that hands a list to a listener; kind 3 is the billing
// connector's "products fetched". Kind 1 (in-app messaging listeners) belongs to the in-app messaging stand-in.
package runnables;

import java.util.List;

import billing.BillingManager;

public final class ListPostRunnable implements Runnable {
    public final Object owner;
    public final Object list;
    public final int kind;

    public ListPostRunnable(Object owner, Object list, int kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new UnsupportedOperationException("ListPostRunnable kind " + kind);
        }
        BillingManager manager = (BillingManager) owner;
        if (manager.listener != null) {
            manager.listener.e((List<ae.d_2>) list);
        }
    }
}
