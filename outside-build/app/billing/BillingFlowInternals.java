// Play Billing library internals that the optimiser inlined into ProductAdapter's row click, moved
// here unchanged: the checks of ProductDetailsParams.Builder.build() and the body of
// BillingClient.launchBillingFlow. The row click now calls the public builders and
// launchBillingFlow in their place. Kept out of the build, like the other library internals.
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import app.protocol.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.core.a0_2;
import app.core.b0_2;
import app.core.l0_2;
import app.core.t_2;
import app.core.y;

/**
 * Holds no state: both methods read only fields of the builder, the client and the flow params
 * passed in, and every outcome leaves through calls on the client's n and E.
 */
final class BillingFlowInternals {
  /** ProductDetailsParams.Builder.build(). */
  static m3.h_2.b_2 buildProductDetailsParams(m3.h_2.b_2.a_2 builder) {
    // Both checks run before paramList is built, so an incomplete params object is never
    // constructed.
    if (builder.a == null) {
      // The product check comes first, so a builder missing both a and b fails with the
      // ProductDetails message, not the offerToken one.
      throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
    }
    // b is needed only when a.j is non-null; with a.j null a null b passes here, and b is the
    // value launchBillingFlow later copies into the offer-token list.
    if (builder.a.j != null && builder.b == null) {
      throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
    }
    // The constructor takes the whole builder, so it reads a and b only after both checks have
    // passed.
    m3.h_2.b_2 paramList = new m3.h_2.b_2(builder);
    return paramList;
  }

