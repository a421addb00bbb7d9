// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** A read-only set of options. */
public interface Config extends options.Settings {
    Object retrieveOption(ConfigOption option, Object defaultValue);

    /** Calls the visitor once for each option present. */
    void forEachOption(Visitor visitor);

    interface Visitor {
        void visit(ConfigOption option);
    }
}
