// Stand-in for RxPaparazzo (obfuscated a_2): single-image camera / gallery pick as an rxjava2 Observable of the result.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class a_2 {
    static Application app;

    /** register(Application) */
    public static void a(Application application) {
        app = application;
    }

    /** single(activity) */
    public static c a(Activity activity) {
        return new c(activity);
    }

    /** SingleSelectionBuilder */
    public static final class c {
        final Activity activity;
        boolean internalStorage;
        boolean documentPicker;

        c(Activity activity) {
            this.activity = activity;
        }

        /** option useInternalStorage(): files go to the app's private files dir */
        public c c() {
            internalStorage = true;
            return this;
        }

        /** option useDocumentPicker(): the gallery uses ACTION_OPEN_DOCUMENT */
        public c d() {
            documentPicker = true;
            return this;
        }

        /** usingGallery() */
        public Observable<com.miguelbcr.ui.rx_paparazzo2.entities.c> e() {
            return launch(false);
        }

        /** usingCamera() */
        public Observable<com.miguelbcr.ui.rx_paparazzo2.entities.c> f() {
            return launch(true);
        }

        /**
         * No permission is requested before the camera or picker opens. RxPaparazzo asks for
         * camera and storage permissions first, and answers with a denied-permission result code
         * when they are refused.
         */
        private Observable<com.miguelbcr.ui.rx_paparazzo2.entities.c> launch(final boolean camera) {
            return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
                PickFragment fragment = new PickFragment();
                fragment.builder = this;
                fragment.camera = camera;
                fragment.emitter = emitter;
                activity.getFragmentManager().beginTransaction().add(fragment, "RxPaparazzo").commitAllowingStateLoss();
            }));
        }

        File newFile(String name) {
            Context ctx = app != null ? app : activity.getApplicationContext();
            File base = internalStorage ? ctx.getFilesDir() : ctx.getExternalFilesDir(null);
            File dir = new File(base != null ? base : ctx.getFilesDir(), "RxPaparazzo");
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    /** Headless fragment that starts the system camera or picker and turns its answer into a local file. */
    public static class PickFragment extends Fragment {
        c builder;
        boolean camera;
        ObservableEmitter<com.miguelbcr.ui.rx_paparazzo2.entities.c> emitter;
        private Uri output;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    output = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                } catch (RuntimeException ex) {
                    output = null;
                }
                if (output != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            } else {
                intent = new Intent(builder.documentPicker ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            }
            startActivityForResult(intent, 0x3a9);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ContentResolver resolver = getActivity().getContentResolver();
            try {
                FileData fileData = null;
                if (resultCode == Activity.RESULT_OK) {
                    Uri source = output != null ? output : data == null ? null : data.getData();
                    File file = builder.newFile(camera ? "IMG_" + System.currentTimeMillis() + ".jpg" : name(resolver, source));
                    boolean copied = false;
                    if (source != null) {
                        try (InputStream in = resolver.openInputStream(source); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                            copied = file.length() > 0;
                        } catch (Exception ex) {
                            // falls back to the thumbnail below
                        }
                    }
                    if (!copied) {
                        Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                        if (!(thumb instanceof Bitmap)) throw new IllegalStateException("no image returned");
                        try (OutputStream out = new FileOutputStream(file)) {
                            ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, out);
                        }
                    }
                    fileData = new FileData(file);
                }
                emitter.onNext(new com.miguelbcr.ui.rx_paparazzo2.entities.c(resultCode, fileData));
                emitter.onComplete();
            } catch (Exception ex) {
                emitter.onError(ex);
            } finally {
                if (output != null) {
                    try {
                        resolver.delete(output, null, null);
                    } catch (RuntimeException ignored) {
                        // the temporary media row is gone already
                    }
                }
            }
        }

        private static String name(ContentResolver resolver, Uri uri) {
            if (uri != null) {
                try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
                } catch (RuntimeException ignored) {
                    // fall through to the path's own name
                }
                String last = uri.getLastPathSegment();
                if (last != null && last.contains(".")) return last.replace('/', '_');
            }
            return "IMG_" + System.currentTimeMillis() + ".jpg";
        }
    }
}
