package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;
import com.norvalin.expense.projectexpensetracker.ProjectFiles$LastModifiedFunction;

import java.util.function.ToLongFunction;

public final class SizeToLongMapper implements ToLongFunction {

    public final fa.l_2 function;

    public SizeToLongMapper(ProjectFiles$LastModifiedFunction function) {
        this.function = function;
    }

    @Override
    public final long applyAsLong(Object val) {
        fa.l_2 tmp0 = function;
        int defaultValue = ProjectFiles.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Number number = (Number) tmp0.b(val);
        return number.longValue();
    }
}
