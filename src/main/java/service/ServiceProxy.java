/*
 * Minimal IInterface over a remote binder. It exposes the binder and the descriptor, so callers
 * can write transactions against that interface token.
 */
package service;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
