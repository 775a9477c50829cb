/*
 * Shares one lazily built UserDao and reads users keyed by user id. The current user is the row
 * whose id is stored in UserPref. InviteDao and ShopDao resolve their default rows through
 * getCurrentUser.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.pref.UserPref;

public class UserDao extends AbstractDao<MMUser, String> {

    private volatile static UserDao singleton;

    public UserDao(Context context) {
        super(context, MMUser.class);
    }

    public static UserDao getSingleton() {
        if (singleton == null) {
            synchronized (UserDao.class) {
                if (singleton == null) {
                    singleton = new UserDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    public void deleteCurrentUser() {
        String userId = UserPref.getUserId();
        // Deletes the row for the id stored in UserPref; the preference itself is not changed
        // here.
        deleteUser(userId);

    }

    public void deleteUser(String userId) {
        MMUser user = getUser(userId);
        // user is null when no row has this id.
        delete(user);
    }


    public String getAuthSession() {
        // Returns an empty string when there is no current user.
        String session = "";
        MMUser currentUser = getCurrentUser();
        if (currentUser != null) {
            session = currentUser.getAuthSession();
        }
        return session;
    }

    /**
     * Looks up the user whose id is stored in UserPref.
     *
     * @return the stored user, or null if none is found
     */
    public MMUser getCurrentUser() {
        String userId = UserPref.getUserId();
        return getUser(userId);
    }

    public MMUser getUser(String userId) {
        return getSingleById(userId);
    }


}