  /** BillingClient.launchBillingFlow(activity, flowParm). */
  static void launchBillingFlow(m3.e_2 billingClient, Activity activity, m3.h_2 flowParm) {
    // This first failure reports 12 to n only and never calls E. Every later failure passes
    // y.b(code, 2, result) to n, gives the same result to E and returns. In check order the later
    // codes are 2, 9, 18, 19, 20, 21 and 25, then 23, 78 or 80 for a non-zero response, and 4 or 5
    // for exceptions. Only the startActivity path leaves without calling E.
    if (billingClient.l == null || billingClient.l.b == null) {
      ((b0_2) billingClient.n).a(y.b(12, 2, a0_2.q));
      return;
    } else if (!billingClient.B()) {
      // This result, a0_2.j, is also used for a null future and in the generic exception catch;
      // only the event code (2, 25 or 5) tells those cases apart.
      m3.i_2 disconnected = a0_2.j;
      ((b0_2) billingClient.n).a(y.b(2, 2, disconnected));
      billingClient.E(disconnected);
      return;
    } else {
      // Only the first entry of each list is read for the request's product id and type. An
      // empty params list would throw when reading firstProduct, so it is non-empty past
      // that point.
      ArrayList skuList = new ArrayList();
      // addAll copies f's entries, so the checks and loops below work on a list that later changes
      // to f cannot reach.
      skuList.addAll(flowParm.f);
      d6.g_2 paramsList = flowParm.e;
      Iterator skuIterator = skuList.iterator();
      Object firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
      d6.e_2 itr = (d6.e_2) paramsList.iterator();
      Object firstParams = itr.hasNext() ? itr.next() : null;
      SkuDetails skuDetails = (SkuDetails) firstSku;
      m3.h_2.b_2 productDetailsParams = (m3.h_2.b_2) firstParams;
      if (skuDetails != null) {
        skuDetails.getClass();
        throw null;
      }
      m3.j_2 firstProduct = productDetailsParams.a;
      String productId = firstProduct.c;
      String productType = firstProduct.d;
      // Type "subs" requires q. Otherwise it fails with event 9.
      if (productType.equals("subs") && !billingClient.q) {
        // Example: a first product of type "subs" with q false gives event 9 and result a0_2.l.
        // Any other type skips the q test, and only the first product's type is tested, so a later
        // "subs" entry is never checked.
        u_2.e("BillingClient", "Current client doesn't support subscriptions.");
        ((b0_2) billingClient.n).a(y.b(9, 2, a0_2.l));
        billingClient.E(a0_2.l);
        return;
      } else {
        boolean extraParams;
        // Any account id, profile id, update field or flag counts as an extra param. All of
        // these require s.
        if (flowParm.b != null || flowParm.c != null || flowParm.d.b != null || flowParm.d.c != 0 || flowParm.d.d != 0 || flowParm.a || flowParm.g) {
          // Example: g alone, with no ids and zero in d's c and d, is enough to make this true.
          extraParams = true;
        } else {
          extraParams = false;
        }

        boolean multiItem;
        int eventCode;
        m3.i_2 failure;
        // The extra-params test runs before the multi-item and params tests, so a request that
        // would fail several of them reports 18.
        if (extraParams && !billingClient.s) {
          u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
          eventCode = 18;
          failure = a0_2.f;
          ((b0_2) billingClient.n).a(y.b(eventCode, 2, failure));
          billingClient.E(failure);
          return;
        } else {
          // Only f's size counts; several entries in e never make multiItem true, so w is not
          // consulted for them.
          if (skuList.size() > 1) {
            multiItem = true;
          } else {
            multiItem = false;
          }

          if (multiItem && !billingClient.w) {
            u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
            eventCode = 19;
            failure = a0_2.m;
            ((b0_2) billingClient.n).a(y.b(eventCode, 2, failure));
            billingClient.E(failure);
            return;
          } else {
            // A non-empty params list requires x. Otherwise it fails with event 20.
            if (!paramsList.isEmpty()) {
              // Past firstProduct e is never empty, so the outer test always holds and x is
              // required for every request that gets this far.
              if (!billingClient.x) {
                u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                ((b0_2) billingClient.n).a(y.b(20, 2, a0_2.o));
                billingClient.E(a0_2.o);
                return;
              }
            }

            int fallbackCode;
            Callable callable;
            // With s, a full extras bundle goes to t_2, and 78 is reported if no bundle
            // comes back. Without s, l0_2 gets only the id and type, with fallback code 80.
            if (billingClient.s) {
              // t is read twice: here for the enablePendingPurchases flag and again when choosing
              // request version 9 or 6.
              boolean pendingPurchases = billingClient.t;
              boolean alternativeBilling = billingClient.B;
              String libraryVersion = billingClient.j;
              Bundle extras = new Bundle();
              // The library version from j is written unconditionally, so every t_2 request
              // carries at least this key.
              extras.putString("playBillingLibraryVersion", libraryVersion);
              m3.h_2.c_2 updateParams = flowParm.d;
              // d takes precedence over c for "prorationMode". c is used only when d is 0,
              // and nothing is written when both are 0.
              if (updateParams.d != 0) {
                extras.putInt("prorationMode", updateParams.d);
              } else if (updateParams.c != 0) {
                extras.putInt("prorationMode", updateParams.c);
              }

              // TextUtils.isEmpty treats null and "" alike, so empty ids are never sent.
              if (!TextUtils.isEmpty(flowParm.b)) {
                extras.putString("accountId", flowParm.b);
              }

              if (!TextUtils.isEmpty(flowParm.c)) {
                extras.putString("obfuscatedProfileId", flowParm.c);
              }

              // Only a true g writes the flag; false leaves the key absent rather than writing
              // false. The pending-purchase and alternative-billing flags below follow the same
              // rule.
              if (flowParm.g) {
                extras.putBoolean("isOfferPersonalizedByDeveloper", true);
              }

              if (!TextUtils.isEmpty((CharSequence) null)) {
                extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
              }

              if (!TextUtils.isEmpty(flowParm.d.a)) {
                extras.putString("oldSkuPurchaseToken", flowParm.d.a);
              }

              if (!TextUtils.isEmpty((CharSequence) null)) {
                extras.putString("oldSkuPurchaseId", (String) null);
              }

              if (!TextUtils.isEmpty(flowParm.d.b)) {
                extras.putString("originalExternalTransactionId", flowParm.d.b);
              }

              if (!TextUtils.isEmpty((CharSequence) null)) {
                extras.putString("paymentsPurchaseParams", (String) null);
              }

              if (pendingPurchases) {
                extras.putBoolean("enablePendingPurchases", true);
              }

              if (alternativeBilling) {
                extras.putBoolean("enableAlternativeBilling", true);
              }

              // f wins over e: the params branch below runs only when the sku copy is empty.
              if (!skuList.isEmpty()) {
                ArrayList<String> skuTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator skuIter = skuList.iterator();
                if (skuIter.hasNext()) {
                  ((SkuDetails) skuIter.next()).getClass();
                  throw null;
                }

                if (!skuTokens.isEmpty()) {
                  extras.putStringArrayList("skuDetailsTokens", skuTokens);
                }

                if (skuList.size() > 1) {
                  ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                  ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                  if (1 < skuList.size()) {
                    ((SkuDetails) skuList.get(1)).getClass();
                    throw null;
                  }

                  extras.putStringArrayList("additionalSkus", additionalSkus);
                  extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
              } else {
                // Capacity is size - 1 because entry 0 is sent as productId, not as an
                // additional sku. paramsList is non-empty here, so the capacity is at least
                // 0.
                ArrayList<String> additionalSkus = new ArrayList<>(paramsList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(paramsList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                // Offer tokens get exactly one entry per params entry, while the sku-token and
                // doc-id lists can end up shorter or empty.
                ArrayList<String> offerTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();

                // Every entry adds an offer token, even a null one. Sku tokens and doc ids
                // are added only when non-empty. Example: three entries give 3 offer tokens
                // and 2 additional skus, with types in the same order.
                for (int index = 0; index < paramsList.size(); ++index) {
                  m3.h_2.b_2 params = (m3.h_2.b_2) paramsList.get(index);
                  m3.j_2 details = params.a;
                  // h is tested with String.isEmpty, so it must be non-null, while i below goes
                  // through TextUtils and may be null.
                  if (!details.h.isEmpty()) {
                    skuDetailsTokens.add(details.h);
                  }

                  offerTokens.add(params.b);
                  if (!TextUtils.isEmpty(details.i)) {
                    serializedDocIds.add(details.i);
                  }

                  // Example: e of [A, B, C] sends A's id and type as productId and productType,
                  // and adds B then C here, ids and types paired by index.
                  if (index > 0) {
                    additionalSkus.add(((m3.h_2.b_2) paramsList.get(index)).a.c);
                    additionalSkuTypes.add(((m3.h_2.b_2) paramsList.get(index)).a.d);
                  }
                }

                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                // Unlike the offer-token list, empty sku-token, doc-id and additional-sku lists
                // are left out of extras, so their keys are absent rather than empty.
                if (!skuDetailsTokens.isEmpty()) {
                  extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }

                if (!serializedDocIds.isEmpty()) {
                  extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }

                if (!additionalSkus.isEmpty()) {
                  // The two lists are always written together and have equal length, since the
                  // loop adds to both at once.
                  extras.putStringArrayList("additionalSkus", additionalSkus);
                  extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
              }

              // The params branch always writes the offer-token list, so that path requires
              // u. Otherwise it fails with event 21.
              if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.u) {
                eventCode = 21;
                failure = a0_2.n;
                ((b0_2) billingClient.n).a(y.b(eventCode, 2, failure));
                billingClient.E(failure);
                return;
              }

              if (skuDetails != null) {
                skuDetails.getClass();
                throw null;
              }

              boolean hasPackageName;
              // A non-empty "packageName" in the product's JSON is forwarded and makes
              // request version 15 possible below.
              if (productDetailsParams != null && !TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))) {
                // optString is called again for the value; the test above already showed it is
                // non-empty.
                extras.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"));
                hasPackageName = true;
              } else {
                hasPackageName = false;
              }

              if (!TextUtils.isEmpty((CharSequence) null)) {
                extras.putString("accountName", (String) null);
              }

              // A proxy package named in the launching activity's intent is forwarded. If
              // its version lookup fails, "package not found" is recorded and the flow
              // continues.
              Intent intent = activity.getIntent();
              // A null intent only skips the proxy extras; the request goes on without them.
              if (intent == null) {
                u_2.e("BillingClient", "Activity's intent is null.");
              } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String proxy = intent.getStringExtra("PROXY_PACKAGE");
                extras.putString("proxyPackage", proxy);

                try {
                  // The version lookup goes through m's package manager, not the activity's.
                  String version = billingClient.m.getPackageManager().getPackageInfo(proxy, 0).versionName;
                  extras.putString("proxyPackageVersion", version);
                } catch (PackageManager.NameNotFoundException e) {
                  extras.putString("proxyPackageVersion", "package not found");
                }
              }

              int requestVersion;
              // Version priority: 17 when x is set and params exist, then 15 when v is set
              // and a package name was added, else 9 or 6 by t. Example: x false, v true,
              // package name present gives 15.
              if (billingClient.x && !paramsList.isEmpty()) {
                requestVersion = 17;
              } else if (billingClient.v && hasPackageName) {
                requestVersion = 15;
              } else {
                requestVersion = billingClient.t ? 9 : 6;
              }

              fallbackCode = 78;
              // Example: s true, x true and a non-empty e give request version 17, a t_2 callable
              // and fallback code 78.
              callable = new t_2(billingClient, requestVersion, productId, productType, flowParm, extras);
            } else {
              fallbackCode = 80;
              // Without s none of the extras, request-version or proxy steps run.
              callable = new l0_2(billingClient, productId, productType, 0);
            }

            // The same 5000 ms bound is passed to H and to future.get. A null future is
            // reported as event 25.
            Future future = billingClient.H(callable, 5000L, null, billingClient.k);
            m3.i_2 result;
            Bundle bundle;
            try {
              if (future == null) {
                result = a0_2.j;
                ((b0_2) billingClient.n).a(y.b(25, 2, result));
                billingClient.E(result);
                return;
              }

              // get blocks the calling thread for up to 5000 ms and then throws TimeoutException,
              // handled below as event 4. ExecutionException and InterruptedException from get
              // fall to the generic catch as event 5.
              bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
              // bundle may be null here, which the defCode choice below allows for; responseCode
              // and debugMessage come from u_2.a and u_2.c of that bundle.
              int responseCode = u_2.a(bundle, "BillingClient");
              String debugMessage = u_2.c(bundle, "BillingClient");
              // A non-zero response logs event 23 when a bundle came back. Otherwise it logs
              // fallbackCode (78 or 80).
              if (responseCode != 0) {
                u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                result = a0_2.a(responseCode, debugMessage);
                int defCode;
                // Example: code 7 with a bundle reports 23; code 7 with a null bundle on the l0_2
                // path reports 80.
                if (bundle != null) {
                  defCode = 23;
                } else {
                  defCode = fallbackCode;
                }

                ((b0_2) billingClient.n).a(y.b(defCode, 2, result));
                billingClient.E(result);
                return;
              }
              // The "BUY_INTENT" PendingIntent is handed to ProxyBillingActivity, which is
              // started from the host activity.
              Intent intentOne = new Intent(activity, ProxyBillingActivity.class);
              PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
              intentOne.putExtra("BUY_INTENT", pendingIntent);
              // The proxy screen is started from the activity passed in, so it opens in that
              // activity's task; nothing here waits for its result.
              activity.startActivity(intentOne);
            } catch (TimeoutException | CancellationException e) {
              // get throws CancellationException when the future was cancelled; both that and a
              // timeout count as event 4 with a0_2.k.
              u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
              ((b0_2) billingClient.n).a(y.b(4, 2, a0_2.k));
              billingClient.E(a0_2.k);
              return;
            } catch (Exception e) {
              // Any other exception, including one thrown while building the proxy intent, ends as
              // event 5 with a0_2.j.
              u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
              ((b0_2) billingClient.n).a(y.b(5, 2, a0_2.j));
              billingClient.E(a0_2.j);
              return;
            }

            result = a0_2.a;
            return;
          }
        }
      }
    }
  }
}
