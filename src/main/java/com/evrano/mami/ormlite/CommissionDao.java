/*
 * Shares one lazily built CommissionDao and reads commission rows keyed by seller id.
 * getCommission(sellerId) never returns null: a missing row becomes a new, unsaved MMCommission
 * that carries only the seller id. The no-argument form uses the id stored in UserPref and returns
 * null when that id is empty.
 */
package com.evrano.mami.ormlite;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.table.DatabaseTable;
import com.evrano.mami.MyApplication;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.pref.UserPref;

@DatabaseTable
public class CommissionDao extends AbstractDao<MMCommission, String> {

    /**
     * Volatile, so the double-checked lock in getSingleton publishes a fully built instance.
     */
    private volatile static CommissionDao singleton;

    public CommissionDao(Context context) {
        super(context, MMCommission.class);
    }

    public static CommissionDao getSingleton() {
        if (singleton == null) {
            synchronized (CommissionDao.class) {
                if (singleton == null) {
                    singleton = new CommissionDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    public void deleteCommission(String sellerId) {
        MMCommission commission = getCommission(sellerId);
        // If no row exists, the commission is an unsaved placeholder, so this deletes nothing.
        delete(commission);
    }

    public MMCommission getCommission() {
        MMCommission commission = null;
        String userId = UserPref.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            commission = getCommission(userId);
        }
        return commission;
    }

    public MMCommission getCommission(String sellerId) {
        MMCommission commission = getSingleById(sellerId);
        if (commission == null) {
            commission = new MMCommission();
            commission.setSellerId(sellerId);
        }
        return commission;
    }

}
