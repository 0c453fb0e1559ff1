package com.tallerel.sdk.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cymevio.tallerel.R;
import com.tallerel.sdk.common.base.BaseTitleActivity;

public class WebPageActivity extends BaseTitleActivity<Void> {

    @Override
    protected int getLayoutResId() {
        return R.layout.xw_activity_game_web;
    }

    @Override
    public Void initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.tallerel_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
