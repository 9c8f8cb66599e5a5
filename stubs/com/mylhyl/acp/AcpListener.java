// Stand-in for the Acp permission library (not served by Maven Central): see Acp.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
