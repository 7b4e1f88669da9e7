package com.quataro.zaoshengbao.manage;

import static org.junit.Assert.assertArrayEquals;

import com.quataro.zaoshengbao.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** ManageFragment is opened by nothing; its range label is checked through its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ManagePresenterTest {

    @Test
    public void rangeLabelCutsEachDateAfterItsOwnYear() {
        TestUtil.session("13600000041");
        Object[][] shown = new Object[1][];
        ManageFragmentContract.View view = (ManageFragmentContract.View) Proxy.newProxyInstance(
                ManageFragmentContract.View.class.getClassLoader(), new Class<?>[]{ManageFragmentContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setDate")) {
                        shown[0] = args;
                    }
                    return null;
                });
        new ManageFragmentPresenter(view).changeDate("999-12-31", "2024-01-05");
        TestUtil.idleUntil(() -> shown[0] != null, 10000);
        assertArrayEquals(new Object[]{"12-31", "01-05"}, shown[0]);
    }
}
