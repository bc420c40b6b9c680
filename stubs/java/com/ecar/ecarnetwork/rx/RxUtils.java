// Stand-in for the networking library's RxUtils: work on the io scheduler, results on the main thread.
package com.ecar.ecarnetwork.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    public static <T> Observable.Transformer<T, T> applySchedulers(boolean showProgress, Object view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Same as applySchedulers. */
    public static <T> Observable.Transformer<T, T> progressTransformer(boolean showProgress, Object view) {
        return applySchedulers(showProgress, view);
    }
}
