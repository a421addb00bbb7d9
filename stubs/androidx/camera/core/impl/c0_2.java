// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Fills a capture config builder from a use case config. */
public interface c0_2 {
    void a(q1_2 useCaseConfig, b0_2 builder);
}
