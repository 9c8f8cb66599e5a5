/*
 * Callback interface whose one method hands over a ZxListBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Base.ZxListBean;

public interface GetZXListener {
    void getZxListBean(ZxListBean zxListBean);
}
