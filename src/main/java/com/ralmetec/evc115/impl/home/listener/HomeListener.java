/*
 * Callback interface whose one method hands over a BannerBean.
 */
package com.ralmetec.evc115.impl.home.listener;

import com.ralmetec.evc115.Bean.BannerBean;

public interface HomeListener {
    void GetHoneBanner (BannerBean bannerBean);
}
