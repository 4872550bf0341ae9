// Stand-in for RxAndroid's AndroidSchedulers (an AAR): the main thread as an RxJava scheduler.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
