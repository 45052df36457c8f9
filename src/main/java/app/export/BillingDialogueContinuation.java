package app.export;

import continuations.ResumeTarget;

import frames.DebugInfo;
import frames.SuspendFrame;

import values.EmptyResult;

@DebugInfo(
   c = "com.norvalin.expense.projectexpensetracker.utilities.BillingUtilities$Companion",
   f = "BillingUtilities.kt",
   l = {18},
   m = "showBillingDialogue"
)
public final class BillingDialogueContinuation extends SuspendFrame {

   public BillingDialogueContinuation(ExpenseExports.Exporter companion, ResumeTarget<? super BillingDialogueContinuation> continuation) {
      super((ResumeTarget) continuation);
      this.billingUtilities = companion;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      // Only the sign bit of label is set; the lower bits are kept.
      this.label |= Integer.MIN_VALUE;
      billingUtilities.export(null, this);
      // Returns EmptyResult whatever export returns.
      return EmptyResult.INSTANCE;
   }
   public Object result;
   public int label;
   public final ExpenseExports.Exporter billingUtilities;
}
