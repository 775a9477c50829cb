/*
 * Shares one lazily built ShopDao and reads shops keyed by shop id. getShop(shopId) never returns
 * null: a missing row becomes a new, unsaved MMShop that carries only the id. The no-argument form
 * uses the current user's shop id from UserDao and returns null when there is no current user.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.MMUser;

public class ShopDao extends AbstractDao<MMShop, String> {

    private volatile static ShopDao singleton;

    public ShopDao(Context context) {
        super(context, MMShop.class);
    }

    public static ShopDao getSingleton() {
        if (singleton == null) {
            synchronized (ShopDao.class) {
                if (singleton == null) {
                    singleton = new ShopDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    public void deleteShop(String shopId) {
        MMShop shop = getShop(shopId);
        // When no row exists, this deletes an unsaved placeholder, which removes nothing.
        delete(shop);
    }

    public MMShop getShop() {
        MMShop ret = null;
        MMUser user = UserDao.getSingleton().getCurrentUser();
        if (user != null) {
            ret = getShop(user.getShopId());
        }
        return ret;
    }

    public MMShop getShop(String shopId) {
        MMShop ret = getSingleById(shopId);
        if (ret == null) {
            ret = new MMShop();
            ret.setShopId(shopId);
        }
        return ret;
    }

}
