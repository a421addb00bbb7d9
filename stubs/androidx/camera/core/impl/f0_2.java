// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** A read-only set of options. */
public interface f0_2 extends options.Settings {
    Object i(c_2 option, Object defaultValue);

    /** Calls the visitor once for each option present. */
    void d(Visitor visitor);

    interface Visitor {
        void visit(c_2 option);
    }
}
