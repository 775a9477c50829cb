/*
 * Stores and reads rows of the province_city table through the shared AddrDBService. insert queues
 * rows in two parallel lists and passes them all to insertBach in one call when told to. select
 * lists the rows of one prov_id in id order, and selectOne returns the name of one row.
 */
package com.evrano.mami.db;

import android.content.Context;
import android.database.Cursor;

import com.evrano.mami.model.MMAddrInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityDAL {
	List<String> sqlList = new ArrayList<String>();
	List<Object[]> objlist = new ArrayList<Object[]>();
	private AddrDBService addrDbService;

	public ProvinceCityDAL(Context context) {
		addrDbService = AddrDBService.getInstance(context);
	}

	public void closeDB() {
		if (addrDbService != null) {
			addrDbService.close();
		}
	}

	private String SQL_Insert = "INSERT INTO province_city(id,name,status,prov_id)"
			+ " values(?,?,?,?)";

	private String SQL_Delete = "DELETE FROM province_city where ty_id >?";

	private String SQL_GetList = "SELECT * FROM province_city where prov_id =? ORDER BY id ";

	private String SQL_GetByID = "SELECT * FROM province_city where id =?";

	public void delete() {
		Object[] obj = { "0" };
		addrDbService.execSQL(SQL_Delete, obj);
	}

	/** Queues a row; when isExec is set, all queued rows are written in one batch. */
	public void insert(boolean isExec, int id, String name, int status,
			int prov_id) {
		// Argument order matches the column order id, name, status, prov_id in the insert
		// statement.
		Object[] obj = { id, name, status, prov_id };
		sqlList.add(SQL_Insert);
		objlist.add(obj);
		// With isExec false the row only waits in memory, so calls with false, false, true hand
		// all three rows over in a single insertBach call.
		if(isExec) {
			addrDbService.insertBach(sqlList, objlist);
			sqlList.clear();
			objlist.clear();
		}
		
	}

	public ArrayList<MMAddrInfo> select(String prov_id) {
		ArrayList<MMAddrInfo> infoList = new ArrayList<MMAddrInfo>();
		String[] params = { prov_id };
		Cursor cursor = null;
		try {
			cursor = addrDbService.query(SQL_GetList, params);
			// For an empty result the loop body never runs, so an empty list comes back.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				MMAddrInfo info = new MMAddrInfo();
				info.setId(cursor.getInt(cursor.getColumnIndex("id")));
				info.setName(cursor.getString(cursor.getColumnIndex("name")));
				infoList.add(info);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
				closeDB();
			}
		}
		return infoList;
	}

	public String selectOne(String id) {
		String[] params = { id };
		// Stays empty unless exactly one row matches, so no match and a caught error both return
		// it.
		String name = "";
		Cursor cursor = null;
		try {
			cursor = addrDbService.query(SQL_GetByID, params);
			cursor.moveToFirst();
			if (cursor != null && cursor.getCount() == 1) {
				name = cursor.getString(cursor.getColumnIndex("name"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return name;
	}

}
