/*
 * Saves bitmaps into a named subfolder of the shared DCIM area. Below Android Q it writes a file
 * and asks the media scanner to index it; from Q on it inserts a MediaStore row and streams the
 * compressed image into that row. savePuzzleBitmap picks a time-based name, runs the save and
 * reports the result and path through SaveResultCallback. Other helpers copy a laid-out view into
 * a bitmap, run an endless pulsing scale animation on a view, and register an existing file path
 * with the gallery.
 */
package com.sdk.a3rd.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 类描述：媒体保存相关
 */

public class MediaUtil {

    /**
     * Creates the folder if needed and replaces any file of the same name. It writes PNG when the
     * name ends in "png" and JPEG otherwise, and returns true unless an IOException occurs.
     */
    private static boolean bitmap2File(Bitmap bitmap,String path,String name){
        File file = new File(path);

        boolean saveStatus = false;

        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(file, name);

        if(file.exists()){
            file.delete();
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        if (name.toLowerCase(Locale.getDefault()).endsWith("png")) {
            format = Bitmap.CompressFormat.PNG;
        }

        try {
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Quality 100 matters only for JPEG, because PNG is lossless and ignores it.
                bitmap.compress(format, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            saveStatus = true;
        }catch (IOException e){
            e.printStackTrace();
        }


        return saveStatus;
    }
    /**
     * The MIME type comes from the name suffix and also selects the compress format on the
     * MediaStore path.
     */
    private static boolean bitmap2PicturesFolder(Context context,Bitmap bitmap,String folderName,String name){
        String mimeType = "image/jpeg";
        if (name.toLowerCase(Locale.getDefault()).endsWith("png")) {
            mimeType = "image/png";
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String path =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + File.separator + folderName + File.separator;

            boolean result = bitmap2File(bitmap,path,name);
            // The scan lets the gallery see the new file. It runs asynchronously, so result
            // reflects only the file write.
            MediaScannerConnection.scanFile(context,new String[]{path+name},new String[]{mimeType},new MediaScanListener());

            return result;
        }else{
           ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
            // RELATIVE_PATH places the image under DCIM/folderName/ without writing to a
            // filesystem path.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderName + File.separator);

            boolean result = true;
            try {
                OutputStream outputStream = null;
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // The stream is opened only when insert returned a row; a null row or a null
                // stream makes the save report false.
                if (uri != null
                        && (outputStream = context.getContentResolver().openOutputStream(uri)) != null) {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    if ("image/png".equals(mimeType)) {
                        format = Bitmap.CompressFormat.PNG;
                    }
                    // try-with-resources closes the resolver stream after compressing, which ends
                    // the write.
                    try (OutputStream out = outputStream) {
                        bitmap.compress(format, 100, out);
                        out.flush();
                    }
                } else {
                    result = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }

            return result;
        }
    }
    static class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {

        }
    }


    /**
     * Returns null for a null view. It re-measures the view at its current size and lays it out at
     * its current position, so the drawing cache covers those bounds. The region is copied into a
     * bitmap before the cache is turned off and destroyed.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    public static void heartBeat(View view){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view
                , PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f)
                , PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f));

        // One cycle shrinks the view to 80% and back over 1000 ms; it repeats without end and
        // starts after a 100 ms delay.
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setStartDelay(100L);
        animator.start();
    }

    /**
     * 插入到相册当中
     *
     * @param context
     * @param fileName 图片文件的本地路径
     */
    public static void insertToImageGallery(Context context, String fileName) {
        // Registers a file that already exists by its DATA path. The MIME type is always PNG, and
        // DATE_TAKEN is stored as the current milliseconds in text form.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "未定义");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, fileName);
        values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));  // milliseconds
        values.put(MediaStore.Images.Media.DESCRIPTION, "从应用保存的图片");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void savePuzzleBitmap(Context context, Bitmap bitmap, String dirName,SaveResultCallback callback) {
        // The ".jpeg" suffix does not end in "png", so the image is always saved as JPEG.
        String name = "puzzle_" + System.currentTimeMillis() + ".jpeg";

        boolean saveStatus = bitmap2PicturesFolder(context,bitmap,dirName,name);
        if (!saveStatus) {
            if (callback != null) {
                callback.onResult(false, "");
            }
            return;
        }
        // The same DCIM path is reported on both save branches. On failure the callback gets false
        // with an empty path, and a null callback is allowed.
        String filePath =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                 + File.separator + dirName + File.separator+ name;
        if (callback != null) {
            callback.onResult(true, filePath);
        }
    }

    public interface SaveResultCallback {
        /**
         * success says whether the write worked; path is the absolute file path, or empty on
         * failure.
         */
        void onResult(boolean success,String path);
    }
}
