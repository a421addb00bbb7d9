/*
 * Provides one shared CompatHelper constructed with a null argument.
 */
package dynamicrange;

import app.core.CompatHelper;

public final class DynamicRangeDefaults {
    /** For cameras that report no profiles: no ProfilesImpl, so standard dynamic range only. */
    public static final CompatHelper FALLBACK = new CompatHelper((Object) null);
}
