package com.evrano.mami.db;

import android.content.Context;
import android.database.Cursor;

import com.evrano.mami.model.MMAddrInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityAreaTownDAL {
    List<String> sqlList = new ArrayList<String>();
    List<Object[]> objlist = new ArrayList<Object[]>();
    private AddrDBService addrDbService;
    private String SQL_Insert = "INSERT INTO province_city_area_town(id,name,status,prov_id,city_id,area_id) values(?,?,?,?,?,?)";
    private String SQL_Delete = "DELETE FROM province_city_area_town where ty_id >?";
    private String SQL_GetList = "SELECT * FROM province_city_area_town where area_id =? ORDER BY id ";
    private String SQL_GetByID = "SELECT * FROM province_city_area_town where id =?";

    public ProvinceCityAreaTownDAL(Context paramContext) {
        this.addrDbService = AddrDBService.getInstance(paramContext);
    }

    public void closeDB() {
        if (this.addrDbService != null)
            this.addrDbService.close();
    }

    public void delete() {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = "0";
        this.addrDbService.execSQL(SQL_Delete, arrayOfObject);
    }

    public void insert(boolean paramBoolean, int paramInt1, String paramString,
            int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        Object[] arrayOfObject = new Object[6];
        arrayOfObject[0] = Integer.valueOf(paramInt1);
        arrayOfObject[1] = paramString;
        arrayOfObject[2] = Integer.valueOf(paramInt2);
        arrayOfObject[3] = Integer.valueOf(paramInt3);
        arrayOfObject[4] = Integer.valueOf(paramInt4);
        arrayOfObject[5] = Integer.valueOf(paramInt5);
        this.sqlList.add(this.SQL_Insert);
        this.objlist.add(arrayOfObject);
        if (paramBoolean) {
            this.addrDbService.insertBach(this.sqlList, this.objlist);
            this.sqlList.clear();
            this.objlist.clear();
        }
    }

    public ArrayList<MMAddrInfo> select(String area_id) {
        ArrayList<MMAddrInfo> addrInfos = new ArrayList<MMAddrInfo>();
        String[] arrayOfString = { area_id };
        Cursor localCursor = null;
        try {
            localCursor = this.addrDbService.query(SQL_GetList, arrayOfString);
            localCursor.moveToFirst();
            while (!localCursor.isAfterLast()) {
                MMAddrInfo addrInfo = new MMAddrInfo();
                addrInfo.setId(localCursor.getInt(localCursor.getColumnIndex("id")));
                addrInfo.setName(localCursor.getString(localCursor.getColumnIndex("name")));
                addrInfos.add(addrInfo);
                localCursor.moveToNext();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (localCursor != null) {
                localCursor.close();
                closeDB();
            }
        }
        return addrInfos;
    }

    public String selectOne(String id) {
        String str = "";
        String[] arrayOfString = { id };
        Cursor localCursor = null;
        try {
            localCursor = this.addrDbService.query(SQL_GetByID, arrayOfString);
            localCursor.moveToFirst();
            if ((localCursor != null) && (localCursor.getCount() == 1)) {
                str = localCursor.getString(localCursor.getColumnIndex("name"));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return str;
    }
}
