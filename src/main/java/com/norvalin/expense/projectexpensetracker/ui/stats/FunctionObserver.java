package com.norvalin.expense.projectexpensetracker.ui.stats;

import androidx.lifecycle.Observer;

import fa.l_2;

import ga.f_2;
import ga.j_2;

/**
 * Wraps a TotalCalculator as a LiveData observer and forwards each value to it unchanged.
 */
public final class FunctionObserver implements Observer, f_2 {
    public final l_2 function;

    public FunctionObserver(TotalCalculator function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof f_2)) {
            return j_2.a(this.function, ((f_2) other).a());
        }
        return false;
    }

    @Override // ga.f_2
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.b(obj);
    }
}
