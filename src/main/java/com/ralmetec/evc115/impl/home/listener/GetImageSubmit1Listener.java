/*
 * Callback interface whose one method receives an ImageSubmitDataBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.ImageSubmitDataBean;

public interface GetImageSubmit1Listener {
    void GetImageSubmit1Success(ImageSubmitDataBean imageSubmitDataBean);
}
