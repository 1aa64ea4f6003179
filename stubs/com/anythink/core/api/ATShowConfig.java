// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.core.api;

public class ATShowConfig {

    public static class Builder {
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String customExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
