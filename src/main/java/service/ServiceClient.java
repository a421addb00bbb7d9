/*
 * Client holding a binder and an interface descriptor. Each getService call builds a new
 * ServiceProxy over the same binder, so proxies are never cached.
 */
package service;

import android.os.IBinder;
import android.os.IInterface;

import app.client.RemoteClient;
import common.ApiClient;

public final class ServiceClient implements ApiClient, RemoteClient {
    private final IBinder binder;
    private final String descriptor;

    public ServiceClient(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public IInterface getService() {
        return new ServiceProxy(binder, descriptor);
    }
}
