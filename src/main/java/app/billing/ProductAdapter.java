/*
 * Lists store products as RecyclerView rows and starts a purchase when a row is tapped.
 * onCreateViewHolder inflates a sub_item row, and onBindViewHolder fills it with the product's
 * name, description and formatted one-time price. The click handler builds a single-product
 * BillingFlowParams and launches it on the activity's billingClient. That handler reads the
 * product from the activity's productList, not from this adapter's products field.
 * ProductListRunnable passes that same list in, so row positions and list positions line up.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.norvalin.expense.projectexpensetracker.R;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;


public final class ProductAdapter extends RecyclerView.Adapter {
  /**
   * The list that getItemCount and onBindViewHolder read. It is the list object passed in, not a
   * copy.
   */
  public List<ProductDetails> products;
  /**
   * The click handler casts this back to UnlimitedprojoActivity, so the host must be that class,
   * which the constructor guarantees.
   */
  public ProductAdapterHost activity;

  public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public TextView typeView;
    public TextView priceView;
    public TextView durationView;

    public ProductViewHolder(View view) {
      super(view);
      typeView = (TextView) view.findViewById(R.id.type);
      priceView = (TextView) view.findViewById(R.id.price);
      durationView = (TextView) view.findViewById(R.id.duration);
      // The whole row is clickable: a tap starts the billing client's purchase flow for its
      // product, which reports its outcome to the client's purchase listener.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          ProductAdapterHost host = ProductAdapter.this.activity;
          // The holder's current adapter position picks the product, not the position it was first
          // bound at.
          int position = ProductViewHolder.this.getAdapterPosition();
          UnlimitedprojoActivity act = (UnlimitedprojoActivity) host;
          ProductDetails product = (ProductDetails) act.productList.get(position);
          BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
          builder.setProductDetails(product);
          // The offer token is set only when the product's one-time offer carries one.
          ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
          if (offer != null) {
            String sub = offer.getOfferToken();
            if (sub != null) {
              builder.setOfferToken(sub);
            }
          }
          BillingFlowParams.ProductDetailsParams paramList = builder.build();

          // Exactly one product goes into the flow, so each tap buys a single item.
          List singleParams = Collections.singletonList(paramList);
          BillingFlowParams.Builder builderOne = BillingFlowParams.newBuilder();
          builderOne.setProductDetailsParamsList(singleParams);
          BillingFlowParams flowParm = builderOne.build();
          BillingClient billingClient = act.billingClient;
          // launchBillingFlow needs a live Activity to show the purchase screen, and act.self
          // supplies it.
          Activity activity = act.self;
          // launches the billing flow for the selected product
          billingClient.launchBillingFlow(activity, flowParm);
        }
      });
    }
  }

  /**
   * The raw ArrayList is read as ProductDetails when rows bind, so it must hold only that type.
   */
  public ProductAdapter(ArrayList list, UnlimitedprojoActivity activity) {
    this.products = list;
    this.activity = activity;
  }

  @Override
  public final int getItemCount() {
    return this.products.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProductViewHolder thisone = (ProductViewHolder) holder;
    ProductDetails product = this.products.get(position);
    thisone.typeView.setText(product.getName());
    thisone.priceView.setText(product.getDescription());
    // Every bound product must carry one-time offer details, because its formatted price is read
    // here without a null check.
    thisone.durationView.setText(product.getOneTimePurchaseOfferDetails().getFormattedPrice());
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the row keeps its layout parameters.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_item, parent, false);
    return new ProductViewHolder(inflate);
  }
}
