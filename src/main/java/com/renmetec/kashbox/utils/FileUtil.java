/*
 * Each key is also the file name under the app's files dir. saveObject Java-serializes one value
 * per key, replacing the previous file, and getObject reads it back. Both methods are static
 * synchronized, so reads and writes within this process never interleave. Both catch every
 * exception and only print it.
 */
package com.renmetec.kashbox.utils;

import android.content.Context;

import com.renmetec.kashbox.common.GeneralApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One serialized object per key, in a file of the app's private files dir.
 */
public class FileUtil {
    /**
     * Key names; callers in this code store JSON strings under them, such as the opened-offer set
     * under openedOffers.
     */
    public static final String installedOffer = "installed_offer";
    public static final String openedOffers = "opened_offers";
    public static final String beforeInstalls = "before_installs";
    public static final String alreadyInstalls = "already_installs";
    public static final String clickOffer = "click_offer";
    public static final String appNextClickOffers = "app_next_click_offers";

    private static File file(Context context, String key) {
        // A null context falls back to the application context, which reaches the same files dir.
        Context c = context != null ? context : GeneralApplication.getContext();
        return new File(c.getFilesDir(), key);
    }

    /** The stored object, or null when nothing was saved under the key. */
    public static synchronized Object getObject(Context context, String key) {
        File f = file(context, key);
        // A file that cannot be read or deserialized also yields null, after its stack trace is
        // printed.
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized void saveObject(Context context, String key, Object value) {
        // FileOutputStream replaces the previous content; the value must be Serializable, or
        // writeObject throws and the error is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
