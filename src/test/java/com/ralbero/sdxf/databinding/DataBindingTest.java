package com.ralbero.sdxf.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.Button;

import com.ralbero.sdxf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Layouts go through DataBindingUtil to their binding class as the screens use it; a layout with
 * no binding gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void screenLayoutGetsItsBindingWithViewsFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);

        assertTrue(binding.login instanceof Button);
        assertSame(binding.login, activity.findViewById(R.id.login));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void layoutWithoutBindingGivesNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_splash, null, false));
    }
}
