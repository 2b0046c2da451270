package com.alranor.alranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import devserver.DevServer;

/** Starts the backend replacement, clears the app's static state, and waits for screens. */
@RunWith(AppTest.Runner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /** Loads the backend replacement (and Gson, in its API) outside Robolectric's sandboxes: every sandbox shares one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("devserver").doNotAcquirePackage("com.google.gson").build();
        }
    }

    @Before
    public void startServer() throws ReflectiveOperationException {
        DevServer.start();
        DevServer.reset();
        Constants.IS_LOGIN = false;
        Constants.HAS_USER = false;
        Constants.MEMBER = null;
        Constants.OTHER_MEMBER = null;
        Constants.DYNAMIC_LIST = null;
        Constants.CATEGORY_LIST = null;
        Constants.SELECT_CITY = "";
        // Constants keeps the external storage folder of the sandbox's first test (and FileProvider its paths): a device
        // has one folder.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.PIC_TEMP_PATH_DIR).getParentFile().getParentFile().toPath());
        // ButterKnife's click debouncer is static and re-enabled by a posted task that an ended test may not have run.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FastClickUtil's last click time is static as well: an ended test's click must not make this test's first one "fast".
        Field lastClick = com.alranor.alranor.aliyun.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Logs the seed member with this mobile in on the server and stores the token as the app does. */
    protected static String logIn(String mobile) {
        String token = DevServer.issueToken(mobile);
        UrlTokenUtils.saveToken(token);
        return token;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after 20 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Screens opened by start(), closed after the test: their bus subscriptions would otherwise outlive it. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void closeStarted() throws ReflectiveOperationException {
        // Answers still on their way would reach the closed screens' detached presenters (a NullPointerException,
        // which Bugly turns into System.exit): let them land first.
        Field client = com.gjn.easytool.easynet.RetrofitManager.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        int[] quiet = {0};
        waitUntil("requests answered", () -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 2);
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        STARTED.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        return c.get();
    }

    /** The controller of a screen that start() opened, for what Android does to it: a new intent, its end. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> c : STARTED) {
            if (c.get() == activity) {
                return (ActivityController<T>) c;
            }
        }
        throw new AssertionError("not started: " + activity);
    }

    /** A private field's value: state that a screen keeps to itself. */
    protected static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of all shown TextViews under the view, in screen order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return Screens.find(activity.getWindow().getDecorView(), text, false) != null;
    }
}
