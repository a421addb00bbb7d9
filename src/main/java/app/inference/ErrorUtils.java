/*
 * Static helpers that record suppressed exceptions, close resources without masking a pending
 * error, and convert between hex and bytes. They also grow a single value into a list, unwrap
 * failed states and turn a Throwable into a three-entry error list. closeFinally relies on
 * addSuppressedException, which uses rethrow when its reflective call fails.
 */
package app.inference;

import android.util.Log;

import app.checks.NullChecks;
import app.compat.SuppressedCompat;
import app.completion.FailedState;
import app.io.BufferedByteSource;
import app.io.ByteSource;
import app.platform.RuntimeVersion;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class ErrorUtils {
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        NullChecks.checkParameter(throwable, "<this>");
        NullChecks.checkParameter(exception, "exception");
        // Skipping the self case matters because Throwable.addSuppressed throws
        // IllegalArgumentException when asked to suppress the throwable itself.
        if (throwable != exception) {
            Integer version = RuntimeVersion.javaVersion;
            // A null version counts as new enough. Any version below 19 goes through the
            // reflective method, and if that method is null nothing is recorded.
            if (version == null || version.intValue() >= 19) {
                throwable.addSuppressed(exception);
                return;
            }
            Method method = SuppressedCompat.addSuppressedMethod;
            if (method != null) {
                try {
                    method.invoke(throwable, exception);
                } catch (Throwable invokeFailure) {
                    // A failure from the reflective call, including an InvocationTargetException,
                    // is thrown as is without being declared.
                    throw rethrow(invokeFailure);
                }
            }
        }
    }

    public static final BufferedByteSource asBuffered(ByteSource source) {
        NullChecks.checkParameter(source, "<this>");
        return new BufferedByteSource(source);
    }

    /**
     * With no pending throwable, a close failure propagates to the caller. With one, the close
     * failure is attached to it as suppressed and goes no further, and the pending throwable
     * itself is never thrown by this method.
     */
    public static final void closeFinally(Closeable closeable, Throwable throwable) throws IOException {
        if (closeable == null) {
            return;
        }
        if (throwable == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            addSuppressedException(throwable, closeFailure);
        }
    }

    /**
     * Each byte comes from two hex digits, high digit first, in either case. For example, "0aFF"
     * gives 0*16+10 = 10, then 15*16+15 = 255, stored as (byte) -1. An odd length or a non-hex
     * digit throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int digit = Character.digit(hex.charAt(charIndex), 16);
                int digit2 = Character.digit(hex.charAt(charIndex + 1), 16);
                if (digit == -1 || digit2 == -1) {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }
                bytes[index] = (byte) ((digit * 16) + digit2);
            }
            return bytes;
        }
        throw new IllegalArgumentException("Expected a string of even length");
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 maps a negative byte into 0..255, so (byte) -1 becomes 255 and
            // prints as ff, giving two lowercase digits per byte.
            int value = b & 255;
            builder.append("0123456789abcdef".charAt(value / 16));
            builder.append("0123456789abcdef".charAt(value % 16));
        }
        return builder.toString();
    }

    public static boolean isAtLeastTwo(int value) {
        return value >= 2;
    }

    /**
     * Grows storage lazily. With no existing value, the element itself is returned. An existing
     * ArrayList is appended to in place and returned, and any other single value is paired with
     * the element in a new list, so callers must keep the returned object.
     */
    public static final Object addToList(Object existing, Object element) {
        if (existing != null) {
            if (existing instanceof ArrayList) {
                ((ArrayList) existing).add(element);
                return existing;
            }
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(existing);
            arrayList.add(element);
            return arrayList;
        }
        return element;
    }

    public static final Object unwrapValue(Object state) {
        // A FailedState becomes a failure result carrying its cause; any other state is returned
        // unchanged.
        return state instanceof FailedState ? ResultUtils.failure(((FailedState) state).cause) : state;
    }

    /**
     * Always returns three entries. For a FlutterError these are its code, message and details. Otherwise they are
     * toString, the simple class name, and the cause with the stack trace.
     */
    public static ArrayList errorDetails(Throwable throwable) {
        ArrayList arrayList = new ArrayList(3);
        Object details;
        if (throwable instanceof io.flutter.plugins.imagepicker.FlutterError) {
            io.flutter.plugins.imagepicker.FlutterError error = (io.flutter.plugins.imagepicker.FlutterError) throwable;
            arrayList.add(error.code);
            arrayList.add(error.getMessage());
            details = error.details;
        } else {
            arrayList.add(throwable.toString());
            arrayList.add(throwable.getClass().getSimpleName());
            StringBuilder builder = new StringBuilder("Cause: ");
            builder.append(throwable.getCause());
            builder.append(", Stacktrace: ");
            builder.append(Log.getStackTraceString(throwable));
            details = builder.toString();
        }
        // Details go last in both branches, so the entry order is the same for every throwable.
        arrayList.add(details);
        return arrayList;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so a checked throwable passes
        // through while callers see nothing to declare.
        throw (T) thrown;
    }
}
