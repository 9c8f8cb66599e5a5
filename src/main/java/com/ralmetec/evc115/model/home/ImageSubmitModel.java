/*
 * Declares one call that takes an image File first, then the listener for its result.
 */
package com.ralmetec.evc115.model.home;

import com.ralmetec.evc115.impl.home.listener.GetImageSubmit1Listener;

import java.io.File;

public interface ImageSubmitModel {
    void handlerImageSubmit1(File image,GetImageSubmit1Listener  getImageSubmit1Listener);
}
