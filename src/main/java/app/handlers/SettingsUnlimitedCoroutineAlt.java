package app.handlers;

import android.content.Intent;

import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import na.w_2;

/**
 * Coroutine body that opens UnlimitedprojoActivity from the settings screen. It has no suspension
 * points, so invokeSuspend runs straight through.
 */
@aa.e_2(c = "com.norvalin.expense.projectexpensetracker.SettingsActivity$clickEvents$4$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class SettingsUnlimitedCoroutineAlt extends aa.g_2 implements fa.p_2 {
    public final SettingsActivity $this_clickEvents;


    public SettingsUnlimitedCoroutineAlt(SettingsActivity settingsActivity, y9.d_2<? super SettingsUnlimitedCoroutineAlt> dVar) {
        super(2, (y9.d_2) dVar);
        this.$this_clickEvents = settingsActivity;
    }

    @Override
    public final y9.d_2<v9.e_2> create(Object obj, y9.d_2<?> dVar) {
        // Each launch gets a fresh instance bound to the same activity, so no state carries over
        // between runs.
        return (y9.d_2) new SettingsUnlimitedCoroutineAlt(this.$this_clickEvents, (y9.d_2) dVar);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object dVar) {
        return ((SettingsUnlimitedCoroutineAlt) (Object) create((w_2) coroutineScope, (y9.d_2) dVar)).invokeSuspend(v9.e_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u5.a_2.r(obj);
        // Starting the activity is the only work, and the result is always v9.e_2.a.
        this.$this_clickEvents.startActivity(new Intent(this.$this_clickEvents, UnlimitedprojoActivity.class));
        return v9.e_2.a;
    }
}
