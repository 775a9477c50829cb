/*
 * Pages through a list that a subclass fetches in requestRefresh, and wraps each request in an
 * RxJava Observable. refresh builds that Observable through getData, runs the request off the main
 * thread, and hands the result on the main thread to the refreshDone or handleFailure hooks, then
 * to handleFinish. mPage holds the page to ask for next. A REFRESH rewinds it to mFirstPage before
 * the request, and a non-empty page moves it forward by one. The in-progress flag is set when
 * refresh starts and cleared when the stream completes or errors. unsubscribe drops every load
 * still running.
 */
package com.evrano.mami.adapter;

import com.evrano.mami.util.UIUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class Loader<T> {
    /**
     * Page number that a REFRESH restarts from; setFirstPage changes it.
     */
    int mFirstPage = 1;
    private int mPageNumber = 10;
    /**
     * Initialised from mFirstPage's default of 1 when the loader is built, so a later setFirstPage
     * only reaches mPage at the next REFRESH or resetPageIndex.
     */
    int mPage = mFirstPage;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private ArrayList<T> mData = new ArrayList<>();

    private boolean mNoMoreData, mIsInProgress;

    // MARK: internal method
    private void increasePage() {
        mPage += 1;
    }

    /**
     * Advances only for a non-null, non-empty page, so an empty result leaves mPage where it was
     * and the next LOAD_MORE asks for that same page again. Example: mPage 1 and ten items
     * returned gives 2; a following empty page keeps it at 2.
     */
    final void increasePage(ArrayList datas) {
        if (datas != null && !datas.isEmpty()) {
            increasePage();
        }
    }

    private boolean isNoMoreData() {
        return mNoMoreData;
    }

    private void resetPageIndex() {
        mPage = mFirstPage;
    }

    private void setInProgress(boolean value) {
        mIsInProgress = value;
    }

    /**
     * The toast appears only when the flag is turned on and showNoMoreDataToast allows it;
     * subclasses override that hook to stay quiet.
     */
    private void setNoMoreData(boolean value) {
        mNoMoreData = value;
        if (mNoMoreData && showNoMoreDataToast()) {
            UIUtils.showNoMoreDataToast();
        }
    }

    protected boolean showNoMoreDataToast() {
        return true;
    }

    // MARK: interface method few

    public boolean isInProgress() {
        return mIsInProgress;
    }

    public void clear() {
        mData.clear();
    }

    public void doLoadMore() {
        refresh(ArrayLoadStyle.LOAD_MORE);
    }

    public void doRefresh() {
        refresh(ArrayLoadStyle.REFRESH);
    }

    public void setFirstPage(int mFirstPage) {
        this.mFirstPage = mFirstPage;
    }

    // MARK: interface method many
    public abstract void requestRefresh(LoaderListener<T> listener);

    // MARK: basic interface method
    public ArrayList<T> getArray() {
        return mData;
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * 为外部使用,进行数据的刷新
     * @param style style
     * @return 刷新好的数据
     */
    public Observable<MYSubData> getData(final ArrayLoadStyle style) {
        return Observable.create(new Observable.OnSubscribe<MYSubData>() {
            @Override
            public void call(final Subscriber<? super MYSubData> subscriber) {
                try {
                    // Only REFRESH rewinds the page before asking; LOAD_MORE and LOAD_DATA request
                    // mPage as it stands.
                    if (style == ArrayLoadStyle.REFRESH) {
                        mPage = mFirstPage;
                    }
                    // Every callback ends the stream. onFinish completes with no value. onFailure
                    // sends the error as a value with null datas rather than through onError.
                    // onLoadComplete advances the page before emitting the list, so an empty list
                    // still reaches refreshDone.
                    requestRefresh(new LoaderListener<T>() {
                        public void onFinish() {
                            Logger.d("RequestRefresh:onFinish");
                            subscriber.onCompleted();
                        }

                        public void onFailure(Throwable exception) {
                            Logger.e("RequestRefresh:onFailure");
                            subscriber.onNext(new MYSubData(exception));
                            subscriber.onCompleted();
                        }

                        public void onLoadComplete(ArrayList<T> list) {
                            Logger.d("RequestRefresh:onLoadComplete List size:" +list.size());
                            increasePage(list);
                            subscriber.onNext(new MYSubData(style, list));
                            subscriber.onCompleted();
                        }
                    });
                } catch (Exception e) {
                    // Only an exception thrown while requestRefresh itself runs lands here.
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.newThread());
    }

    public T getItem(int p) {
        // Out-of-range positions give null instead of throwing.
        if (p < 0 || p >= getCount()) {
            return null;
        } else {
            return getArray().get(p);
        }
    }

    public int getPageIndex() {
        return mPage;
    }

    protected void handleFailure(ArrayLoadStyle style, Throwable throwable) {
    }

    protected void handleFinish(ArrayLoadStyle style) {
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * 刷新完毕后数据的处理方法
     * @param style style
     * @param result data
     */
    protected void refreshDone(ArrayLoadStyle style, ArrayList<T> result) {

    }

    public void refresh(final ArrayLoadStyle style) {
        // Results arrive on the main thread. A null datas means failure and routes to
        // handleFailure with the carried error. The load is in progress until it ends either way.
        setInProgress(true);
        // Each subscription is kept in the composite so unsubscribe can drop it. A failure
        // reported through the listener reaches handleFailure and then handleFinish, because the
        // error value is followed by completion. An exception thrown by requestRefresh reaches
        // handleFailure only.
        subscriptions.add(getData(style).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MYSubData>() {
				@Override
				public void call(MYSubData result) {
                    Logger.d("SubscriberUI:refreshDone");
					if (result.datas == null) {
						handleFailure(style, result.error);
					} else {
                        refreshDone(style, result.datas);
					}
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    Logger.e("SubscriberUI:handleFailure");
                    // The flag is cleared before the subclass hook runs, so handleFailure already
                    // sees isInProgress as false.
                    setInProgress(false);
                    handleFailure(style, throwable);
				}
			}, new Action0() {
				@Override
				public void call() {
                    Logger.d("SubscriberUI:handleFinish");
                    // Same order as the error path: handleFinish already sees the load as ended.
                    setInProgress(false);
                    handleFinish(style);
				}
			}));
    }

    /**
     * Drops the answers of the loads still running, for a screen that is going away.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }

    protected boolean shouldCallDoneOnFailure() {
        return false;
    }

    /**
     * getData treats only REFRESH specially; otherwise the style is just passed through to the
     * hooks.
     */
    public enum ArrayLoadStyle {
        REFRESH, LOAD_MORE, LOAD_DATA,
    }

    /**
     * getData passes one of these into requestRefresh, and the subclass reports its outcome
     * through it; each method completes the stream.
     */
    public interface LoaderListener<T> {

        void onFinish();

        void onFailure(Throwable exception);

        void onLoadComplete(ArrayList<T> list);

    }

    /**
     * Carries one load's outcome. The list constructor leaves error null, and the error
     * constructor leaves style and datas null. As an inner class, each instance holds its Loader.
     */
    public class MYSubData implements Serializable {
        public Throwable error;
        public ArrayLoadStyle style;
        public ArrayList datas;

        public MYSubData(ArrayLoadStyle style, ArrayList datas) {
            this.style = style;
            this.datas = datas;
        }

        public MYSubData(Throwable error) {
            this.error = error;
        }
    }
}
