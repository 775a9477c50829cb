/*
 * Owns the bundled SQLite address database. On first construction it copies the raw resource
 * R.raw.address into app-private storage as address.db. After that, every operation reopens that
 * file through openDatabase. The address DALs reach it through getInstance: they use execSQL and
 * insertBach for writes, which close the database themselves, and query for reads, which leaves
 * the database open in mysql until close() is called. Only one handle is kept in mysql, so each
 * call replaces the previous one.
 */
package com.evrano.mami.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evrano.mami.R;
import com.evrano.mami.util.MMUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

public class AddrDBService {

    private final String DATABASE_FILENAME = "address.db";
    private SQLiteDatabase mysql;
    private Context mContext;
    private static AddrDBService dataBase;

    private AddrDBService(Context context) {
        this.mContext = context;
        initSQLDataBase();
    }

    /**
     * The copy only runs when the file is missing; an existing file is reused as is.
     */
    private void copyDBFile() {
        File f = this.mContext.getFileStreamPath(DATABASE_FILENAME);
        try {
            if (!f.exists()) {
                try (InputStream in = this.mContext.getResources().openRawResource(R.raw.address);
                     FileOutputStream out = new FileOutputStream(f)) {
                    // The copy uses 10 KB chunks; read returns -1 at end of stream, which the <= 0
                    // test turns into the loop exit.
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int count;
                        if ((count = in.read(buffer)) <= 0) {
                            break;
                        }
                        out.write(buffer, 0, count);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // a part copy would pass for the whole database at the next start
            f.delete();
        }
    }
    
    //删除冗余文件夹
    private void deleteUnnecessaryFolder() {
        // Deletes a "miy" folder at the root of external storage, if present, at startup.
        File sdcardDir =  Environment.getExternalStorageDirectory();
        File fodler = new File(sdcardDir, "/miy");
        if(fodler != null && fodler.exists()) {
            MMUtils.deleteFile(fodler);
        }
    }

    /**
     * The context from the first call is the one kept; later calls get the same instance whatever
     * context they pass.
     */
    public static AddrDBService getInstance(Context context) {
        if (dataBase == null) {
            dataBase = new AddrDBService(context);
        }
        return dataBase;
    }

    /**
     * Both steps run once per instance, from the constructor: the copy first, then the folder
     * cleanup.
     */
    private void initSQLDataBase() {
        copyDBFile();
        deleteUnnecessaryFolder();
    }

    /**
     * The file is checked again here, so a copy that failed at startup is retried on every open.
     * When copying or opening throws, the exception is only printed and null is returned.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            File file = this.mContext.getFileStreamPath(DATABASE_FILENAME);
            if (!file.exists()) {
                try (InputStream in = this.mContext.getResources().openRawResource(
                        R.raw.address);
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int count = in.read(buffer);
                        if (count <= 0)
                            break;
                        out.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    // a part copy would pass for the whole database at the next open
                    file.delete();
                    // After the partial file is deleted, the error is rethrown so the outer catch
                    // prints it and the method returns null.
                    throw e;
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(file.getAbsolutePath(),
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database;
    }

    public void close() {
        if ((this.mysql != null) && (this.mysql.isOpen()))
            this.mysql.close();
    }

    /**
     * Each statement opens its own connection, and the finally block closes it even if the
     * statement throws.
     */
    public void execSQL(String sql, Object[] bindArgs) {
        this.mysql = openDatabase();
        try {
            this.mysql.execSQL(sql, bindArgs);
        } finally {
            this.mysql.close();
        }
    }

    /**
     * Runs sqls.get(i) with objlist.get(i) inside one transaction, so the two lists must be the
     * same length and aligned by index. If any statement throws, endTransaction runs without the
     * success mark, everything is rolled back and false is returned.
     */
    public boolean insertBach(List<String> sqls, List<Object[]> objlist) {
        boolean isSuccess = true;
        this.mysql = openDatabase();
        try {
            this.mysql.beginTransaction();
            for (int i = 0; i < sqls.size(); ++i) {
                this.mysql.execSQL(sqls.get(i), objlist.get(i));
            }
            this.mysql.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            this.mysql.endTransaction();
            this.mysql.close();
        }
        return isSuccess;
    }

    /**
     * Same transaction and rollback behavior as the list overload, for statements that carry no
     * bind arguments.
     */
    public boolean insertBach(Vector<String> sqls) {
        boolean isSuccess = true;
        this.mysql = openDatabase();
        try {
            this.mysql.beginTransaction();
            for (int i = 0; i < sqls.size(); ++i) {
                this.mysql.execSQL(sqls.get(i));
            }
            this.mysql.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            this.mysql.endTransaction();
            this.mysql.close();
        }
        return isSuccess;
    }

    /**
     * The caller owns the returned cursor, and the database stays open until close() is called;
     * the DALs' select methods call it after closing the cursor.
     */
    public Cursor query(String sql, String[] selectionArgs) {
        this.mysql = openDatabase();
        return this.mysql.rawQuery(sql, selectionArgs);
    }
}
