/*
 * Memoizes id-to-name lookups for the four address levels on top of their DAL classes, with one
 * instance shared across the app. Each getter checks its own HashMap first and only on a miss asks
 * the matching DAL's selectOne, storing whatever came back.
 */
package com.evrano.mami.db;

import android.content.Context;

import java.util.HashMap;

public class AddrDBCache {
    private static AddrDBCache cache;

    public ProvinceDAL provinceDAL;
    
    public ProvinceCityDAL cityDAL;
    
    public ProvinceCityAreaDAL areaDAL;
    
    public ProvinceCityAreaTownDAL townDAL;
    
    /**
     * The maps are never cleared, and a miss is stored as the DAL's fallback value (the empty
     * string in the DALs shown), so rows added to the database later are not seen for ids already
     * looked up.
     */
    private HashMap<Integer, String> provCache  = new HashMap<Integer, String>();
    private HashMap<Integer, String> cityCache  = new HashMap<Integer, String>();
    private HashMap<Integer, String> areaCache  = new HashMap<Integer, String>();
    private HashMap<Integer, String> townCache  = new HashMap<Integer, String>();

    private AddrDBCache(Context context) {
        provinceDAL = new ProvinceDAL(context);
        cityDAL = new ProvinceCityDAL(context);
        areaDAL = new ProvinceCityAreaDAL(context);
        townDAL = new ProvinceCityAreaTownDAL(context);
    }

    /**
     * The context from the first call is the one all four DALs keep; contexts passed later are
     * ignored.
     */
    public static AddrDBCache getInstance(Context context) {
        if (cache == null)
            synchronized (AddrDBCache.class) {
                if (cache == null)
                    cache = new AddrDBCache(context);
            }
        return cache;
    }
    
    /**
     * Example: the first getArea(5) runs areaDAL.selectOne("5") and stores the result; a second
     * getArea(5) returns the stored name without touching the database.
     */
    public String getArea(int id){
        String name;
        if(areaCache.containsKey(id)){
            name = areaCache.get(id);
        }else{
            // The id is turned into a string because selectOne binds string query arguments.
            name = areaDAL.selectOne(""+id);
            areaCache.put(id, name);
        }
        return name;
    }
    
    public String getCity(int id){
        String name;
        if(cityCache.containsKey(id)){
            name = cityCache.get(id);
        }else{
            name = cityDAL.selectOne(""+id);
            cityCache.put(id, name);
        }
        return name;
    }
    
    public String getProv(int id){
        String name;
        if(provCache.containsKey(id)){
            name = provCache.get(id);
        }else{
            name = provinceDAL.selectOne(""+id);
            provCache.put(id, name);
        }
        return name;
    }
    
    public String getTown(int id){
        String name;
        if(townCache.containsKey(id)){
            name = townCache.get(id);
        }else{
            name = townDAL.selectOne(""+id);
            townCache.put(id, name);
        }
        return name;
    }
    
}
