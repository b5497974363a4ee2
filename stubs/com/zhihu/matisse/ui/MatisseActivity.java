// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity): a screen with no view of its own that
// opens the system picker (ACTION_GET_CONTENT, with the camera offered beside it when capture is on), keeps the
// items the filters accept up to the maximum, and returns their uris and file paths to the caller.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MatisseActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 1;
    private SelectionCreator spec;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec != null && spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("captureFile");
            captureFile = path != null ? new File(path) : null;
            return;
        }
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) {
            types.add(type.mimeType);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        Intent start = pick;
        if (spec.capture && spec.captureStrategy != null) {
            File dir = spec.captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(start, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        } else if (captureFile != null && captureFile.length() > 0) {
            picked.add(Uri.fromFile(captureFile));
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Items past maxSelectable, items refused by a filter and items without a readable
            // file are dropped without a word, whereas Matisse's own grid stops the user at the
            // limit and shows the filter's reason.
            if (uris.size() >= spec.maxSelectable) break;
            if (!accepted(uri)) continue;
            String path = pathOf(uri, uris.size());
            if (path == null) continue;
            uris.add(uri);
            paths.add(path);
        }
        Intent result = new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private boolean accepted(Uri uri) {
        for (Filter filter : spec.filters) {
            if (!filter.accept(this, uri)) return false;
        }
        return true;
    }

    /** The file behind the uri: its own path, the media store's, or else a copy in the cache. */
    private String pathOf(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (Exception ignored) {
        }
        // A content uri with no readable media store path yields the path of a copy in the cache,
        // not of the original file, unlike Matisse, whose path results come from the media store.
        File copy = new File(new File(getCacheDir(), "matisse"), System.currentTimeMillis() + "_" + index);
        copy.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
