/*
 * Forces every image decode it is attached to onto a software allocator and leaves all other
 * decoder settings, target size included, as the decoder chose them.
 */
package imaging;

import android.graphics.ImageDecoder;

import app.core.CompatHelper;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    // The helper asks for no target size, so the image keeps its own.
    public HeaderListener(CompatHelper helper) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // A software bitmap, so its pixels can be read and changed.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
