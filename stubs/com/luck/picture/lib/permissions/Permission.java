// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): one permission and its answer.
package com.luck.picture.lib.permissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
