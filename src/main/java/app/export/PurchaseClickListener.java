package app.export;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.billing.AppViewModel;

import billingflow.FlowParams;

import com.android.billingclient.api.SkuDetails;
import com.norvalin.expense.projectexpensetracker.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Click handler built around the first entry of skuDetailsList.
 */
public final class PurchaseClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      List<SkuDetails> skuDetailsList = this.skuDetailsList;
      FlowParams.Builder flowParams = new FlowParams.Builder();
      // Only the first SKU is used; an empty list throws IndexOutOfBoundsException.
      SkuDetails skuDetail = skuDetailsList.get(0);
      ArrayList list = new ArrayList();
      // The flow parameters carry a single SKU.
      list.add(skuDetail);
      flowParams.skuDetailsList = list;
      flowParams.build();
      AppViewModel appViewModel = MainActivity.appViewModel;
      Objects.requireNonNull(null);
      throw null;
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
