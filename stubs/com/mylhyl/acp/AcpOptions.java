// Stand-in for the Acp permission library (not served by Maven Central): the permissions to ask for.
package com.mylhyl.acp;

public class AcpOptions {
    String[] permissions = new String[0];

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        /** The text of the library's own dialog after a refusal; the stand-in shows none (the listener hears it). */
        public Builder setDeniedMessage(String message) {
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
