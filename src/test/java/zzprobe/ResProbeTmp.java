package zzprobe;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import com.garrilio.accumulate.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResProbeTmp {
    @Test
    public void probe() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_KashBox);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field f : R.layout.class.getFields()) {
            System.out.println("== " + f.getName());
            System.out.flush();
            inflater.inflate(f.getInt(null), null, false);
        }
        for (Field f : R.drawable.class.getFields()) {
            System.out.println("== d " + f.getName());
            context.getDrawable(f.getInt(null));
        }
        for (Field f : R.mipmap.class.getFields()) context.getDrawable(f.getInt(null));
        System.out.println("== done");
    }
}
