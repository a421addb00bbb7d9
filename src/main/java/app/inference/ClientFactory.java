/*
 * Abstract factory whose subclasses build a RemoteClient from a context, looper, config, options
 * and the connection and failure listeners.
 */
package app.inference;

import android.content.Context;
import android.os.Looper;

import app.api.ClientOptions;
import app.api.ConnectionListener;
import app.api.FailureListener;
import app.client.ClientConfig;
import app.client.RemoteClient;

public abstract class ClientFactory {
    public abstract RemoteClient newClient(Context context, Looper looper, ClientConfig config, ClientOptions options, ConnectionListener connectionListener, FailureListener failureListener);
}
