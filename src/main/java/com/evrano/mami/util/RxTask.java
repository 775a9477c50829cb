/*
 * Wraps one OnTaskListener in an RxJava Observable. doTask calls onTask on the io scheduler, then
 * delivers onTaskNext and onTaskFinish, or onTaskFail, on the main thread. The owner is held only
 * through a WeakReference and checked with isAlive before each callback. One RxTask may run doTask
 * more than once, and all runs share the same listener.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs OnTaskListener.onTask on an io thread and hands the result back on the main thread. The
 * callbacks are dropped once the owner (an Activity or a support Fragment) is gone.
 */
public class RxTask {

    private final OnTaskListener mListener;

    public RxTask(OnTaskListener listener) {
        mListener = listener;
    }

    /**
     * @param owner  Activity or Fragment the result belongs to; it is not passed to onTask
     * @param params handed to onTask as they are
     */
    public void doTask(Object owner, final Object... params) {
        final WeakReference<Object> ownerRef = new WeakReference<>(owner);
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // onNext then onCompleted, so a successful run calls onTaskNext before
                    // onTaskFinish; an exception from onTask skips both and goes to onError.
                    subscriber.onNext(mListener.onTask(params));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object result) {
                if (isAlive(ownerRef.get())) {
                    mListener.onTaskNext(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isAlive(ownerRef.get())) {
                    mListener.onTaskFail();
                }
            }

            @Override
            public void onCompleted() {
                if (isAlive(ownerRef.get())) {
                    mListener.onTaskFinish();
                }
            }
        });
    }

    /**
     * A Fragment counts while added and an Activity while not finishing. Any other non-null owner
     * always counts, while a null or collected owner never does, so passing null to doTask
     * suppresses every callback.
     */
    static boolean isAlive(Object owner) {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).isAdded();
        } else if (owner instanceof Activity) {
            return !((Activity) owner).isFinishing();
        }
        return owner != null;
    }

    public interface OnTaskListener {
        /** 后台线程执行，返回结果 */
        Object onTask(Object... params);

        /** 主线程，onTask 的结果 */
        void onTaskNext(Object result);

        /** 主线程，onTask 抛出异常 */
        void onTaskFail();

        /** 主线程，onTaskNext 之后 */
        void onTaskFinish();
    }
}
