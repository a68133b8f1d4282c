/*
 * Tests the record screens against a database seeded with one record titled Mail. Every test
 * reaches the list through the same set-up and drives the add, edit and detail screens through
 * button clicks. Each then checks both the rows the ListView shows and what SecretUtil reads back.
 * Adds and edits trim their fields and are refused when all four fields are blank. Edits keep the
 * record's id, and the delete icon removes a row without a reload.
 */
package com.galtetix.Secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.adview.AdViewLayout;
import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.bean.SecretBean;
import com.galtetix.Secret.db.ZSQLiteSecretSDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** List, add, detail, edit, delete, and SecretUtil's data calls. */
public class RecordsTest extends AppTest {

    /**
     * Kept so that reload() can pause and resume the same list instance.
     */
    private ActivityController<ZListActivity> listController;
    private ZListActivity list;

    @Before
    public void unlockToList() {
        // Creating the lock screen opens the database that SecretUtil writes to. The seed is
        // passed id 0, and tests read the stored id back through getSecret_id.
        Robolectric.setupActivity(ZSecretActivity.class);
        SecretUtil.insertSecret(new SecretBean(0, "Mail", "me@example.org", "pw1", "work"));
        listController = Robolectric.buildActivity(ZListActivity.class).setup();
        list = listController.get();
    }

    private void reload() {
        // Pausing and resuming reruns onResume, and idle then runs anything it posted.
        listController.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private ListView listview() {
        ListView listview = (ListView) list.findViewById(R.id.listview);
        // Robolectric does not lay out ListView rows by itself. populateItems builds them so that
        // getChildAt returns a row.
        shadowOf(listview).populateItems();
        return listview;
    }

    private String rowTitle(int row) {
        return ((android.widget.TextView) listview().getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private static void type(Activity activity, String title, String account, String password, String detail) {
        ((EditText) activity.findViewById(R.id.title)).setText(title);
        ((EditText) activity.findViewById(R.id.account)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.detail)).setText(detail);
    }

    @Test
    public void listShowsEveryTitleAndReloadsOnResume() {
        assertEquals(1, listview().getCount());
        assertEquals("Mail", rowTitle(0));
        // After the reload the new record appears at row 1, so rows follow insertion order.
        SecretUtil.insertSecret(new SecretBean(0, "Bank", "", "", ""));
        reload();
        assertEquals(2, listview().getCount());
        assertEquals("Bank", rowTitle(1));
    }

    @Test
    public void addSavesTrimmedValuesAndTheListShowsThem() {
        click(list, R.id.add);
        Activity add = follow(list, ZAddActivity.class);
        // Fields are expected to be trimmed: "  Bank " is saved as Bank and " 42 " as 42, and an
        // empty account stays empty.
        type(add, "  Bank ", "", " 42 ", "");
        click(add, R.id.edit);
        assertTrue(add.isFinishing());
        // Index 1 is used because the seeded Mail record comes first.
        SecretBean saved = SecretUtil.getSecretList().get(1);
        assertEquals("Bank", saved.getTitle());
        assertEquals("", saved.getAccount());
        assertEquals("42", saved.getPassword());
        reload();
        assertEquals("Bank", rowTitle(1));
    }

    @Test
    public void addAndEditRefuseFourBlankFields() throws Exception {
        click(list, R.id.add);
        Activity add = follow(list, ZAddActivity.class);
        // Spaces alone count as blank, so all four fields are empty after trimming and the add is
        // refused.
        type(add, " ", "", "  ", "");
        click(add, R.id.edit);
        assertEquals("请输入内容", toast());
        assertFalse(add.isFinishing());
        assertEquals(1, SecretUtil.getSecretList().size());

        allowToast();
        // The row's edit icon is visible only in edit mode, so zedit is toggled before the icon is
        // tapped.
        click(list, R.id.zedit);
        listview().getChildAt(0).findViewById(R.id.edit).performClick();
        Activity edit = follow(list, ZEditActivity.class);
        type(edit, "", " ", "", "");
        click(edit, R.id.edit);
        assertEquals("请输入内容", toast());
        assertFalse(edit.isFinishing());
        // The seeded record is unchanged after the refused edit.
        assertEquals("Mail", SecretUtil.getSecretList().get(0).getTitle());
    }

    @Test
    public void tappingARowShowsItsDetailWithAdSlot() {
        listview().getChildAt(0).performClick();
        Activity detail = follow(list, ZDetailActivity.class);
        assertEquals("Mail", text(detail, R.id.title));
        assertEquals("me@example.org", text(detail, R.id.account));
        assertEquals("pw1", text(detail, R.id.password));
        assertEquals("work", text(detail, R.id.detail));
        // The detail layout carries an AdViewLayout under the id adview_ayout.
        assertTrue(detail.findViewById(R.id.adview_ayout) instanceof AdViewLayout);
        click(detail, R.id.back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void editToggleSwitchesButtonAndRowIcons() {
        View row = listview().getChildAt(0);
        // Outside edit mode, the row's edit and delete icons are hidden and zedit shows the
        // editbutton drawable.
        assertEquals(View.GONE, row.findViewById(R.id.edit).getVisibility());
        assertEquals(R.drawable.editbutton, shadowOf(list.findViewById(R.id.zedit).getBackground()).getCreatedFromResId());

        click(list, R.id.zedit);
        // The row is looked up again after each toggle, so the check reads the view the list shows
        // now.
        row = listview().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.delet).getVisibility());
        assertEquals(R.drawable.donebutton, shadowOf(list.findViewById(R.id.zedit).getBackground()).getCreatedFromResId());

        click(list, R.id.zedit);
        row = listview().getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.delet).getVisibility());
        assertEquals(R.drawable.editbutton, shadowOf(list.findViewById(R.id.zedit).getBackground()).getCreatedFromResId());
    }

