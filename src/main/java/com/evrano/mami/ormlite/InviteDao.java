/*
 * Shares one lazily built InviteDao and reads invite codes keyed by user id. Unlike the commission
 * and shop lookups, getInviteCode(userId) returns null when no row exists. The no-argument form
 * takes the id from the current user in UserDao and returns null when there is no current user.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.model.MMInviteCode;
import com.evrano.mami.model.MMUser;

public class InviteDao extends AbstractDao<MMInviteCode, String> {

    private volatile static InviteDao singleton;

    public InviteDao(Context context) {
        super(context, MMInviteCode.class);
    }

    public static InviteDao getSingleton() {
        if (singleton == null) {
            synchronized (InviteDao.class) {
                if (singleton == null) {
                    singleton = new InviteDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    public void deleteInviteCode(String userId) {
        MMInviteCode mi = getInviteCode(userId);
        // mi is null when no invite code is stored for this user.
        delete(mi);
    }

    public MMInviteCode getInviteCode() {
        MMInviteCode ret = null;
        MMUser user = UserDao.getSingleton().getCurrentUser();
        if (user != null) {
            ret = getInviteCode(user.getUserId());
        }
        return ret;
    }

    public MMInviteCode getInviteCode(String userId) {
        return getSingleById(userId);
    }

}
