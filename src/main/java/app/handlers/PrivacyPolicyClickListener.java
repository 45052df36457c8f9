/*
 * Click listener that either opens the privacy policy in an external viewer from SettingsActivity
 * (action 0) or backs out of AddCategoryActivity (any other action). The owner is cast at click
 * time, so it must match the action's activity type.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalin.expense.projectexpensetracker.R;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.categories.AddCategoryActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context settingsActivity = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");

                // ACTION_VIEW with the URL from string resources hands the link to whichever app
                // handles it. startActivity throws ActivityNotFoundException if no app does.
                settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity.getString(R.string.privacy_policy_url))));
                return;

            default:
                ComponentActivity this$1 = (AddCategoryActivity) owner;
                int defaultValue = AddCategoryActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$1, "this$0");

                this$1.onBackPressed();
        }
    }

    public PrivacyPolicyClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
