package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Copies what uri points at (e.g. a picked image) into a file in the cache directory, named
     * after the uri's last path segment.
     */
    public static File from(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        }
        return file;
    }
}
