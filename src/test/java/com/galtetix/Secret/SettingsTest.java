/*
 * Tests the settings screen and the exit dialog. The checkbox starts checked when a password is
 * stored, and unchecking it deletes the password. Checking it again with no password finishes
 * settings and opens the lock screen, where the next entry becomes the new password. Checking it
 * while a password exists leaves the screen open. The back key, and the list's back button, raise
 * a confirm-exit dialog that the tests dismiss with its negative button.
 */
package com.galtetix.Secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.galtetix.Secret.bean.Cipher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings, and the exit dialog. */
public class SettingsTest extends AppTest {

    @Test
    public void uncheckClearsPasswordAndCheckingAgainSetsANewOne() throws Exception {
        Robolectric.setupActivity(ZSecretActivity.class);
        SecretUtil.insertCipher(new Cipher(0, "12"));
        Activity list = Robolectric.setupActivity(ZListActivity.class);
        click(list, R.id.set);
        Activity set = follow(list, ZSetActivity.class);
        CheckBox check = (CheckBox) set.findViewById(R.id.check);
        // The box is checked because the cipher "12" is stored.
        assertTrue(check.isChecked());

        // performClick toggles the box and runs its listener, as a tap would.
        check.performClick();
        assertNull(SecretUtil.getCipher());
        assertEquals("密码已被清除", toast());

        allowToast();
        check.performClick();
        assertTrue(set.isFinishing());
        Activity lock = follow(set, ZSecretActivity.class);
        click(lock, R.id.three, R.id.four, R.id.go);
        // After a reset the lock screen shows its reset hint instead of the first-entry hint,
        // which AppTest puts back before each test.
        assertEquals("重置密码需要输入2次密码确认", toast());
        assertEquals("34", SecretUtil.getCipher().getPassword());
        // Typing the same digits again confirms them and unlocks after the delayed start.
        click(lock, R.id.three, R.id.four);
        wait(1);
        assertEquals(ZListActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkingWithAStoredPasswordStaysAndBackCloses() {
        Robolectric.setupActivity(ZSecretActivity.class);
        SecretUtil.insertCipher(new Cipher(0, "12"));
        Activity set = Robolectric.setupActivity(ZSetActivity.class);
        ((CheckBox) set.findViewById(R.id.check)).setChecked(false);
        // A cipher is stored before re-checking, so the check finds a password and the screen
        // stays open without starting anything.
        SecretUtil.insertCipher(new Cipher(0, "56"));
        ((CheckBox) set.findViewById(R.id.check)).setChecked(true);
        assertFalse(set.isFinishing());
        assertNull(shadowOf(set).getNextStartedActivity());
        click(set, R.id.back);
        assertTrue(set.isFinishing());
    }

    private static void answerNo(Activity activity) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认退出密码箱吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // wait(0) idles the looper so the dismissal posted by the button runs.
        wait(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyAndListBackButtonAskBeforeExit() {
        Activity lock = Robolectric.setupActivity(ZSecretActivity.class);
        // Only the key-down event is dispatched, and that alone raises the dialog.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerNo(lock);

        Activity list = Robolectric.setupActivity(ZListActivity.class);
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerNo(list);
        click(list, R.id.back);
        answerNo(list);
    }
}
