// Stand-in for Google Play services common.api.PendingResult: a result computed on request, waited for or called back on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    /** Computes the result on the calling thread. */
    public abstract R await();

    public R await(long time, TimeUnit units) {
        // The time limit is ignored; Play services returns a timeout status instead.
        return await();
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        final R result = await();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
