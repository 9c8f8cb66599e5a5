// Stand-in for the Acp permission library (not served by Maven Central): asks the system for the permissions not
// yet granted, through a fragment without a view, and reports granted, or denied with the ones refused.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        // A new Acp is made on every call, whereas the Acp library hands back one shared instance.
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "acp").commitAllowingStateLoss();
        } else {
            // Here a context that is not a FragmentActivity gets every missing permission reported
            // as denied, without the user being asked. The Acp library asks through its own
            // activity in that case.
            listener.onDenied(missing);
        }
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        AcpListener listener;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
            }
            permissions = null;
            if (denied.isEmpty()) listener.onGranted();
            else listener.onDenied(denied);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
