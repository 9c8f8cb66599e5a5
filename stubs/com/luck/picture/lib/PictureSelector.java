// Stand-in for PictureSelector (com.luck.picture.lib, not served by Maven Central). Gallery and camera belong to the
// device, so this is a plain picker: openGallery(...).forResult(code) starts PictureSelectorActivity, which lists the
// pictures in the device's Pictures folder and hands back those the user ticks; obtainMultipleResult reads them.
// Previews hand the file to the device's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts choosing media of the kind (PictureMimeType.ofImage(), the only kind the app asks for). */
    public PictureSelectionModel openGallery(int mimeType) {
        // The kind is ignored, so every call opens a picture list, whereas PictureSelector's own
        // gallery shows the kind of media asked for.
        return new PictureSelectionModel(activity);
    }

    /** The media picked, from the picker's result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths != null) {
            boolean compressed = data.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);
            for (String path : paths) result.add(new LocalMedia(path, compressed));
        }
        return result;
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // A preview goes to whatever viewer the device has for the type, not to the library's own
        // preview screens.
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type));
    }
}
