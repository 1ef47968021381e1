// Stand-in for the Rong IM SDK (io.rong.message.ImageMessage): an image message's thumbnail and local uri.
package io.rong.message;

import android.net.Uri;

/**
 * No getters here, unlike the SDK's getThumUri and getLocalUri.
 */
public class ImageMessage {
    private final Uri thumUri;
    private final Uri localUri;

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    @Override
    public String toString() {
        return "ImageMessage " + localUri;
    }
}
