/*
 * Builds one instance lazily from a creator function, using double-checked locking so the first
 * caller creates it and every later caller gets the same object.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {

    public Function1<? super A, ? extends T> creator;
    /**
     * Volatile so a thread reading outside the lock sees a fully published instance.
     */
    public volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> function1) {
        this.creator = function1;
    }


    public final T getInstance(A obj) {
        T newInstance = this.instance;
        if (newInstance == null) {
            synchronized (this) {
                newInstance = this.instance;
                if (newInstance == null) {
                    Function1<? super A, ? extends T> creator = this.creator;
                    Intrinsics.checkNotNull(creator);
                    T created = creator.invoke(obj);
                    this.instance = created;
                    // Dropping the creator frees it once used; the argument of any later call is
                    // ignored.
                    this.creator = null;
                    newInstance = created;
                }
            }
        }
        return newInstance;
    }
}
