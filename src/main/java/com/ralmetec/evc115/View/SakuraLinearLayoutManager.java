/*
 * Adds nothing to LinearLayoutManager. The one-argument constructor gives a vertical layout that
 * is not reversed.
 */
package com.ralmetec.evc115.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager that the paged lists use (vertical until setOrientation says otherwise).
 */
public class SakuraLinearLayoutManager extends LinearLayoutManager {

    public SakuraLinearLayoutManager(Context context) {
        super(context);
    }
}
