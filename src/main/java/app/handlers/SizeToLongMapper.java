package app.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;

import java.util.function.ToLongFunction;

public final class SizeToLongMapper implements ToLongFunction {

    public final Function1 function;

    public SizeToLongMapper(ProjectFiles.LastModifiedFunction function) {
        this.function = function;
    }

    @Override
    public final long applyAsLong(Object val) {
        Function1 tmp0 = function;
        int defaultValue = ProjectFiles.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Number number = (Number) tmp0.invoke(val);
        return number.longValue();
    }
}
