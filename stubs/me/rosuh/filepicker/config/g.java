// Stand-in for AndroidFilePicker config.FilePickerManager (obfuscated g, INSTANCE a): opens the system document picker,
// copies the chosen files into the cache and hands the result code on to the caller's onActivityResult.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a headless fragment that runs the system document picker, copies each pick into the cache's
 * filepicker folder, and then calls the host activity's onActivityResult by reflection with the
 * caller's request code, so d() returns the paths of those copies. The library instead opens its
 * own file browser and returns the paths of the files on storage.
 */
public final class g {
    public static final g a = new g();

    private Activity activity;
    private final List<String> selected = new ArrayList<>();

    /** from(activity) */
    public g a(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** forResult(requestCode) */
    public void a(int requestCode) {
        selected.clear();
        PickFragment fragment = new PickFragment();
        fragment.requestCode = requestCode;
        activity.getFragmentManager().beginTransaction().add(fragment, "FilePicker").commitAllowingStateLoss();
    }

    /** obtainData(): local paths of the files picked last */
    public List<String> d() {
        return new ArrayList<>(selected);
    }

    /** Headless fragment that runs the system picker, stores the files and passes the result to the host activity. */
    public static class PickFragment extends Fragment {
        int requestCode = -1;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (requestCode < 0) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, 0x28a1);
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            Activity host = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                File dir = new File(host.getCacheDir(), "filepicker");
                dir.mkdirs();
                ContentResolver resolver = host.getContentResolver();
                for (Uri uri : uris) {
                    File file = new File(dir, name(resolver, uri));
                    try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        a.selected.add(file.getAbsolutePath());
                    } catch (Exception ex) {
                        Log.w("FilePicker", "cannot copy " + uri, ex);
                    }
                }
            }
            try {
                Method deliver = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                deliver.setAccessible(true);
                deliver.invoke(host, requestCode, resultCode, data);
            } catch (ReflectiveOperationException ex) {
                Log.w("FilePicker", "cannot deliver result", ex);
            }
        }

        private static String name(ContentResolver resolver, Uri uri) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
            } catch (RuntimeException ignored) {
                // fall back to the last path segment
            }
            String last = uri.getLastPathSegment();
            return last == null ? "file_" + System.currentTimeMillis() : last.replace('/', '_');
        }
    }
}
