// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): asks the device for permissions
// and emits one Permission for each with the device's answer. The asking is the Acp stand-in's (com.mylhyl.acp):
// those already granted answer at once, the others through its headless fragment.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> Acp.getInstance(activity).request(
                new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        answer(Collections.emptyList());
                    }

                    @Override
                    public void onDenied(List<String> denied) {
                        answer(denied);
                    }

                    private void answer(List<String> denied) {
                        // One answer goes out for each permission, in the order the permissions
                        // were passed, and then the stream completes.
                        for (String permission : permissions) emitter.onNext(new Permission(!denied.contains(permission)));
                        emitter.onComplete();
                    }
                }));
    }
}
