/*
 * Rewrites a URL's scheme, host and port to those of the evc.server system property and keeps its
 * path and query.
 */
package com.ralmetec.evc115.Utils;

import okhttp3.HttpUrl;

public class UrlUtils {

    /** The address with the scheme, host and port of the evc.server setting, as App points requests; unset, as given. */
    public static String server(String url) {
        // An unset property gives an empty string, which does not parse, so the URL comes back
        // unchanged, as it also does when the URL itself does not parse.
        HttpUrl server = HttpUrl.parse(System.getProperty("evc.server", "")), page = HttpUrl.parse(url);
        return server == null || page == null ? url
                : page.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
