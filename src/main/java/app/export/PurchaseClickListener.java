/*
 * Click listener for a purchase dialogue that starts a billing flow for the first SkuDetails in
 * the list, over the given activity, and then closes the dialogue.
 */
package app.export;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.billing.AppViewModel;

import com.android.billingclient.api.BillingFlowParams;

import com.android.billingclient.api.SkuDetails;
import com.norvalin.expense.projectexpensetracker.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PurchaseClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      List<SkuDetails> skuDetailsList = this.skuDetailsList;
      BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
      // The list must hold at least one element, and each element must be a SkuDetails. An empty
      // list throws IndexOutOfBoundsException here and the dialogue stays open.
      SkuDetails skuDetail = skuDetailsList.get(0);
      flowParams.setSkuDetails(skuDetail);
      AppViewModel appViewModel = MainActivity.appViewModel;
      // The flow is launched through the client that queried the SKU, over the dialogue's activity.
      ExpenseExports.billingClient.launchBillingFlow(activity, flowParams.build());
      // Dismissed only after launchBillingFlow returns.
      dialogue.dismiss();
   }
   public final List skuDetailsList;
   public final Activity activity;
   public final Dialog dialogue;

   public PurchaseClickListener(
      List skuDetailsList,
      Activity activity,
      Dialog dialogue
   ) {
      super();
      this.skuDetailsList = skuDetailsList;
      this.activity = activity;
      this.dialogue = dialogue;
   }
}
