/*
 * Extends a web view activity from a library with an optional menu action that shows a QR code
 * dialog. getStartIntent packs the URL and a show-QR flag into an Intent. onCreateOptionsMenu
 * reads that flag to reveal the menu item. Selecting the item logs an analytics event and opens
 * DialogMember.
 */
package com.quataro.zaoshengbao.webview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.exhibition.DialogMember;

import moe.renbezo.baseutils.Init;

public class WebViewActivity extends moe.renbezo.webviewutils.WebViewActivity {

    /**
     * Key of the boolean extra that getStartIntent writes and onCreateOptionsMenu reads back.
     */
    public static final String SHOW_QRCODE = "SHOW_QRCODE";

    public static Intent getStartIntent(@NonNull String url, boolean showQR) {
        Intent intent = new Intent(Init.getApplication(), WebViewActivity.class);
        intent.putExtra(SHOW_QRCODE, showQR);
        intent.putExtra("URL_LOAD", url);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_web_view, menu);

        if (getIntent().getBooleanExtra(SHOW_QRCODE, false)) {
            // The item is only made visible here; a missing extra reads as false, so the item
            // keeps the visibility it has in the menu resource.
            menu.findItem(R.id.show_qr_code).setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_qr_code:
                Analytics.addEvent("点击二维码");
                DialogMember.show(this);
                break;
        }
        // Every item, the QR item included, still goes on to the parent handler.
        return super.onOptionsItemSelected(item);
    }
}
