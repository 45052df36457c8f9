/*
 * Declares one report method that takes an i_2 result and a raw ArrayList.
 */
package app.core;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

import app.core.i_2;

public final class ErrorReporter {
    public final void report(@RecentlyNonNull i_2 result, @RecentlyNonNull ArrayList resultList) {
        throw null;

    }

}
