/*
 * Turns a Uri into a local File. A file Uri maps straight to its path, and any other scheme is
 * streamed through the ContentResolver into a new file in the cache folder.
 */
package com.solronex.sticker.support;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * The local file of a file Uri; a content Uri is copied into the cache folder first.
     */
    public static File getFilePath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The name carries only the current milliseconds, so two copies made within one
        // millisecond write to the same file.
        File file = new File(context.getCacheDir(), "shared_" + System.currentTimeMillis());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // The nested finally blocks close the output before the input, and close the input even
        // when the output file cannot be opened.
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // The loop ends when read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
