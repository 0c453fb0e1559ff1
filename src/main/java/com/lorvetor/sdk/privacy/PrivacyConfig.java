/*
 * Singleton facade over SdkPreferences for privacy switches; its reads need SdkContext set first.
 */
package com.lorvetor.sdk.privacy;

import com.lorvetor.sdk.storage.SdkPreferences;

public class PrivacyConfig {
    private static final PrivacyConfig INSTANCE = new PrivacyConfig();

    public static PrivacyConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether device ids may be read once privacy is agreed: a preference, on by default.
     */
    public boolean isDeviceIdEnabled() {
        return SdkPreferences.getInstance().isDeviceIdEnabled();
    }
}
