/*
 * Checks BubbleDelayTask, a Runnable posted on a splash view that, some time after it first runs,
 * adds a bubble image as the view's first child and later removes it on a tap or after the
 * configured gap, calling the close callback once. The task is tied to the view through a tag: it
 * goes on only while the view is visible and the tag still holds it, and it clears the tag once it
 * shows or stops. The main looper is paused, so idleFor moves time forward and the tests read the
 * children and the tag between steps.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.model.AdData;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;
import com.belrenor.splash.BubbleDelayTask;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * 360 by 780 dp at xxhdpi gives a 1080 by 2340 pixel screen at density 3, the numbers the size
 * checks are worked from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class BubbleDelayTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BaseSdkSplashATView splash = new BaseSdkSplashATView(activity);
    private final AdData adData = new AdData();
    /**
     * One-slot holder handed to the task along with the task it holds.
     */
    private final Runnable[] delayRunnable = new Runnable[1];
    /**
     * Counts calls of the close callback.
     */
    private int closed;

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down after each test keeps one test's
        // image loads out of the next.
        Glide.tearDown();
    }

    /** Posts a task on the splash view as its creator does: tagged with itself, deadline unset. */
    private void post(boolean forceReload, String url) {
        activity.setContentView(splash);
        // The task is put in the holder before it is tagged and posted, so all three refer to the
        // same object.
        delayRunnable[0] = new BubbleDelayTask(splash, delayRunnable, new long[]{-1}, adData, () -> closed++, forceReload, url);
        splash.setTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag, delayRunnable[0]);
        splash.post(delayRunnable[0]);
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View bubble() {
        return splash.getChildAt(0);
    }

    @Test
    public void showsTheBubbleAfterTheDelayAndClosesItOnTap() {
        adData.config.bubble = true;
        post(false, null);
        idleFor(2000);
        // At 2000 ms nothing shows yet and the tag still holds the task, so it is still waiting.
        assertNull(bubble());
        assertSame(delayRunnable[0], splash.getTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag));

        // Another 600 ms, 2600 in all, and the bubble is up, so the delay falls between these two
        // points.
        idleFor(600);
        // 1080x2340 at density 3.0: max(192, 540) = 540 px.
        assertEquals(View.VISIBLE, bubble().getVisibility());
        assertEquals(540, bubble().getLayoutParams().width);
        assertEquals(540, bubble().getLayoutParams().height);
        // Once shown, the task has removed its own tag.
        assertNull(splash.getTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag));

        // gap 0: the bubble stays until it is tapped.
        idleFor(10000);
        // A tap removes the bubble and fires the close callback exactly once.
        bubble().performClick();
        assertNull(bubble());
        assertEquals(1, closed);
    }

    @Test
    public void aGapClosesTheBubbleByItself() {
        adData.config.bubble = true;
        adData.config.gap = 3000;
        post(false, null);
        idleFor(2600);
        // With a gap set the bubble has no click listener, so performClick returns false and
        // nothing closes.
        assertFalse(bubble().performClick());
        assertEquals(0, closed);
        // 3000 ms later the gap has run out and the bubble closes itself, calling back once.
        idleFor(3000);
        assertNull(bubble());
        assertEquals(1, closed);
    }

    @Test
    public void aSuppressedBubbleIsNotShown() {
        adData.config.bubble = true;
        adData.config.suppressBubble = true;
        post(false, null);
        idleFor(3000);
        assertNull(bubble());
        // A suppressed bubble still ends the task, which drops its tag.
        assertNull(splash.getTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag));
    }

    @Test
    public void stopsWhenTheViewIsHiddenOrRetagged() {
        adData.config.bubble = true;
        post(false, null);
        // Hidden before the first run, so the task finds the view invisible and stops.
        splash.setVisibility(View.GONE);
        idleFor(3000);
        assertNull(splash.getTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag));
        assertNull(bubble());

        Runnable newer = () -> { };
        splash.setVisibility(View.VISIBLE);
        post(false, null);
        // Replacing the tag before the task runs means it is no longer the tagged one; it stops
        // and leaves the newer tag in place.
        splash.setTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag, newer);
        idleFor(3000);
        assertSame(newer, splash.getTag(com.belrenor.sdk.R.id.sdm_bubble_delay_runnable_tag));
        assertNull(bubble());
    }

    @Test
    public void forceReloadLoadsTheImageBeforeShowing() throws Exception {
        File png = folder.newFile("bubble.png");
        // A real 100 by 100 PNG on disk gives the image load something to decode.
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        adData.config.bubble = true;
        post(true, png.getAbsolutePath());
        idleFor(2600);
        // The image loads outside the looper, so visibility is polled rather than checked after
        // one idle.
        TestApp.waitFor("the bubble image", () -> bubble().getVisibility() == View.VISIBLE);
        assertTrue(((ImageView) bubble()).getDrawable() instanceof BitmapDrawable);
        // The size still follows the screen, not the image's 100 pixels.
        assertEquals(540, bubble().getLayoutParams().width);
    }
}
