/*
 * Shared base for the app's Robolectric tests. The static block starts one backend server per JVM
 * and publishes its base URL in the mami.server system property. Before each test, static
 * singletons and cached state are cleared by reflection; after each test, pending Volley requests
 * are cancelled, so neither state nor late answers leak into the next test. Tests drive the
 * asynchronous app through waitFor, which idles the main looper until a condition holds. login,
 * call and newSeller build on it to run API calls to completion, and the view helpers find list
 * rows, started activities, tabs and toolbar buttons.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evrano.mami.activity.BaseActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MYVolley;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.db.AddrDBCache;
import com.evrano.mami.db.AddrDBService;
import com.evrano.mami.db.DatabaseHelper;
import com.evrano.mami.ormlite.CommissionDao;
import com.evrano.mami.ormlite.InviteDao;
import com.evrano.mami.ormlite.MessageDao;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.CustomerUtil;
import com.evrano.mami.util.GoodsUtil;
import com.evrano.mami.util.MessageUtil;
import com.umeng.fb.FeedbackAgent;

import org.junit.After;
import org.junit.Before;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: one backend stand-in per test JVM on a free loopback port, with the app's host pointed at
 * it before StaticConfig first loads; helpers to let the main looper and the network run, and to log in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The seller account the server already knows; login() uses it, and newSeller gives new
     * accounts the same password.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    protected static final BackendServer server;

    static {
        try {
            // Port 0 lets the server take any free port; getBaseUrl reports the one chosen.
            server = BackendServer.start(0);
        } catch (Exception e) {
            // A failure here aborts class initialisation, so every test class extending this one
            // fails to load in this JVM.
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("mami.server", server.getBaseUrl());
    }

    /** Each test gets a fresh app, as a new process: the singletons and static state of an earlier test go. */
    @Before
    public void resetSingletons() throws Exception {
        // Only static fields whose type is the class itself, that is its held instance, are
        // cleared, so the next test starts with no instance held.
        for (Class<?> c : new Class<?>[]{DatabaseHelper.class, UserDao.class, ShopDao.class, CommissionDao.class,
                InviteDao.class, MessageDao.class, SocialAccountDao.class, MessageUtil.class, AddrDBCache.class,
                AddrDBService.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // the lists, maps and adapters the app keeps across screens, and the feedback conversation of the process
        for (Class<?> c : new Class<?>[]{GoodsUtil.class, CustomerUtil.class, FeedbackAgent.class}) {
            for (Field f : c.getDeclaredFields()) {
                // In these classes every static field that is not final is cleared, whatever its
                // type; final fields are left as they are.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Answers still on their way from a test must not reach the next one. */
    @After
    public void cancelRequests() {
        // The filter accepts every request, so all queued and running requests are cancelled
        // before the queue's threads are stopped.
        MYVolley.getRequestQueue().cancelAll(request -> true);
        MYVolley.getRequestQueue().stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls for up to 30 seconds: each round runs what has been posted to the main looper,
        // checks the condition, then sleeps 20 ms so the network threads can make progress.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only when the deadline passes with the condition still false.
        fail("condition not met in time");
    }

    /** Runs the main looper until every request sent so far has been answered and its answer handed on. */
    protected static void waitForAnswers() {
        try {
            // Volley's private set of requests not yet finished; Volley guards it by synchronising
            // on the set, which the check below does too.
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> requests = (Set<?>) current.get(MYVolley.getRequestQueue());
            waitFor(() -> {
                synchronized (requests) {
                    return requests.isEmpty();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the seller in through UserApi and stores the user as the login screen does. */
    protected static void login() {
        // A one-element array lets the anonymous delegate hand back its answer; a non-null entry
        // means either callback has run.
        final BaseDTO[] answer = new BaseDTO[1];
        UserApi.requestUserLogin(PHONE, PASSWORD, new HttpApiBase.ApiBaseDelegate<UserInfoDto>() {
            @Override
            public void onRequestSuccess(BaseDTO dto) {
                MMUser user = ((UserInfoDto) dto).user;
                UserDao.getSingleton().saveOrUpdate(user);
                UserPref.setLogin(true);
                UserPref.setUserId(user.getUserId());
                answer[0] = dto;
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                answer[0] = dto;
            }
        });
        waitFor(() -> answer[0] != null);
        // waitFor guarantees an answer here; on a refused login the flag stays false and the
        // message shows the server's code and alert.
        assertTrue("login answered " + answer[0].code + " " + answer[0].alert, UserPref.isLogin());
    }

    /** Runs one API call of the app and gives back its answer (null on a network failure). */
    public static <T extends BaseDTO> BaseDTO call(Consumer<HttpApiBase.ApiBaseDelegate<T>> request) {
        // Completion is tracked through onRequestFinish rather than through the answer, so a
        // failure that yields no DTO still ends the wait and null is returned.
        final BaseDTO[] answer = {null};
        final boolean[] done = {false};
        request.accept(new HttpApiBase.ApiBaseDelegate<T>() {
            @Override public void onRequestSuccess(BaseDTO result) {
                answer[0] = result;
            }

            @Override public void onRequestError(BaseDTO result) {
                answer[0] = result;
            }

            @Override public void onRequestFinish() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return answer[0];
    }

    /** A new seller on the stand-in, registered and logged in as RegisterFragment does; its phone. */
    protected static String newSeller() {
        // The same eleven-digit scheme as the register test, but with prefix 139, so the two kinds
        // of numbers never clash.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        // Requesting a code first makes the server hold one for lastVerifyCode to return to the
        // registration below.
        call(d -> UserApi.requestVerifyCode(phone, d));
        UserInfoDto dto = (UserInfoDto) AppTestBase.<UserInfoDto>call(d -> UserApi.requestUserRgister(phone, PASSWORD,
                server.lastVerifyCode(phone), null, null, d));
        // Stores the user the same way login() does, leaving the new seller logged in.
        UserDao.getSingleton().saveOrUpdate(dto.user);
        UserPref.setLogin(true);
        UserPref.setUserId(dto.user.getUserId());
        return phone;
    }

    /** The view of the list's row at this position, laid out (the list is made tall enough for its rows). */
    protected static View row(RecyclerView list, int position) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Scrolling alone lays nothing out; the explicit measure and a 480 by 4000 pixel layout
        // bind the view holders, so findViewHolderForAdapterPosition finds any row that fits.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T startedActivity(Activity from, Class<T> clazz) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails with whatever was started instead, or with null when nothing was.
        if (next == null || !next.getComponent().getClassName().equals(clazz.getName())) {
            fail("expected " + clazz.getSimpleName() + " but got " + next);
        }
        // Building from the recorded intent passes its extras to the new activity, as a real start
        // would.
        return Robolectric.buildActivity(clazz, next).setup().get();
    }

    /** The view of one of the main screen's tabs ("Home", "Order", "Goods", "Customer"); all four are made at start. */
    protected static View tab(MainActivity main, String name) {
        // The fragments are looked up by the tab name used as their tag.
        return main.getSupportFragmentManager().findFragmentByTag(name).getView();
    }

    /** The navigation button that the screen's toolbar shows, or null when it shows none. */
    protected static View navigationButton(BaseActivity activity) {
        ViewGroup bar = activity.getActionBarToolbar();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Only a visible ImageButton counts, so a hidden navigation button gives null.
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).isShown()) return bar.getChildAt(i);
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
