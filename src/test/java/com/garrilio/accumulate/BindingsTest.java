package com.garrilio.accumulate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.garrilio.accumulate.databinding.DialogLoadingBinding;
import java.io.File;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every view binding inflates its layout from the built resource table, with the checked-in ids. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesWithTheCheckedInIds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_KashBox);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File("src/main/java/com/garrilio/accumulate/databinding");
        String[] names = dir.list();
        assertEquals(44, names.length);
        for (String name : names) {
            Class<?> type = Class.forName("com.garrilio.accumulate.databinding." + name.replace(".java", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            // bind() throws when a view is missing or of another class.
            inflate.invoke(null, inflater);
        }
        // The checked-in value of R.id.tvActionHint names the same view in the table.
        DialogLoadingBinding loading = DialogLoadingBinding.inflate(inflater);
        View hint = loading.getRoot().findViewById(2131231451);
        assertSame(loading.tvActionHint, hint);
    }
}
