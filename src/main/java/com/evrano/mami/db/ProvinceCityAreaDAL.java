/*
 * Data access for the province_city_area table of the bundled address database, through the shared
 * AddrDBService. Inserts are queued in two parallel lists and written as one transaction when a
 * call passes isExec true. select lists a city's areas ordered by id, and selectOne returns one
 * area's name, which AddrDBCache caches per id.
 */
package com.evrano.mami.db;

import android.content.Context;
import android.database.Cursor;

import com.evrano.mami.model.MMAddrInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityAreaDAL {
    /**
     * Parallel queues: entry i of sqlList belongs with entry i of objlist, as insertBach requires.
     * They are emptied only after a flush.
     */
    List<String> sqlList = new ArrayList<String>();
    List<Object[]> objlist = new ArrayList<Object[]>();
    private AddrDBService addrDbService;
    private String SQL_Insert = "INSERT INTO province_city_area(id,name,status,prov_id,city_id) values(?,?,?,?,?)";
    /**
     * Deletes rows whose ty_id is above the bound value; delete() always binds "0".
     */
    private String SQL_Delete = "DELETE FROM province_city_area where ty_id >?";
    private String SQL_GetList = "SELECT * FROM province_city_area where city_id =? ORDER BY id ";
    private String SQL_GetByID = "SELECT * FROM province_city_area where id =?";

    public ProvinceCityAreaDAL(Context context) {
        this.addrDbService = AddrDBService.getInstance(context);
    }

    public void closeDB() {
        if (this.addrDbService != null)
            this.addrDbService.close();
    }

    public void delete() {
        Object[] args = new Object[1];
        args[0] = "0";
        this.addrDbService.execSQL(SQL_Delete, args);
    }

    /**
     * Example: calls with isExec false, false, true write all three rows in one transaction on the
     * third call; calls that only pass false never reach the database. insertBach's result is
     * ignored and the queues are cleared even when it returned false, so a failed batch is
     * dropped.
     */
    public void insert(boolean isExec, int id, String name,
            int status, int prov_id,int city_id) {
        Object[] args = new Object[5];
        args[0] = Integer.valueOf(id);
        args[1] = name;
        args[2] = Integer.valueOf(status);
        args[3] = Integer.valueOf(prov_id);
        args[4] = Integer.valueOf(city_id);
        this.sqlList.add(this.SQL_Insert);
        this.objlist.add(args);
        if (isExec) {
            this.addrDbService.insertBach(this.sqlList, this.objlist);
            this.sqlList.clear();
            this.objlist.clear();
        }
    }

    public ArrayList<MMAddrInfo> select(String city_id) {
        ArrayList<MMAddrInfo> addrInfos = new ArrayList<MMAddrInfo>();
        String[] params = { city_id };
        Cursor cursor = null;
        try {
            cursor = this.addrDbService.query(SQL_GetList, params);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                MMAddrInfo addrInfo = new MMAddrInfo();
                addrInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                addrInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                addrInfos.add(addrInfo);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeDB runs only when a cursor was obtained, and releases the handle that query
            // left open.
            if (cursor != null) {
                cursor.close();
                closeDB();
            }
        }
        return addrInfos;
    }

    public String selectOne(String id) {
        String name = "";
        String[] params = { id };
        Cursor cursor = null;
        try {
            cursor = this.addrDbService.query(SQL_GetByID, params);
            cursor.moveToFirst();
            // Exactly one matching row is required; zero or several matches leave the name as "".
            if ((cursor != null) && (cursor.getCount() == 1)) {
                name = cursor.getString(cursor.getColumnIndex("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unlike select, this method leaves the database handle from query open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }
}
