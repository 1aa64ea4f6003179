package com.xc.mm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cocos.game.AppActivity;
import com.sdk.a3rd.privacy.Privacy;
import com.sdk.a3rd.util.PreferenceService;

import gameserver.GameServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Test rule: a game server stand-in on a free port with the mm.server setting pointing at it, and
 * the app's static state (singletons, player and config fields) as it was before the first test,
 * since Robolectric keeps static fields from one test to the next.
 */
public class TestApp extends ExternalResource {

    private static final Map<Field, Object> initialStatics = new HashMap<>();

    public GameServer server;

    @Override
    protected void before() throws Exception {
        if (initialStatics.isEmpty()) {
            snapshotStatics();
        }
        for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        server = GameServer.start(0);
        System.setProperty("mm.server", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("mm.server");
    }

    private static void snapshotStatics() throws Exception {
        Path root = new File(TestApp.class.getClassLoader().getResource("com/xc/mm/AdLibApplication.class").toURI())
                .toPath().getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString();
                if (!name.endsWith(".class") || !(name.startsWith("com/sdk/") || name.startsWith("com/cocos/")
                        || name.startsWith("com/belrenor/") || name.startsWith("com/anythink/")
                        || name.startsWith("com/tencent/") || name.startsWith("com/xc/mm/wxapi/"))) {
                    continue;
                }
                Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false, TestApp.class.getClassLoader());
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        initialStatics.put(f, f.get(null));
                    }
                }
            }
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while the server and RxJava work in the background. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the activity that the app asked the system to start, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected a start of " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the game with consent given and logs in through the WeChat stand-in. */
    public static AppActivity login() {
        context().getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitFor("the WeChat login request", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startNext(com.xc.mm.wxapi.WXEntryActivity.class);
        waitFor("the user info", () -> PreferenceService.getInstance().getUserInfo() != null);
        return activity;
    }
}
