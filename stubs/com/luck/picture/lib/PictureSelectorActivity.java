// Part of the PictureSelector stand-in (see PictureSelector): the picker screen. It lists the pictures in the
// device's Pictures folder, one tick box each, lets the user tick up to the maximum, and on 完成 hands back the
// paths of those ticked (at least the minimum).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MAX, 9);
        final int min = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MIN, 0);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File file : pictures()) {
            final CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setOnCheckedChangeListener((view, checked) -> {
                if (checked && ticked().size() > max) {
                    box.setChecked(false);
                    Toast.makeText(this, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            });
            boxes.add(box);
            paths.add(file.getAbsolutePath());
            list.addView(box);
        }
        if (boxes.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(view -> {
            ArrayList<String> picked = ticked();
            if (picked.size() < Math.max(1, min)) {
                Toast.makeText(this, "请至少选择" + Math.max(1, min) + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, picked)
                    .putExtra(PictureSelectionModel.EXTRA_COMPRESS,
                            getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false)));
            finish();
        });
        page.addView(done);
        setContentView(page);
    }

    /** The picture files of the Pictures folder, by name. */
    private static List<File> pictures() {
        // Only this one folder is read, and not its subfolders, whereas the library's picker
        // gathers images from the media store across all albums.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(
                file -> file.isFile() && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp)"));
        List<File> found = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        return found;
    }

    private ArrayList<String> ticked() {
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) picked.add(paths.get(i));
        }
        return picked;
    }
}
