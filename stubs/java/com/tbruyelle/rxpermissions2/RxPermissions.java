// Stand-in for com.github.tbruyelle:rxpermissions (not served by any registry): asks for runtime
// permissions through the activity's result registry and reports whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final AtomicInteger sNextRequest = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * On subscription emits true at once if every permission is already granted; otherwise asks
     * the user and emits, once answered, whether every permission is granted now.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            // An empty permission list gives true here, whereas RxPermissions throws
            // IllegalArgumentException for it.
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            AsyncSubject<Boolean> result = AsyncSubject.create();
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = mActivity.getActivityResultRegistry().register(
                    "rxpermissions_" + sNextRequest.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    grants -> {
                        launcher[0].unregister();
                        result.onNext(allGranted(permissions));
                        result.onComplete();
                    });
            launcher[0] = request;
            request.launch(permissions);
            return result;
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
