/*
 * Shows the stored bill batches in a vertical list.
 */
package com.norvonix.spicetabbyod;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norvonix.database.DBTransactions;
import com.norvonix.fragment.adapter.BatchHistoryAdapter;

/**
 * The bills paid so far, newest first.
 */
public class PaymentHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are read once, on the main thread, when the activity is created; bills paid
        // while it stays open do not appear until it is reopened.
        recyclerView.setAdapter(new BatchHistoryAdapter(this, new DBTransactions(this).getBatchHistorydata()));
    }
}