    @Test
    public void editIsPrefilledAndUpdatesTheSameRecord() {
        int id = SecretUtil.getSecretList().get(0).getSecret_id();
        click(list, R.id.zedit);
        listview().getChildAt(0).findViewById(R.id.edit).performClick();
        Activity edit = follow(list, ZEditActivity.class);
        assertEquals("Mail", text(edit, R.id.title));
        assertEquals("me@example.org", text(edit, R.id.account));
        assertEquals("pw1", text(edit, R.id.password));
        assertEquals("work", text(edit, R.id.detail));

        ((EditText) edit.findViewById(R.id.password)).setText(" pw2 ");
        click(edit, R.id.edit);
        assertTrue(edit.isFinishing());
        List<SecretBean> all = SecretUtil.getSecretList();
        // One record with the same id means the save updated the record in place rather than
        // inserting a new one.
        assertEquals(1, all.size());
        assertEquals(id, all.get(0).getSecret_id());
        assertEquals("pw2", all.get(0).getPassword());
        assertEquals("Mail", all.get(0).getTitle());
    }

    @Test
    public void deleteIconRemovesRecordAndRowAtOnce() {
        // A second record lets the test see that deleting row 0 removes Mail and leaves Bank.
        SecretUtil.insertSecret(new SecretBean(0, "Bank", "", "", ""));
        reload();
        click(list, R.id.zedit);
        listview().getChildAt(0).findViewById(R.id.delet).performClick();
        // There is no reload here, because the row must disappear as soon as the icon is tapped.
        assertEquals(1, listview().getCount());
        assertEquals("Bank", rowTitle(0));
        assertEquals(1, SecretUtil.getSecretList().size());
        assertEquals("Bank", SecretUtil.getSecretList().get(0).getTitle());
    }

    @Test
    public void secretUtilCallsPersistInSecretsDb() {
        int mail = SecretUtil.getSecretList().get(0).getSecret_id();
        SecretUtil.insertSecret(new SecretBean(0, "Bank", "acct", "pin", ""));
        int bank = SecretUtil.getSecretList().get(1).getSecret_id();
        SecretUtil.updateSecret(new SecretBean(bank, "Bank2", "acct", "pin2", "x"));
        SecretUtil.deleteSecret(mail);
        SecretUtil.insertCipher(new Cipher(0, "7788"));

        // Constructing another ZSQLiteSecretSDatabase on the application must not lose the writes
        // above, since the reads below still expect each of them.
        new ZSQLiteSecretSDatabase(RuntimeEnvironment.getApplication(), "READER");
        List<SecretBean> all = SecretUtil.getSecretList();
        assertEquals(1, all.size());
        // Bank's update replaced its title, password and detail, while Mail's deleted id now finds
        // nothing.
        SecretBean read = SecretUtil.getSecret(bank);
        assertEquals(bank, read.getSecret_id());
        assertEquals("Bank2", read.getTitle());
        assertEquals("pin2", read.getPassword());
        assertEquals("x", read.getDetail());
        assertNull(SecretUtil.getSecret(mail));
        assertEquals("7788", SecretUtil.getCipher().getPassword());

        // The cipher deletion must also survive another construction, which leaves getCipher
        // returning null.
        SecretUtil.deleteCipher();
        new ZSQLiteSecretSDatabase(RuntimeEnvironment.getApplication(), "READER");
        assertNull(SecretUtil.getCipher());
    }
}
