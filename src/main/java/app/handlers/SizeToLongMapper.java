/*
 * Adapts a Kotlin one-argument function into a Java ToLongFunction by invoking it and converting
 * the result to long.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;

import java.util.function.ToLongFunction;

public final class SizeToLongMapper implements ToLongFunction {

    public final Function1 function;

    public SizeToLongMapper(ProjectFiles.LastModifiedFunction function) {
        this.function = function;
    }

    @Override
    public final long applyAsLong(Object val) {
        int defaultValue = ProjectFiles.DEFAULT_VALUE;
        // A result that is not a Number throws ClassCastException, and a null result throws
        // NullPointerException at longValue.
        Number number = (Number) function.invoke(val);
        return number.longValue();
    }
}
