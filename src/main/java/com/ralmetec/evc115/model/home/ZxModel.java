package com.ralmetec.evc115.model.home;

import com.ralmetec.evc115.impl.home.listener.GetZXListener;

public interface ZxModel {
    /**
     * pageIndex precedes pageSize, both ints, so swapped arguments compile unnoticed.
     */
    void HandlerZxList(GetZXListener getZXListener, int pageIndex, int pageSize,String type);
}
