/*
 * Shows toasts from any thread by posting them to the main looper. Any text containing "timeout"
 * is replaced with a fixed network-timeout message. When the context is null, nothing is shown.
 */
package com.sdk.a3rd.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	private static Context _context;
	public static void toast(Context context, String text) {
		// text must not be null, or indexOf throws a NullPointerException.
		if (text.indexOf("timeout") != -1) {
			text = "网络连接超时";
		}
		if (context != null) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new LongToastRunnable(context, text));
		}
	}

	public static void toast(Context context, String text, int duration) {
		if (text.indexOf("timeout") != -1) {
			text = "网络连接超时";
		}
		if (context != null) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new DurationToastRunnable(context, text, duration));
		}
	}

	static class LongToastRunnable implements Runnable {

		final Context context;
		final String text;

		LongToastRunnable(Context context, String text) {
			this.context = context;
			this.text = text;
		}

		@Override
		public void run() {
			Toast.makeText(this.context, this.text, Toast.LENGTH_LONG).show();
		}
	}

	static class DurationToastRunnable implements Runnable {

		final Context context;
		final String text;
		final int duration;

		DurationToastRunnable(Context context, String text, int duration) {
			this.context = context;
			this.text = text;
			this.duration = duration;
		}

		@Override
		public void run() {
			// LENGTH_LONG is only the initial value; setDuration then applies the caller's
			// duration.
			Toast toast = Toast.makeText(this.context, this.text, Toast.LENGTH_LONG);
			toast.setDuration(this.duration);
			toast.show();
		}
	}
}
