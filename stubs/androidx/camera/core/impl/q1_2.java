// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Use case config. */
public interface q1_2 extends f0_2 {
    /** The default capture config (a d0_2). */
    c_2 s = new c_2("useCase.defaultCaptureConfig");
}
