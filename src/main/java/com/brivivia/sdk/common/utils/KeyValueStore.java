/*
 * Keeps each key as one file under kv_cache in the app's files dir. Strings are stored as UTF-8
 * bytes and Parcelables as marshalled Parcel bytes, both through the synchronized read/write pair,
 * so calls on the single instance do not interleave. Writing null deletes the key's file.
 */
package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A file cache of strings and Parcelables by key, under the app's files dir.
 */
public class KeyValueStore {

    /**
     * Made on the first getInstance; later calls ignore the context they pass.
     */
    private static KeyValueStore instance;

    private final File dir;

    private KeyValueStore(Context context) {
        // The application context is used, so no activity is held.
        dir = new File(context.getApplicationContext().getFilesDir(), "kv_cache");
    }

    public static synchronized KeyValueStore getInstance(Context context) {
        if (instance == null) {
            instance = new KeyValueStore(context);
        }
        return instance;
    }

    public String getString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void putString(String key, String value) {
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The stored Parcel, positioned at its start (recycle it when done), or null.
     */
    public Parcel getParcel(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        // The caller owns this Parcel and must recycle it.
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public void putParcelable(String key, Parcelable value) {
        if (value == null) {
            write(key, null);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    private synchronized byte[] read(String key) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        // The file length is read once and cast to int.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than asked; on an early end of file the rest of the
            // array stays zero.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized void write(String key, byte[] data) {
        File file = new File(dir, key);
        if (data == null) {
            file.delete();
            return;
        }
        // The directory must exist before the temp file is created in it.
        dir.mkdirs();
        File tmp = null;
        try {
            // The temp file sits in the same dir, so the rename stays within one filesystem.
            tmp = File.createTempFile("kv_", ".tmp", dir);
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(data);
                // Synced before the rename, so the key file holds either the old or the complete
                // new content.
                out.getFD().sync();
            }
            // A false from renameTo becomes an IOException so it shares the cleanup below.
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed");
            }
        } catch (IOException e) {
            // Errors are only printed; the caller is not told the write failed.
            e.printStackTrace();
            if (tmp != null) {
                tmp.delete();
            }
        }
    }
}
