/*
 * Shows the expenses of one category within the current project, with a running total and, for
 * users without a subscription, a banner ad. onCreate reads the category from the launching intent
 * and the project id from AppPreferences, then sets up the toolbar title and the list. It then
 * observes the DAO's LiveData for that project and category. Each emitted list reaches
 * TotalCalculator through FunctionObserver, which fills the adapter and rewrites the total text.
 * AppPreferences.preferences must already be set before this activity starts, because both the
 * subscription check and the project lookup read it.
 */
package com.norvalin.expense.projectexpensetracker.ui.stats;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExpenseAdapter;
import app.billing.ExpenseViewModel;
import app.data.ExpenseDao;
import preferences.AppPreferences;
import app.ads.render.ExpenseRepository;
import app.export.LineDividerDecoration;

import com.norvalin.expense.projectexpensetracker.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class ExpenseCategoryActivity extends AppCompatActivity {
    /**
     * Static, so it is replaced on every onCreate and stays reachable from other classes through
     * the last created instance.
     */
    public static ExpenseViewModel expenseViewModel;
    public LinearLayout bannerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_category);
        View bannerView = findViewById(R.id.banner_container);
        Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.banner_container)");
        LinearLayout linearLayout = (LinearLayout) bannerView;
        this.bannerContainer = linearLayout;
        SharedPreferences preferences = AppPreferences.preferences;
        Boolean bool = preferences != null ? Boolean.valueOf(preferences.getBoolean("is_subscribed", false)) : null;
        // If AppPreferences.preferences is null, bool is null and this check throws
        // NullPointerException, so the activity cannot start without stored preferences.
        Intrinsics.checkNotNull(bool);
        // Banner ads are only shown to users without a subscription
        if (!bool.booleanValue()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String string = getString(R.string.admob_banner);
            Intrinsics.checkNotNullExpressionValue(string, "if (BuildConfig.BUILD_TY…mob_banner)\n            }");
            adView.setAdUnitId(string);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
            ViewGroup viewGroup = this.bannerContainer;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("banner_container");
                throw null;
            }
            viewGroup.addView(adView);
        }
        expenseViewModel = new ViewModelProvider(this).get(ExpenseViewModel.class);
        // May be null when the intent has no "category" extra; that case is handled after the
        // views are set up.
        String category = getIntent().getStringExtra("category");
        SharedPreferences projectPreferences = AppPreferences.preferences;
        // Stored as a string, with "0" used when no project id has been saved; it is parsed to an
        // int further down.
        String projectId = projectPreferences != null ? projectPreferences.getString("project_id", "0") : null;
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // For a category "Food" the title becomes "Food Expenses".
            actionBar.setTitle(category + " Expenses");
        }
        ExpenseAdapter expenseAdapter = new ExpenseAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.expense_recycler);
        recyclerView.setAdapter(expenseAdapter);
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        // The IntRef is shared with the calculator and holds the sum between LiveData emissions.
        TotalCalculator totalCalculator = new TotalCalculator(expenseAdapter, new Ref.IntRef(), (TextView) findViewById(R.id.total));
        // Without a category or project id nothing is observed, so the list stays empty and the
        // total view keeps its layout text.
        if (category == null || projectId == null) {
            return;
        }
        ExpenseViewModel viewModel = expenseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expenseViewModel");
            throw null;
        }
        // A stored id that is not a decimal integer throws NumberFormatException here.
        int parsedProjectId = Integer.parseInt(projectId);
        // The LiveData is observed with this activity as lifecycle owner, so its observer is
        // removed when the activity is destroyed.
        ExpenseRepository expenseRepository = viewModel.repository;
        expenseRepository.getClass();
        ((ExpenseDao) expenseRepository.expenseDao).getTotalByProjectAndCategory(parsedProjectId, category).observe(this, new FunctionObserver(totalCalculator));
    }
}
