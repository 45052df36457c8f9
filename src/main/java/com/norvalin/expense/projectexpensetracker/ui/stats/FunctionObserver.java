/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, forwarding each value from
 * onChanged to the wrapped TotalCalculator.
 */
package com.norvalin.expense.projectexpensetracker.ui.stats;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(TotalCalculator function) {
        this.function = function;
    }

    /**
     * Two observers are equal when they wrap equal functions, so a second wrapper around the same
     * function matches the first; hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // ga.f_2
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
