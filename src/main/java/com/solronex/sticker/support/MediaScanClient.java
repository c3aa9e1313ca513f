/*
 * setConnection must be called before the connection connects, because both callbacks use the
 * stored connection.
 */
package com.solronex.sticker.support;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans one file once its MediaScannerConnection connects, then disconnects.
 */
public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final String path;
    private MediaScannerConnection connection;

    public MediaScanClient(String path) {
        this.path = path;
    }

    public void setConnection(MediaScannerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file's extension.
        connection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting here ends the connection after its one scan.
        connection.disconnect();
    }
}
