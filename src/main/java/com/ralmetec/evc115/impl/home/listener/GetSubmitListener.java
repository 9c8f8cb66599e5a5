/*
 * Callback interface whose one method receives a SubmitDataBean with a type string.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.SubmitDataBean;

public interface GetSubmitListener {
    void GetSubmitSuccess(SubmitDataBean submitDataBean, String type);
}
