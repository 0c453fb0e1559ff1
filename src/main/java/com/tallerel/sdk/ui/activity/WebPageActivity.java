/*
 * Titled web screen: it loads the url extra under the title extra and checks each navigation for a
 * pay_result query parameter. A URL without the parameter loads normally. A URL with it ends the
 * screen with RESULT_OK for "1" and RESULT_FIRST_USER for any other value. Because back gives the
 * default RESULT_CANCELED, the caller can tell a failed payment from one that was left.
 */
package com.tallerel.sdk.ui.activity;

import android.net.Uri;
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
        // No presenter is used; Void leaves null as the only possible value.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.tallerel_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A pay page that is done goes to a return URL whose query holds pay_result (1 paid, else failed).
                String payResult = Uri.parse(url).getQueryParameter("pay_result");
                if (payResult == null) {
                    // false lets the WebView load the URL itself.
                    return false;
                }
                // A present but empty value, as in pay_result=, is not null, so it also ends the
                // screen, with RESULT_FIRST_USER.
                setResult("1".equals(payResult) ? RESULT_OK : RESULT_FIRST_USER);
                finish();
                // true stops the WebView from loading the return URL.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
