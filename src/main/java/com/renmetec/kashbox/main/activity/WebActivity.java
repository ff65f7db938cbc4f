package com.renmetec.kashbox.main.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilio.accumulate.R;

/**
 * The privacy policy, a page shipped in the app's assets. Closing returns to the caller.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/privacy.html");
        findViewById(R.id.web_close).setOnClickListener(v -> finish());
    }
}
