// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): the answer for one permission.
package com.luck.picture.lib.permissions;

/**
 * Unlike RxPermissions' Permission, this one keeps no permission name and no rationale flag, so an
 * answer can be matched to its permission only by its position.
 */
public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
