/*
 * Reaches the purchase screen the way a non-subscriber does: from Settings, by choosing the PDF
 * export of all projects. It then checks that the product and its price are listed, and that
 * clicking the product or the button leaves the is_subscribed flag false. It also checks that a
 * pending test purchase is acknowledged when the screen resumes. openPurchaseScreen builds the
 * screen from the intent that Settings started and waits until the product list has loaded.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.rows;
import static com.norvalin.expense.projectexpensetracker.Screens.settle;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest extends AppTest {
    /** A non-subscriber's PDF export in Settings opens the purchase screen; it waits for the products. */
    private ActivityController<UnlimitedprojoActivity> openPurchaseScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Screens.next(main, SettingsActivity.class);
        settings.findViewById(R.id.download_all_pdf).performClick();
        // The shadow records the started intent without launching anything, so the purchase screen
        // is built from it here.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ActivityController<UnlimitedprojoActivity> screen = Robolectric.buildActivity(UnlimitedprojoActivity.class, intent).setup();
        waitUntil(() -> !screen.get().productList.isEmpty());
        return screen;
    }

    @Test
    public void theProductIsListedAndBuyingItEndsUnpaid() {
        UnlimitedprojoActivity screen = openPurchaseScreen().get();
        assertEquals(1, screen.productList.size());
        // The list's element type isn't declared, so the entry is cast to ProductDetails.
        ProductDetails product = (ProductDetails) screen.productList.get(0);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains(product.getName()));
        assertTrue(shown.get(0).contains(product.getOneTimePurchaseOfferDetails().getFormattedPrice()));

        // Clicking the row, and then the button below, must each leave the flag unset.
        list.getChildAt(0).performClick();
        settle();
        assertFalse(AppPreferences.preferences.getBoolean("is_subscribed", false));

        screen.findViewById(R.id.fab).performClick();
        settle();
        assertFalse(AppPreferences.preferences.getBoolean("is_subscribed", false));
    }

    @Test
    public void anUnacknowledgedPurchaseIsAcknowledgedWhenTheScreenResumes() {
        // The purchase is registered before the screen opens, so the screen finds it
        // unacknowledged.
        Purchase purchase = BillingClient.addTestPurchase("lifetime_600_subscription");
        ActivityController<UnlimitedprojoActivity> screen = openPurchaseScreen();
        // Pausing and then resuming runs the resume path, which acknowledges the purchase. Even
        // after that, the flag stays false.
        screen.pause().resume();
        waitUntil(purchase::isAcknowledged);
        assertFalse(AppPreferences.preferences.getBoolean("is_subscribed", false));
    }
}
