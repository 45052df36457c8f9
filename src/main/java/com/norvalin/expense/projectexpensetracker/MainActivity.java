/*
 * Sets up the start screen by creating the two view models, filling the project list from
 * appViewModel's LiveData and wiring the add button and the menu. When the stored "is_subscribed"
 * flag is false or absent, it initializes Mobile Ads, loads a native ad through
 * NativeAdLoadedCallback and loads an interstitial with the same request.
 * AppPreferences.preferences must already be set, and MyApplication.onCreate does that before any
 * activity starts.
 */
package com.norvalin.expense.projectexpensetracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norvalin.expense.projectexpensetracker.ui.categories.CategoriesActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

import app.adapters.ProjectAdapter;
import app.billing.AppViewModel;
import app.billing.ExpenseViewModel;
import app.export.InterstitialLoadCallback;
import app.export.LineDividerDecoration;
import app.handlers.AdStateListener;
import app.handlers.NativeAdLoadedCallback;
import kotlin.jvm.internal.Ref;
import preferences.AppPreferences;

/**
 * The start screen: the project list, a button to add a project and a menu to Settings and
 * Categories. Non-subscribers get the native ad and a preloaded interstitial.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both view models are static, so each onCreate replaces the ones an earlier MainActivity
     * stored here, and ViewModelProvider(this) scopes them to this activity.
     */
    public static AppViewModel appViewModel;
    public static ExpenseViewModel expenseViewModel;
    /** The preloaded interstitial that ExpensesActivity shows on back; null when none is loaded. */
    public static InterstitialAd adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        expenseViewModel = new ViewModelProvider(this).get(ExpenseViewModel.class);

        ProjectAdapter adapter = new ProjectAdapter(this);
        RecyclerView list = findViewById(R.id.project_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addItemDecoration(new LineDividerDecoration(this));
        // Each emission replaces the adapter's whole list and redraws every row, because
        // notifyDataSetChanged reports no per-row changes.
        appViewModel.getProjects().observe(this, projects -> {
            adapter.setProjects(projects);
            adapter.notifyDataSetChanged();
        });
        // Only the add button gets this activity as its listener, which is why onClick does not
        // check the view.
        findViewById(R.id.fab_add_project).setOnClickListener(this);

        // A missing key reads as false, so a fresh install gets ads until the flag is stored as
        // true.
        if (!AppPreferences.preferences.getBoolean("is_subscribed", false)) {
            MobileAds.initialize(this, new AdStateListener());
            // One request object serves both the native ad and the interstitial.
            AdRequest request = new AdRequest.Builder().build();
            new AdLoader.Builder(this, getString(R.string.admob_native))
                    .forNativeAd(new NativeAdLoadedCallback(new ColorDrawable(Color.WHITE), this))
                    .build()
                    .loadAd(request);
            InterstitialAd.load(this, getString(R.string.admob_interstitial), request,
                    new InterstitialLoadCallback(new Ref.ObjectRef<>()));
        }
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, AddProjectActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A handled item returns true to consume the selection, and any other id goes to the
        // superclass.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_categories) {
            startActivity(new Intent(this, CategoriesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
