/*
 * Empty marker interface for device quirks; it declares no methods.
 */
package workarounds;

public interface DeviceQuirk {
}
