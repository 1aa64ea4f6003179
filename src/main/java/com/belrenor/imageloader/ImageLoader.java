/*
 * Loads an image from a URL or file path through Glide at a fixed width and height and hands the
 * outcome to a Callback. get keeps the application context, load builds the Glide request from an
 * ImageRequest, and CallbackTarget passes Glide's ready and failed events on to onLoaded or
 * onFailed.
 */
package com.belrenor.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images through Glide, at the size asked for. Results arrive on the main thread.
 */
public class ImageLoader {

    public interface Callback {
        void onLoaded(Drawable drawable);

        void onFailed();
    }

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new loader. With the application context, Glide ties the requests to the
     * application's lifetime rather than to an activity's.
     */
    public static ImageLoader get(Context context) {
        return new ImageLoader(context.getApplicationContext());
    }

    public void load(ImageRequest request, int width, int height, Callback callback) {
        // A TYPE_RELOAD request skips both the memory cache and the disk cache, so Glide fetches
        // the address again. Any other type may be served from either cache.
        boolean reload = request.type == ImageRequest.TYPE_RELOAD;
        Glide.with(context)
                .load(request.url)
                .skipMemoryCache(reload)
                .diskCacheStrategy(reload ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(new CallbackTarget(width, height, callback));
    }

    static class CallbackTarget extends CustomTarget<Drawable> {

        final Callback callback;

        CallbackTarget(int width, int height, Callback callback) {
            // Passing the size to CustomTarget makes Glide decode at width x height instead of
            // measuring a view.
            super(width, height);
            this.callback = callback;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            callback.onLoaded(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            callback.onFailed();
        }

        /**
         * The target keeps no reference to the drawable, so there is nothing to release when Glide
         * clears the request.
         */
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
