/*
 * Hosts one WebView page with JavaScript enabled, and its action bar gets an up arrow that simply
 * finishes the activity.
 */
package moe.renbezo.webviewutils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quataro.zaoshengbao.R;

/**
 * 用 WebView 打开 Intent 中 "URL_LOAD" 的地址，标题栏显示网页标题
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String URL_LOAD = "URL_LOAD";

    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ActionBar actionBar = getSupportActionBar();
        // The bar is null under a theme that has none, so the up arrow is set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the activity title, so the bar follows
                // navigation inside the page.
                setTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(URL_LOAD));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the previous screen instead of stepping back through the
            // WebView's history.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
