/*
 * Robolectric test that checks every data-binding layout inflates to a binding under the app
 * theme. Through reflection, it asks the generated DataBinderMapper for the id behind each
 * R.layout name and checks that id against the R field. It then inflates the layout and collects
 * every failure, so one run reports all of them.
 */
package com.quataro.zaoshengbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout the binding mapper knows inflates into its binding under the app's theme. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        // setAccessible lets the method be invoked whatever its access modifier.
        getLayoutId.setAccessible(true);
        Object mapper = mapperClass.getDeclaredConstructor().newInstance();
        List<String> failed = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            // The key has the form "layout/NAME_0", e.g. "layout/view_empty_0"; a result of 0
            // means the layout has no binding, and it is skipped.
            int id = (int) getLayoutId.invoke(mapper, "layout/" + f.getName() + "_0");
            if (id == 0) {
                continue;
            }
            assertEquals(f.getName(), f.getInt(null), id);
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failed.add(f.getName() + ": no binding");
                }
            } catch (RuntimeException e) {
                // Catching here lets the loop go on to the remaining layouts instead of stopping
                // at the first one that fails.
                failed.add(f.getName() + ": " + e);
            }
        }
        // Without this lower bound, a lookup that matched no layout at all would leave failed
        // empty and the test would pass.
        assertTrue("no mapped layouts found", mapped > 60);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
