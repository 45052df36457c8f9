/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that passes each value to the
 * function and drops its result, with equality and hash code following the wrapped function so
 * that a fresh wrapper around the same function can remove the one already registered.
 */
package com.norvalin.expense.projectexpensetracker;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/* Observer that hands every value on to the wrapped function */
public final class CallbackWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this callback; every other object is unequal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    public CallbackWrapper(Function1 callback) {
        this.callback = callback;
    }
}
