/*
 * Callback interface whose one method hands over a ZanBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.ZanBean;

public interface GetZanListener {
    void getZan(ZanBean zanBean);
}
