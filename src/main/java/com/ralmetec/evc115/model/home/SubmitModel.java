/*
 * Contract for publishing a post. Every field is passed as a string, and the outcome is delivered
 * to the listener instead of being returned.
 */
package com.ralmetec.evc115.model.home;

import android.app.Activity;

import com.ralmetec.evc115.impl.home.listener.GetSubmitListener;

public interface SubmitModel {
    /**
     * Publishes a post (NewsF/PublishNews); the answer comes back through the listener.
     */
    void handlerSubmit(Activity activity, String TypeOID, String Title, String ShortVideoUrl, String VideoUrl,
                       String ImgUrl, String Description, String Province, String City, String County,
                       String Street, String Location_X, String Location_Y, String Type, String IsRecommend,
                       String ZDDay, GetSubmitListener getSubmitListener);
}
