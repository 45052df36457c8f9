/*
 * Coroutine body, labelled clickEvents$3$1 in its debug metadata, that opens
 * UnlimitedprojoActivity from the captured SettingsActivity. invoke builds a fresh instance
 * through create, bound to the same activity and the given continuation, then runs invokeSuspend
 * with Unit. The body has no suspension points, so it finishes in a single step.
 */
package app.handlers;

import android.content.Intent;

import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norvalin.expense.projectexpensetracker.SettingsActivity$clickEvents$3$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class SettingsUnlimitedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity $this_clickEvents;


    public SettingsUnlimitedCoroutine(SettingsActivity settingsActivity, Continuation<? super SettingsUnlimitedCoroutine> dVar) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) dVar);
        this.$this_clickEvents = settingsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // The scope argument is not kept; only the activity and the new continuation carry over.
        return (Continuation) new SettingsUnlimitedCoroutine(this.$this_clickEvents, (Continuation) dVar);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object dVar) {
        return ((SettingsUnlimitedCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        // Starting the activity is the only work, and the result is always Unit.
        this.$this_clickEvents.startActivity(new Intent(this.$this_clickEvents, UnlimitedprojoActivity.class));
        return Unit.INSTANCE;
    }
}
