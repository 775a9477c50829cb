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

    private AddrDBService(Context paramContext) {
        this.mContext = paramContext;
        initSQLDataBase();
    }

    private void copyDBFile() {
        File f = this.mContext.getFileStreamPath(DATABASE_FILENAME);
        try {
            if (!f.exists()) {
                try (InputStream in = this.mContext.getResources().openRawResource(R.raw.address);
                     FileOutputStream out = new FileOutputStream(f)) {
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int offset;
                        if ((offset = in.read(buffer)) <= 0) {
                            break;
                        }
                        out.write(buffer, 0, offset);
                    }
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            // a part copy would pass for the whole database at the next start
            f.delete();
        }
    }
    
    //删除冗余文件夹
    private void deleteUnnecessaryFolder() {
        File sdcardDir =  Environment.getExternalStorageDirectory();
        File fodler = new File(sdcardDir, "/miy");
        if(fodler != null && fodler.exists()) {
            MMUtils.deleteFile(fodler);
        }
    }

    public static AddrDBService getInstance(Context paramContext) {
        if (dataBase == null) {
            dataBase = new AddrDBService(paramContext);
        }
        return dataBase;
    }

    private void initSQLDataBase() {
        copyDBFile();
        deleteUnnecessaryFolder();
    }

    private SQLiteDatabase openDatabase() {
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            File localFile = this.mContext.getFileStreamPath(DATABASE_FILENAME);
            if (!localFile.exists()) {
                try (InputStream localInputStream = this.mContext.getResources().openRawResource(
                        R.raw.address);
                     FileOutputStream localFileOutputStream = new FileOutputStream(localFile)) {
                    byte[] arrayOfByte = new byte[10240];
                    while (true) {
                        int i = localInputStream.read(arrayOfByte);
                        if (i <= 0)
                            break;
                        localFileOutputStream.write(arrayOfByte, 0, i);
                    }
                } catch (Exception e) {
                    // a part copy would pass for the whole database at the next open
                    localFile.delete();
                    throw e;
                }
            }
            localSQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(localFile.getAbsolutePath(),
                    null);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return localSQLiteDatabase;
    }

    public void close() {
        if ((this.mysql != null) && (this.mysql.isOpen()))
            this.mysql.close();
    }

    public void execSQL(String paramString, Object[] paramArrayOfObject) {
        this.mysql = openDatabase();
        try {
            this.mysql.execSQL(paramString, paramArrayOfObject);
        } finally {
            this.mysql.close();
        }
    }

    public boolean insertBach(List<String> sqls, List<Object[]> objlist) {
        boolean bln = true;
        this.mysql = openDatabase();
        try {
            this.mysql.beginTransaction();
            for (int i = 0; i < sqls.size(); ++i) {
                this.mysql.execSQL(sqls.get(i), objlist.get(i));
            }
            this.mysql.setTransactionSuccessful();
        } catch (Exception localThrowable) {
            localThrowable.printStackTrace();
            bln = false;
        } finally {
            this.mysql.endTransaction();
            this.mysql.close();
        }
        return bln;
    }

    public boolean insertBach(Vector<String> paramVector) {
        boolean bln = true;
        this.mysql = openDatabase();
        try {
            this.mysql.beginTransaction();
            for (int i = 0; i < paramVector.size(); ++i) {
                this.mysql.execSQL(paramVector.get(i));
            }
            this.mysql.setTransactionSuccessful();
        } catch (Exception localThrowable) {
            localThrowable.printStackTrace();
            bln = false;
        } finally {
            this.mysql.endTransaction();
            this.mysql.close();
        }
        return bln;
    }

    public Cursor query(String paramString, String[] paramArrayOfString) {
        this.mysql = openDatabase();
        return this.mysql.rawQuery(paramString, paramArrayOfString);
    }
}
