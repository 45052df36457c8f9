/*
 * Coroutine continuation used to resume ExpenseExports.Exporter.export. It stores the resumed
 * value, marks the label and calls export again with itself.
 */
package app.export;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;

@DebugMetadata(
   c = "com.norvalin.expense.projectexpensetracker.utilities.BillingUtilities$Companion",
   f = "BillingUtilities.kt",
   l = {18},
   m = "showBillingDialogue"
)
public final class BillingDialogueContinuation extends ContinuationImpl {

   public BillingDialogueContinuation(ExpenseExports.Exporter companion, Continuation<? super BillingDialogueContinuation> continuation) {
      super((Continuation) continuation);
      this.billingUtilities = companion;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      // Setting the sign bit of label is the Kotlin convention that tells the suspend function it
      // is being resumed with this continuation rather than called fresh.
      this.label |= Integer.MIN_VALUE;
      billingUtilities.export(null, this);
      // Returns Unit whatever export returns.
      return Unit.INSTANCE;
   }
   public Object result;
   public int label;
   public final ExpenseExports.Exporter billingUtilities;
}
