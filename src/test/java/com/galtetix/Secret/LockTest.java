/*
 * Covers the lock screen. The launcher entry opens the welcome screen, which after a second starts
 * the lock screen and leaves a secrets.db holding the Secret and Cipher tables. Keypad buttons
 * append digits to R.id.num, and clear empties it. Pressing go with nothing typed only prompts. A
 * first password is stored and the field is cleared. Wrong digits are refused. Typing the stored
 * digits unlocks to the list after a one-second delay, even without pressing go.
 */
package com.galtetix.Secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.db.SecretsDatabase;
import com.galtetix.Secret.db.ZSQLiteSecretSDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Start, keypad, first password, unlock. */
public class LockTest extends AppTest {

    /**
     * Typing these gives the password "12" used throughout.
     */
    private static final int[] ONE_TWO = {R.id.one, R.id.two};

    /** Also the README's start command: the launcher's activity, followed to the lock screen. */
    @Test
    public void startsFromLauncherToLockScreenOnSecretsDb() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving through the package manager reads the manifest, so this checks which activity
        // the launcher would really open.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        Activity welcome = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("started " + welcome.getLocalClassName() + ", showing " + context.getString(R.string.app_name));
        assertTrue(welcome instanceof ZWelcomeActivity);

        // The welcome screen starts the lock screen from a delayed post, and one second of looper
        // time lets that post fire.
        wait(1);
        Activity lock = follow(welcome, ZSecretActivity.class);
        assertTrue(welcome.isFinishing());
        System.out.println("then " + lock.getLocalClassName() + ", the lock screen");
        assertTrue(SecretsDatabase.Instance() instanceof ZSQLiteSecretSDatabase);
        // Opening the file read-only shows that the tables exist on disk and not only in the live
        // helper.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                context.getDatabasePath("secrets.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor tables = file.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('Secret', 'Cipher')", null);
        // A count of 2 means both table names were found.
        assertEquals(2, tables.getCount());
        tables.close();
        file.close();
    }

    @Test
    public void keypadAppendsEachDigitAndClearEmpties() {
        Activity lock = Robolectric.setupActivity(ZSecretActivity.class);
        // The expected string shows that R.id.night adds 9 and that digits are appended in press
        // order.
        click(lock, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
                R.id.eight, R.id.night, R.id.zero);
        assertEquals("1234567890", text(lock, R.id.num));
        click(lock, R.id.clear);
        assertEquals("", text(lock, R.id.num));
    }

    @Test
    public void firstPasswordIsStoredThenTheSameDigitsUnlock() throws Exception {
        Activity lock = Robolectric.setupActivity(ZSecretActivity.class);
        click(lock, R.id.go);
        // With an empty field, go shows a prompt and stores nothing.
        assertEquals("请输入密码", toast());
        assertNull(SecretUtil.getCipher());

        // The throttle is reset before each checked toast, because the test runs well inside 2 s.
        allowToast();
        click(lock, R.id.one, R.id.two, R.id.go);
        // The first entry becomes the stored password at once, and the field is cleared for the
        // confirming entry.
        assertEquals("首次进入需要输入2次密码确认", toast());
        assertEquals("12", SecretUtil.getCipher().getPassword());
        assertEquals("", text(lock, R.id.num));

        allowToast();
        click(lock, R.id.three, R.id.go);
        assertEquals("密码输入不正确", toast());
        assertEquals("", text(lock, R.id.num));
        assertNull(shadowOf(lock).getNextStartedActivity());

        // There is no go press here. Matching digits unlock on their own, and the list starts from
        // a delayed post that wait(1) runs.
        click(lock, ONE_TWO);
        wait(1);
        assertEquals(ZListActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void storedPasswordUnlocksAfterRestartAndWrongOrEmptyIsRefused() throws Exception {
        // Setting up a lock screen first gives SecretUtil an open database to write to.
        Robolectric.setupActivity(ZSecretActivity.class);
        SecretUtil.insertCipher(new Cipher(0, "12"));
        // Clearing the singleton acts as a restart, so the next lock screen must read "12" back
        // from the file.
        setStatic(SecretsDatabase.class, "ourInstance", null);

        Activity lock = Robolectric.setupActivity(ZSecretActivity.class);
        click(lock, R.id.go);
        assertEquals("请输入密码", toast());
        allowToast();
        // A wrong entry is refused and cleared, just as on a first run.
        click(lock, R.id.two, R.id.go);
        assertEquals("密码输入不正确", toast());
        assertEquals("", text(lock, R.id.num));

        click(lock, ONE_TWO);
        wait(1);
        assertEquals(ZListActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
