/*
 * Lists the coin records that MethodUtil returns in a vertical RecyclerView drawn by
 * TokenRecordAdapter. The list is read once in onCreate, so records added while the screen stays
 * open appear only when it is opened again.
 */
package com.renmetec.kashbox.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.reward.adapter.TokenRecordAdapter;

/**
 * The coin records: rewards, the newcomer gift and withdrawals.
 */
public class TokenRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_record);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new TokenRecordAdapter(this, MethodUtil.INSTANCE.getTokenRecords()));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
