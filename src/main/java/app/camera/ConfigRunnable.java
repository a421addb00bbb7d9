/*
 * Runs a SessionConfigUpdater's update action on the calling thread and reports through a
 * FutureCompleter: null on success, the exception if the action throws.
 */
package app.camera;

import resolver.FutureCompleter;

// Kind 0, the session config update, is the only kind.
public final class ConfigRunnable implements Runnable {
    private final SessionConfigUpdater updater;
    private final FutureCompleter completer;

    public ConfigRunnable(int kind, SessionConfigUpdater updater, FutureCompleter completer) {
        this.updater = updater;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            updater.update.run();
            completer.set(null);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions reach the completer; an Error escapes run().
            completer.setException(e);
        }
    }
}
