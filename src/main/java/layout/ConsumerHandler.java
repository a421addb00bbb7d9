/*
 * Invocation handler that makes a dynamic proxy act as a listener. equals and hashCode use the
 * identity of the proxy, and toString is taken from the callback. Any other method casts its first
 * argument to the token's class and passes it to the callback, so a value of the wrong type fails
 * with ClassCastException.
 */
package layout;

import callbacks.ConsumerCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import types.TypeToken;

public final class ConsumerHandler implements InvocationHandler {
    private final ConsumerCallback callback;
    private final TypeToken type;

    public ConsumerHandler(ConsumerCallback callback, TypeToken type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // Identity equality lets the same proxy object be matched again when it is later
                // removed.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return callback.toString();
            default:
                // accept, the one method left that a listener calls.
                callback.accept(type.type.cast(args[0]));
                return null;
        }
    }
}
