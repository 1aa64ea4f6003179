/*
 * Runs the app end to end for a person to watch, asserting nothing. Each start builds the game
 * activity, drives the main looper for five seconds of app time while launching the activities the
 * app asks for, and prints every visible text; the listed clicks happen only after the first
 * start, each followed by another looper run and print. The activities built are kept in one list,
 * from which the top window, the dialogs over it and the final screenshot are taken.
 */
package com.xc.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.AppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's run command: starts the game server stand-in, launches the launcher activity as a
 * device would, lets the main looper run, prints the texts on screen and saves a screenshot.
 * -Dclicks=同意,... clicks the views (or links) with those texts in turn; -Dstarts=2 starts the app again
 * afterwards (preferences kept); -Dshot=file.png names the screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Rule
    public TestApp app = new TestApp();

    /**
     * Every activity built, in order; the last one not finishing counts as on screen.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // Defaults to one start; each later start adds a new activity on top while the preferences
        // carry over.
        int starts = Integer.parseInt(System.getProperty("starts", "1"));
        for (int start = 1; start <= starts; start++) {
            System.out.println("== start " + start);
            activities.add(Robolectric.buildActivity(AppActivity.class).setup().get());
            runLooper();
            printScreen();
            // Clicks belong to the first start only; an empty clicks property splits into one
            // empty string, which is skipped.
            if (start == 1) {
                for (String text : System.getProperty("clicks", "").split(",")) {
                    if (!text.isEmpty()) {
                        click(text);
                    }
                }
            }
        }
        // Taken once, after the last start.
        screenshot(System.getProperty("shot", "target/screenshot.png"));
    }

    /** Five seconds of app time; activities the app starts are started as Android would. */
    private void runLooper() throws InterruptedException {
        // 50 steps of 100 ms make five seconds of app time; the 20 ms sleep gives background
        // threads real time to post their results back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent intent;
            // Drains every start queued so far; activities built here may queue more, which the
            // same loop picks up.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("-> starts " + intent);
                // Only activities in the app's own package are built; other intents, such as those
                // without a component, are just printed.
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals("com.xc.mm")) {
                    try {
                        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                        activities.add(Robolectric.buildActivity(type, intent).setup().get());
                    } catch (ClassNotFoundException e) {
                        // A component naming a class that does not exist stops the run.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private Activity top() {
        // Scans from the newest so a finishing activity reveals the one beneath; null once every
        // activity is finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The top activity's window, then the dialogs showing, each with its class name. */
    private Map<View, String> windows() {
        // Insertion order matters: the activity comes first and showing dialogs follow, which
        // screenshot and click rely on.
        Map<View, String> windows = new LinkedHashMap<>();
        if (top() != null) {
            windows.put(top().getWindow().getDecorView(), top().getClass().getSimpleName());
        }
        // Shown dialogs include ones already dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.put(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
            }
        }
        return windows;
    }

    private void printScreen() {
        // Dialogs and toasts are still printed when no activity is left.
        if (top() == null) {
            System.out.println("(app closed)");
        }
        for (Map.Entry<View, String> window : windows().entrySet()) {
            System.out.println("[" + window.getValue() + "]");
            printTexts(window.getKey(), "  ");
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Cleared so the next print reports only toasts shown after this one.
        ShadowToast.reset();
    }

    private void printTexts(View view, String indent) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence text = ((TextView) view).getText();
            System.out.println(indent + text.toString().trim());
            if (text instanceof Spanned) {
                // Each clickable span is listed with the text it covers, which is also the text
                // -Dclicks matches.
                for (ClickableSpan link : ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class)) {
                    System.out.println(indent + "  (link) " + linkText((Spanned) text, link));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void click(String text) throws InterruptedException {
        List<View> windows = new ArrayList<>(windows().keySet());
        // Last window first, so a dialog is searched before the activity beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                System.out.println("== click " + text);
                view.performClick();
                // After the click the looper runs another five seconds so its effects, and any
                // activities started, appear in the print.
                runLooper();
                printScreen();
                return;
            }
        }
        // A missing text is reported and the run goes on with the next click.
        System.out.println("== nothing shows " + text);
    }

    private static String linkText(Spanned text, ClickableSpan link) {
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /** The view showing the text, or, for a link's text, a view that follows the link when clicked. */
    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A whole, trimmed text match wins over a link, and a view is checked before its children.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (text.equals(linkText(spanned, link))) {
                    // A span is not a view, so a new detached view carries the click: it calls the
                    // span's onClick with the TextView as the widget.
                    View follower = new View(view.getContext());
                    follower.setOnClickListener(v -> link.onClick(view));
                    return follower;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the top activity, then each dialog centred over it, into a PNG. */
    private void screenshot(String file) throws Exception {
        List<View> windows = new ArrayList<>(windows().keySet());
        // The first window, normally the activity, sets the canvas size: at least 1 px each way,
        // since createBitmap rejects a zero size, and 320 by 480 when nothing is open.
        View base = windows.isEmpty() ? null : windows.get(0);
        int width = base == null ? 320 : Math.max(base.getWidth(), 1);
        int height = base == null ? 480 : Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Black shows where a smaller window leaves the canvas uncovered.
        canvas.drawColor(Color.BLACK);
        for (View window : windows) {
            // Saving and restoring per window keeps each translation from adding to the next.
            int save = canvas.save();
            // Centres each window: a 900 px wide dialog on a 1080 px canvas moves right by 90,
            // while the base window moves by 0.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
