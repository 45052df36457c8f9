/*
 * Billing listener for purchase acknowledgements and purchase updates, plus static string helpers
 * and a null-parameter check. An acknowledgement is null-checked and logged under the tag
 * "purchased". A purchase update reads a state constant and takes no further action.
 * throwIfParameterNull walks the current stack to name the method that called the checker in its
 * exception message.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.billing.AppViewModel;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norvalin.expense.projectexpensetracker.MainActivity;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.List;

public final class PurchaseUpdateListener implements AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * buildWithInts("a", 1, "-", 2, "b") returns a builder holding "a1-2b". It is left open so
     * callers can keep appending.
     */
    public static StringBuilder buildWithInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Returns the builder rather than a String, so throwIfParameterNull can append the parameter
     * name before finishing.
     */
    public static StringBuilder buildFromParts(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * present works as a flag: 0 means the parameter was null and triggers the exception, and any
     * other value returns normally.
     */
    public static void throwIfParameterNull(int present, String parameterName) {
        if (present == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String checkerName = Intrinsics.class.getName();
            // Skip to the first frame of the checker class, then past it to its caller.
            int index;
            // Precondition: an Intrinsics frame is on the stack, otherwise indexing runs past the end
            // of the array.
            for (index = 0; !stackTrace[index].getClassName().equals(checkerName); index++) {}
            for (; stackTrace[index].getClassName().equals(checkerName); index++) {}
            StackTraceElement caller = stackTrace[index];
            // The message reads, for example, "Parameter specified as non-null is null: method
            // Foo.bar, parameter it".
            String message = buildFromParts("Parameter specified as non-null is null: method ", caller.getClassName(), ".",
                    caller.getMethodName(), ", parameter ").append(parameterName).toString();
            NullPointerException e = new NullPointerException(message);
            throw e;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult it) {
        AppViewModel appViewModel = MainActivity.appViewModel;
        // A null result throws NullPointerException before anything is logged.
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("purchased", "purchase updated");
    }

    @Override
    public void onPurchasesUpdated(BillingResult inventory, List list) {
        int state = UnlimitedprojoActivity.STATE_UNSET;
    }

}
