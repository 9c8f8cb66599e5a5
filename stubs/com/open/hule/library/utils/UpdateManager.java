// Stand-in for com.open.hule.library (app update dialog; not served by Maven Central): offers the new version with
// its text; updating hands the package's address to the device (its browser downloads it). A forced update can't be
// put off; silent mode skips the question.
package com.open.hule.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.open.hule.library.entity.AppUpdate;

public class UpdateManager {

    public void startUpdate(final Activity activity, final AppUpdate update) {
        if (update.isSilentMode()) {
            download(activity, update);
            return;
        }
        boolean forced = update.getForceUpdate() != 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(update.getUpdateInfo())
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, update));
        if (!forced) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    private static void download(Activity activity, AppUpdate update) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getNewVersionUrl())));
    }
}
