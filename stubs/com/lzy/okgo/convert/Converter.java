// Stand-in for OkGo 3's converter (see com.lzy.okgo.OkGo).
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
