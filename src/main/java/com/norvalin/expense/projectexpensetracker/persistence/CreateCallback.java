package com.norvalin.expense.projectexpensetracker.persistence;

import android.content.Context;

import androidx.appcompat.widget.h2;

import java.util.concurrent.Executors;

import k2.p_2;

import p2.c_2;

public final class CreateCallback extends p_2.b_2 {
    public final Context context;

    public CreateCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void a(c_2 db) {
        Context context = this.context;
        // Runs the first-creation task on a background thread
        Executors.newSingleThreadScheduledExecutor().execute(new h2(3, context));
    }
}
