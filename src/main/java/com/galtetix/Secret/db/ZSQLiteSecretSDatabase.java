/*
 * SQLite-backed store for secrets and the password. The constructor opens or creates the file
 * named in Paths, then migrates the schema so both tables exist before any query runs. Secrets
 * support insert, update, delete, single read and full-list read. The password table supports
 * clear, insert and first-row read. Write statements are compiled lazily on first use, cached in
 * fields, and rebound on each call.
 */
package com.galtetix.Secret.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.bean.SecretBean;
import com.galtetix.Secret.config.Paths;

import java.util.ArrayList;
import java.util.List;

public class ZSQLiteSecretSDatabase extends SecretsDatabase {

    private static final String TAG = "ZSQLiteSecretSDatabase";

    private final SQLiteDatabase myDatabase;
    private final String myInstanceId;

    public ZSQLiteSecretSDatabase(Context context, String instanceId) {
        myInstanceId = instanceId;
        // Opens read-write and creates the file if absent; migrate must follow so the tables
        // exist.
        myDatabase = context.openOrCreateDatabase(Paths.dbPath, SQLiteDatabase.OPEN_READWRITE, null);
        migrate(context);
    }

    /**
     * Stored version 0 means a fresh file: the tables are created inside a transaction, the file
     * is compacted, and version 1 is recorded so later opens skip this block.
     */
    private void migrate(Context context) {
        final int version = myDatabase.getVersion();
        if (version < 1) {
            myDatabase.beginTransaction();
            // Cases start at the stored version and fall through; only version 0 has work here.
            switch (version) {
                case 0:
                    createTables();
                    // fall-through
                default:
                    break;
            }
            myDatabase.setTransactionSuccessful();
            myDatabase.endTransaction();
            // SQLite cannot run VACUUM inside a transaction, so it comes after endTransaction.
            myDatabase.execSQL("VACUUM");

            myDatabase.setVersion(1);
        }
    }

    /**
     * Both ids are INTEGER PRIMARY KEY, so SQLite assigns them when an insert omits them; text
     * columns default to empty strings.
     */
    private void createTables() {
        final StringBuilder sqlstat = new StringBuilder();
        sqlstat.append("CREATE TABLE Secret(").append("secret_id INTEGER PRIMARY KEY,").append("title TEXT DEFAULT '',")
                .append("account TEXT DEFAULT '',").append("password TEXT DEFAULT '',")
                .append("detail TEXT DEFAULT '')");
        myDatabase.execSQL(sqlstat.toString());
        sqlstat.delete(0, sqlstat.length());
        sqlstat.append("CREATE TABLE Cipher(").append("password_id INTEGER PRIMARY KEY,")
                .append("password TEXT DEFAULT '')");
        myDatabase.execSQL(sqlstat.toString());
        sqlstat.delete(0, sqlstat.length());
    }

    private SQLiteStatement myDeleteSecret;
    @Override
    public void deleteSecret(int id) {
        // Compiled once and cached; each call rebinds the id before executing.
        if (myDeleteSecret == null) {
            myDeleteSecret = myDatabase.compileStatement("DELETE FROM Secret WHERE secret_id = ?");
        }
        myDeleteSecret.bindLong(1, id);
        myDeleteSecret.execute();
    }

    @Override
    public List<SecretBean> getSecretList() {
        SecretBean mSecretBean;
        List<SecretBean> Secrets = new ArrayList<>();

        // There is no ORDER BY, so row order is whatever SQLite returns; an empty table yields an
        // empty list, never null.
        final Cursor cursor = myDatabase.rawQuery("SELECT secret_id,title,account,password,detail FROM Secret ", null);
        while (cursor.moveToNext()) {
            mSecretBean = new SecretBean();
            // Indexes follow the SELECT list: 0 id, 1 title, 2 account, 3 password, 4 detail.
            mSecretBean.setSecret_id(cursor.getInt(0));
            mSecretBean.setTitle(cursor.getString(1));
            mSecretBean.setAccount(cursor.getString(2));
            mSecretBean.setPassword(cursor.getString(3));
            mSecretBean.setDetail(cursor.getString(4));
            Secrets.add(mSecretBean);
        }
        cursor.close();

        return Secrets;
    }
    private SQLiteStatement myInsertSecret;
    @Override
    public void insertSecret(SecretBean secretBean) {
        if (myInsertSecret == null) {
            // secret_id is left out so SQLite assigns a new one; OR IGNORE skips the row silently
            // on a constraint conflict instead of throwing.
            myInsertSecret = myDatabase.compileStatement("INSERT OR IGNORE INTO Secret(title,account,password,detail) VALUES (?,?,?,?)");
        }
        // bindString throws on null, so every field of the bean must be non-null.
        myInsertSecret.bindString(1, secretBean.getTitle());
        myInsertSecret.bindString(2, secretBean.getAccount());
        myInsertSecret.bindString(3, secretBean.getPassword());
        myInsertSecret.bindString(4, secretBean.getDetail());
        myInsertSecret.execute();
    }
    private SQLiteStatement myUpdateSecret;
    @Override
    public void updateSecret(SecretBean secretBean) {
        if (myUpdateSecret == null) {
            myUpdateSecret = myDatabase.compileStatement("UPDATE Secret SET title = ?, account = ?, password = ?, detail = ? WHERE secret_id = ?");
        }
        myUpdateSecret.bindString(1, secretBean.getTitle());
        myUpdateSecret.bindString(2, secretBean.getAccount());
        myUpdateSecret.bindString(3, secretBean.getPassword());
        myUpdateSecret.bindString(4, secretBean.getDetail());
        // The id binds last to match the WHERE placeholder; an id with no row updates nothing and
        // reports no error.
        myUpdateSecret.bindLong(5,secretBean.getSecret_id());
        myUpdateSecret.execute();
    }
    @Override
    public SecretBean getSecret(int _id) {
        SecretBean mSecretBean = null;

        // Returns null when no row has this id.
        final Cursor cursor = myDatabase.rawQuery("SELECT secret_id,title,account,password,detail FROM Secret WHERE secret_id = "+_id, null);
        if (cursor.moveToNext()) {
            // The bean id comes from the argument rather than column 0, which holds the same
            // value.
            mSecretBean = new SecretBean( _id,cursor.getString(1),cursor.getString(2),cursor.getString(3),
                    cursor.getString(4));
        }
        cursor.close();
        return mSecretBean;
    }


    private SQLiteStatement myDeleteCipher;
    @Override
    public void deleteCipher() {
        // Removes every password row, not just one.
        if (myDeleteCipher == null) {
            myDeleteCipher = myDatabase.compileStatement("DELETE FROM Cipher");
        }
        myDeleteCipher.execute();
    }

    @Override
    public Cipher getCipher() {
        Cipher mCipher = null;

        final Cursor cursor = myDatabase.rawQuery("SELECT password_id,password FROM Cipher ", null);
        if (cursor.moveToNext()) {
            mCipher = new Cipher(cursor.getInt(0),cursor.getString(1));
        }
        cursor.close();

        return mCipher;
    }

    private SQLiteStatement myInsertCipher;
    @Override
    public void insertCipher(Cipher cipher) {
        if (myInsertCipher == null) {
            // password_id is omitted, so each call adds a new row; calling deleteCipher first
            // keeps getCipher's single-row read unambiguous.
            myInsertCipher = myDatabase.compileStatement("INSERT OR IGNORE INTO Cipher(password) VALUES (?)");
        }
        myInsertCipher.bindString(1, cipher.getPassword());
        myInsertCipher.execute();
    }


}
