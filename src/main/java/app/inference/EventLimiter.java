/*
 * Throttles logging per EventKey. logEvent dispatches an event only if that key was last accepted
 * more than 30 seconds earlier by SystemClock.elapsedRealtime, and records the new time in
 * lastEventTimes before handing the payload to WorkerExecutor. The constructor starts two
 * background tasks, one for the library version and one built from the PrefsManager. It also reads
 * a local module version for names found in MODULE_PACKAGES.
 */
package app.inference;

import android.content.Context;
import android.os.SystemClock;

import app.callables.LoggerCallable;
import app.callables.SettingsCallable;
import app.camera.EventPayload;
import app.client.VersionRegistry;
import app.core.BackgroundExecutor;
import app.core.CommonUtils;
import app.core.PrefsManager;
import app.core.WorkerExecutor;
import app.dispatch.DispatchRunnable;
import app.modules.ModuleVersions;
import app.tasks.AsyncResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EventLimiter {
    public static SharedLogger sharedLogger;
    public final String appVersion;
    public final String moduleName;
    public final String packageName;
    public static final ModuleNameMap MODULE_PACKAGES;
    public final PrefsManager prefsManager;
    public final BaseEventSink eventSink;
    public final AsyncResult fallbackIdSupplier;
    public final AsyncResult libraryVersionSupplier;
    public final int moduleVersion;
    public final HashMap lastEventTimes = new HashMap();
    public final HashMap pendingEvents = new HashMap();

    static {
        // The constructor looks up moduleName in this map and, when it is found, casts the mapped
        // value to String and passes it to ModuleVersions.localVersion.
        Object[] modules = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        MODULE_PACKAGES = new ModuleNameMap(modules);
    }

    public EventLimiter(Context context, PrefsManager prefsManager, EventSink eventSink, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersionCode(context);
        this.prefsManager = prefsManager;
        this.eventSink = eventSink;
        LoggingEnvironment.prepare();
        this.moduleName = moduleName;
        LoggerCallable loggerCallable = new LoggerCallable(1, this);
        // Runs in the background. Until it completes, resolveLibraryVersion returns the registry
        // version for moduleName instead.
        this.libraryVersionSupplier = BackgroundExecutor.runAsync(loggerCallable);
        // A null prefsManager fails here, before the settings task is built.
        Objects.requireNonNull(prefsManager);
        SettingsCallable settingsCallable = new SettingsCallable(prefsManager, 1);
        this.fallbackIdSupplier = BackgroundExecutor.runAsync(settingsCallable);
        // Modules without a known package report version -1.
        this.moduleVersion = MODULE_PACKAGES.containsKey(moduleName) ? ModuleVersions.localVersion(context, (String) MODULE_PACKAGES.get(moduleName), false) : -1;
    }

    /**
     * Nearest-rank pick, so the Long values must already be sorted ascending. The index is
     * ceil(percent/100 * size) - 1, clamped at 0: size 10 at 95 gives ceil(9.5) - 1 = 9, and
     * percent 0 gives index 0. An empty list or a percent above 100 throws
     * IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList sortedValues, double percent) {
        return ((Long) sortedValues.get(Math.max(((int) Math.ceil((percent / 100.0d) * sortedValues.size())) - 1, 0))).longValue();
    }

    public final String resolveLibraryVersion() {
        if (!this.libraryVersionSupplier.isComplete()) {
            return VersionRegistry.INSTANCE.versionOf(this.moduleName);
        }
        return (String) this.libraryVersionSupplier.getResult();
    }

    /**
     * The gap must strictly exceed 30000 ms. A last time of 1000 with now at 31000 gives 30000 and
     * returns false, while 31001 returns true. A key never seen returns true.
     */
    public final boolean shouldLog(EventKey eventKey, long now) {
        if (this.lastEventTimes.get(eventKey) != null) {
            return now - ((Long) this.lastEventTimes.get(eventKey)).longValue() > TimeUnit.SECONDS.toMillis(30L);
        }
        return true;
    }

    public final void dispatchEvent(EventPayload payload, EventKey eventKey, String libraryVersion) {
        WorkerExecutor.INSTANCE.execute(new DispatchRunnable(this, payload, eventKey, libraryVersion, 2, 0));
    }

    public final void logEvent(EventData eventData, EventKey eventKey) {
        // elapsedRealtime is monotonic and ignores wall-clock changes, so the 30-second window
        // survives clock adjustments.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(eventKey, elapsedRealtime)) {
            // The time is stored before dispatch, so a second call for the same key within 30
            // seconds is dropped even while the first is still queued on the worker.
            this.lastEventTimes.put(eventKey, Long.valueOf(elapsedRealtime));
            // toPayload and the version lookup run on the calling thread; only the dispatch itself
            // moves to WorkerExecutor.
            dispatchEvent(eventData.toPayload(), eventKey, resolveLibraryVersion());
        }
    }
}
