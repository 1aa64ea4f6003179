package com.belrenor.imageloader;

/**
 * An image to load: its kind and its address (a URL or a file path).
 */
public class ImageRequest {

    /** A fresh load past the caches, as a forced reload asks. */
    public static final int TYPE_RELOAD = 1;

    final int type;
    final String url;

    public ImageRequest(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
