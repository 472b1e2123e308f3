// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which Maven Central does not serve.
// It asks the system for nothing: it reports the permissions the app holds.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits, when subscribed, whether all the permissions are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions)
                if (!isGranted(permission))
                    return false;
            return true;
        });
    }
}
