package com.ralmetec.evc115.model.home;

import com.ralmetec.evc115.impl.home.listener.GetZXListener;

public interface ZxModel {
    /**
     * pageSize precedes nowpage, both ints, so swapped arguments compile unnoticed.
     */
    void HandlerZxList(GetZXListener getZXListener, int pageSize, int nowpage,String province);
}
