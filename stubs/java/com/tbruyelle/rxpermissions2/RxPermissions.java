// Stand-in for RxPermissions 0.10 (not served): asks the platform for permissions through a headless fragment and reports the result as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request(...) emits one Boolean: true when every permission is granted. Permissions already
 * granted are not asked again; the rest go to the system dialog via requestPermissions.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // An empty permission list also lands here and emits true, whereas RxPermissions
            // throws IllegalArgumentException when given no permissions.
            if (missing.isEmpty()) {
                log("already granted");
                return Observable.just(true);
            }
            PermissionsFragment fragment = fragment();
            PublishSubject<Boolean> result = PublishSubject.create();
            fragment.pending.add(result);
            log("requesting " + missing);
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return result;
        });
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.logging = logging;
        return fragment;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /** Headless fragment that owns the requestPermissions round trip. */
    public static class PermissionsFragment extends Fragment {
        final List<PublishSubject<Boolean>> pending = new ArrayList<>();
        boolean logging;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (logging) {
                    Log.d(TAG, permissions[i] + " -> " + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
                }
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            // The oldest waiting request gets this answer, whereas RxPermissions matches answers
            // to requests by permission name.
            PublishSubject<Boolean> subject = pending.remove(0);
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
