/*
 * Callback interface whose one method hands over a HomeNewsBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.HomeNewsBean;

public interface HomeNewsListener {
    void GetHomeNewDetailSuccess (HomeNewsBean homeNewsBean);
}
