/*
 * Hosts four bottom-navigation tabs, each with its root in its own container so that pages pushed
 * on a tab stay with it. The navigation listener maps each menu item to an index for selectTab,
 * which in one transaction detaches the current container's fragment and attaches the target's, or
 * adds it the first time. mCurrentTab is saved across recreation. The activity also exposes
 * hideBottomBar and showBottomBar to BaseFragment, toggles the faq menu item, and launches an
 * external QR scanner whose result either opens a web page or is shown as text.
 */
package com.quataro.zaoshengbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import com.quataro.zaoshengbao.clue.ClueTabFragment;
import com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment;
import com.quataro.zaoshengbao.known.KnownMainFragment;
import com.quataro.zaoshengbao.userCenter.UserCenterFragment;
import com.quataro.zaoshengbao.utils.IntentUtils;
import com.quataro.zaoshengbao.webview.WebViewActivity;

/**
 * 首页：底部四个标签，每个标签在自己的容器里，子页面用 replaceFragment 压在同一容器上。
 * Switching tabs detaches the shown tab and attaches (or first adds) the other one.
 */
public class MainActivity extends BaseActivity {
    private static final String CURRENT_TAB = "CURRENT_TAB";
    /**
     * Indexed by tab number 0 to 3, in the same order as the navigation listener and newTabRoot.
     */
    private static final int[] CONTAINERS = new int[]{
            R.id.container_clue,
            R.id.container_exhibition,
            R.id.container_known,
            R.id.container_user_center
    };

    private BottomNavigationView mBottomBar;
    /**
     * -1 means no tab is shown yet, so the first selectTab skips the detach step.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mBottomBar = findViewById(R.id.bottom_bar);
        mBottomBar.inflateMenu(R.menu.activity_main_bottom);
        mBottomBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        mBottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_clue:
                        selectTab(0);
                        break;
                    case R.id.nav_exhibition:
                        selectTab(1);
                        break;
                    case R.id.nav_known:
                        selectTab(2);
                        break;
                    case R.id.nav_user_center:
                        selectTab(3);
                        break;
                }
                // Returning true for every item, including unknown ids, keeps the tapped item
                // shown as selected.
                return true;
            }
        });

        // Only a fresh start selects tab 0; after recreation the FragmentManager restores the
        // fragments itself, and only the index is read back.
        if (savedInstanceState == null) {
            selectTab(0);
            // 点击广告进入时打开广告页
            if (getIntent().getBooleanExtra("SHOW_AD", false)) {
                startActivity(WebViewActivity.getStartIntent(getIntent().getStringExtra("AD_URL"), false));
            }
        } else {
            mCurrentTab = savedInstanceState.getInt(CURRENT_TAB);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB, mCurrentTab);
    }

    private void selectTab(int index) {
        // Reselecting the shown tab does nothing, so the pages pushed on it are left as they are.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mCurrentTab >= 0) {
            Fragment current = fm.findFragmentById(CONTAINERS[mCurrentTab]);
            if (current != null) {
                // Detach destroys the view but keeps the fragment in the manager, so a later
                // attach rebuilds the view and BaseFragment.ViewFound then sees viewExisted as
                // true.
                transaction.detach(current);
            }
        }
        Fragment target = fm.findFragmentById(CONTAINERS[index]);
        if (target == null) {
            // On the first visit the container is empty, so a new root is created; for example,
            // tapping nav_known the first time adds KnownMainFragment to container_known.
            transaction.add(CONTAINERS[index], newTabRoot(index));
        } else {
            transaction.attach(target);
        }
        transaction.commit();
        // Updated right after commit, although commit runs asynchronously, so the index rather
        // than the transaction's progress guards against reselection.
        mCurrentTab = index;
    }

    private Fragment newTabRoot(int index) {
        switch (index) {
            case 1:
                return ExhibitionMainFragment.getNewInstance();
            case 2:
                return KnownMainFragment.getNewInstance();
            case 3:
                return UserCenterFragment.getNewInstance();
            // Index 0, and any index outside 1 to 3, gives the clue tab.
            default:
                return ClueTabFragment.getNewInstance();
        }
    }

    public void hideBottomBar() {
        mBottomBar.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        mBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * The faq item belongs to the exhibition tab root (ExhibitionMainFragment handles it) and is
     * shown only while that fragment is in place.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Fragment exhibition = getSupportFragmentManager().findFragmentById(R.id.container_exhibition);
        // findFragmentById reports the container's current fragment, so a page pushed over the
        // exhibition root also hides the item.
        menu.findItem(R.id.faq).setVisible(exhibition instanceof ExhibitionMainFragment && exhibition.isAdded());
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 使用 ZXing 扫描二维码
     */
    public void toScanQrCode() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        // resolveActivity is null when no installed app handles the SCAN action; starting it
        // anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, IntentUtils.MAIN_SCAN_QR_CODE_USING_ZXAPP);
        } else {
            showMessage(R.string.app_not_found);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == IntentUtils.MAIN_SCAN_QR_CODE_USING_ZXAPP && resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("SCAN_RESULT");
            // 扫到网址就打开，否则显示内容
            if (URLUtil.isNetworkUrl(content)) {
                startActivity(WebViewActivity.getStartIntent(content, false));
            } else {
                showMessage(content);
            }
        }
    }
}
