/*
 * Base class for the Robolectric tests: before each test it resets static state that would
 * otherwise carry over from one test to the next, namely the database singleton, the toast
 * throttle, the confirm hint and how AsyncTask work runs. Its static helpers drive the paused main
 * looper. click and wait run posted work, follow checks and opens the activity a screen has just
 * started, and toast and text read what the user would see.
 */
package com.galtetix.Secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtetix.Secret.config.Paths;
import com.galtetix.Secret.db.SecretsDatabase;
import com.galtetix.Secret.util.DialogUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Shared set-up: each test starts as a new process would, with no open database and no toast shown yet. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        // Clearing the singleton means the next database access cannot reuse an instance left by
        // an earlier test.
        setStatic(SecretsDatabase.class, "ourInstance", null);
        allowToast();
        // After a password reset a different hint is expected, so the first-entry hint is put back
        // for every test.
        Paths.confirmHint = "首次进入需要输入2次密码确认";
        // AsyncTask work then runs inline on the calling thread, so idling the main looper is
        // enough to see its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works here because the field is static. A renamed field throws
        // NoSuchFieldException.
        field.set(null, value);
    }

    /** DialogUtil holds back a toast that follows another within 2 s of real time. */
    static void allowToast() throws Exception {
        setStatic(DialogUtil.class, "lastTime", 0L);
    }

    static void wait(int seconds) {
        // Advances the paused main looper's clock and runs every post that falls due in that time.
        // For example, wait(1) lets a start that is delayed by up to one second happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String toast() {
        // Throws a NullPointerException if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // A single idle after the last click runs everything the clicks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that {@code from} started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The started intent is taken off the shadow's queue, so a second call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Reusing the intent passes its extras on. setup runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
