/*
 * Holds a camera2 DynamicRangeProfiles instance for later queries.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfilesImpl {
    public final DynamicRangeProfiles profiles;

    public ProfilesImpl(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
