/*
 * Wraps one untyped delegate and implements many unrelated operations on it: camera option
 * bundles, a keyset builder, a Flutter platform plugin, a class loader, a state holder, an encoder
 * config and more. Most instance methods cast the delegate to the one type they need, so the
 * constructor or factory decides which methods work. Several operations report failure by logging
 * and returning null or an empty value. Others rethrow any throwable unchecked through rethrow.
 * Key methods synchronize on the instance, and setState updates its holder with a compare-and-set
 * retry loop.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import cameraimpl.CameraTask;
import cameraimpl.ConfigWrapper;

import callbacks.ConsumerCallback;

import channel.ClipFormat;
import channel.HapticType;
import channel.OverlayKind;
import channel.SoundKind;
import channel.UiMode;

import characteristics.CharacteristicsCompat;

import common.ApiClient;
import common.RequestPayload;

import compat.BuilderImpl29;
import compat.BuilderImpl30;
import compat.BuilderImplBase;

import config.ConfigProvider;

import di.ComponentLookup;

import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfilesImpl;

import engine.EngineFactory;
import engine.EngineSpi;

import errors.UnmatchedBranchException;

import flow.MutableState;
import flow.MutableStateImpl;

import fontinfo.FontEntry;

import functions.ContextReader;

import imaging.HeaderListener;
import imaging.ImageSize;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformPlugin;

import ipc.ParcelUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import json.EncoderConfig;
import json.JsonValueWriter;

import keys.KeyRegistry;
import keys.KeysetHolder;

import keyset.KeyEntry;
import keyset.KeyMaterial;
import keyset.KeyState;
import keyset.KeysetBuilder;
import keyset.KeysetMessage;
import keyset.PrefixType;
import keyset.TemplateMessage;

import layout.ConsumerHandler;
import layout.ListenerRegistration;

import model.EncodableValue;

import persistence.EventStore;
import persistence.Marker;

import quirks.CameraQuirk;

import scheduling.RescheduleJob;

import service.ServiceClient;
import service.ServiceProxy;

import state.InitialState;
import state.RankedState;
import state.ResettableState;
import state.State;
import state.TerminalState;

import support.Checks;

import symbols.Symbols;

import tasks.TaskSource;

import transport.SendContext;

import types.TypeToken;

import workarounds.DeviceQuirk;

public class CompatHelper implements ConfigProvider, fonts.StyleResolver, sync.CriticalSection, remote.RemoteCall, engine.EngineWrapper {

    /**
     * Each method that reads this field casts it to a fixed type. Calling a method that does not
     * match how the helper was built fails with ClassCastException.
     */
    public Object delegate;

    public CompatHelper(ClassLoader loader) {
        delegate = loader;
    }

    public CompatHelper(Object value) {
        delegate = value;
    }

    /**
     * Kind 7 nests a second helper built with kind 8, so its delegate is a CompatHelper whose own
     * delegate is the DeviceQuirk. Kind 8 holds the DeviceQuirk directly, and any other kind holds
     * the CameraQuirk from lookup.
     */
    public CompatHelper(ComponentLookup lookup, int kind) {
        switch (kind) {
            case 7:
                delegate = new CompatHelper(lookup, 8);
                break;
            case 8:
                delegate = (DeviceQuirk) lookup.get(DeviceQuirk.class);
                break;
            default:
                delegate = (CameraQuirk) lookup.get(CameraQuirk.class);
                break;
        }
    }

    /**
     * Kind 10 picks a builder by API level, checking R, then Q, else the base builder. Kind 13
     * holds an empty HashMap, and 11 holds a state holder starting at InitialState.INSTANCE. Kind
     * 17 leaves delegate null. Any other kind, such as 5 in create, holds a new
     * MutableOptionsBundle.
     */
    public CompatHelper(int kind) {
        switch (kind) {
            case 10:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    delegate = new BuilderImpl30();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    delegate = new BuilderImpl29();
                } else {
                    delegate = new BuilderImplBase();
                }
                break;
            case 13:
                delegate = new HashMap();
                break;
            case 11:
                delegate = new MutableStateImpl(InitialState.INSTANCE);
                break;
            case 17:
                break;
            default:
                delegate = MutableOptionsBundle.create();
                break;
        }
    }

    /**
     * Kind 5 falls to the default branch, so the helper holds MutableOptionsBundle.create() before
     * the task is handed to source.
     */
    public static CompatHelper create(Config source) {
        final CompatHelper helper = new CompatHelper(5);
        source.forEachOption(new CameraTask(1, helper, source));
        return helper;
    }

    /**
     * Returns a wrapper only on API 33 or higher when the characteristics report dynamic range
     * profiles. In every other case, including a null profile value, the shared
     * DynamicRangeDefaults.FALLBACK is returned.
     */
    public static CompatHelper fromCameraCharacteristics(CharacteristicsCompat cameraCharacteristics) {
        CompatHelper compatHelper = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Checks.checkArgument("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
                compatHelper = new CompatHelper(new ProfilesImpl(dynamicRangeProfiles));
            }
        }

        return compatHelper != null ? compatHelper : DynamicRangeDefaults.FALLBACK;
    }

    /**
     * Accepts ASCII digits plus '#' and '*'. For example '7' and '*' pass, while '+' or any letter
     * fail.
     */
    public static boolean isKeypadChar(int codePoint) {
        return '0' <= codePoint && codePoint <= '9' || codePoint == '#' || codePoint == '*';
    }

    /**
     * Requires a ClassLoader delegate. Loading through it gives addWindowLayoutListener the
     * Consumer type that loader sees, and ClassNotFoundException is thrown when that loader cannot
     * supply it.
     */
    public final Class getConsumerClass() throws ClassNotFoundException {
        return ((ClassLoader) delegate).loadClass("java.util.function.Consumer");
    }

    /**
     * Notification types do nothing below API 30; medium impact and warning both send KEYBOARD_TAP.
     */
    public final void performHapticFeedback(HapticType feedbackType) {
        int identifier;
        PlatformPlugin platformPlugin = (PlatformPlugin) delegate;
        final View rootView = platformPlugin.activity.getWindow().getDecorView();
        // Cases that map to a constant share the single call after the switch. Cases that return
        // early either make the call themselves or skip feedback on older API levels.
        switch (feedbackType) {
            case STANDARD:
                identifier = HapticFeedbackConstants.LONG_PRESS;
                break;
            case LIGHT_IMPACT:
                identifier = HapticFeedbackConstants.VIRTUAL_KEY;
                break;
            case MEDIUM_IMPACT:
                rootView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            case HEAVY_IMPACT:
                identifier = HapticFeedbackConstants.CONTEXT_CLICK;
                break;
            case SELECTION_CLICK:
                identifier = HapticFeedbackConstants.CLOCK_TICK;
                break;
            case SUCCESS_NOTIFICATION:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return;
                }
                identifier = HapticFeedbackConstants.CONFIRM;
                break;
            case WARNING_NOTIFICATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    rootView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                }
                return;
            case ERROR_NOTIFICATION:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return;
                }
                identifier = HapticFeedbackConstants.REJECT;
                break;
            default:
                return;
        }
        rootView.performHapticFeedback(identifier);
    }

    @Override
    public final void accept(ApiClient client, Object result) {
        // Sends the payload to the bound service as a one-way binder call and completes the
        // caller's task with null once transact returns. If anything throws, including transact's
        // checked exceptions, the task is left uncompleted and the throwable propagates unchecked.
        try {
            RequestPayload payload = (RequestPayload) delegate;
            ServiceClient serviceClient = (ServiceClient) client;
            TaskSource taskSource = (TaskSource) result;
            ServiceProxy proxy = (ServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            // The interface token is written before the payload so the receiving binder can verify
            // the descriptor before it reads anything.
            parcel.writeInterfaceToken(proxy.descriptor);
            ParcelUtils.writeParcelable(parcel, payload);
            try {
                // A one-way call, so no reply parcel is passed.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally so the pooled parcel is returned even when transact throws.
                parcel.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the held bundle itself, so changes made through it are visible to
     * getCameraStateHolder, which passes the same bundle through OptionsBundle.from.
     */
    @Override
    public final MutableConfig getConfig() {
        return (MutableOptionsBundle) delegate;
    }

    public final synchronized void addKey(TemplateMessage rawKey)
            throws GeneralSecurityException {
        // createKey and containsKeyId lock the same monitor as this method. Java monitors are
        // reentrant, so these nested calls do not block.
        synchronized (this) {
            KeyEntry newKey = createKey(KeyRegistry.newKeyData(rawKey), rawKey.getOutputPrefixType());
            KeysetBuilder builder = (KeysetBuilder) delegate;
            // copyOnWrite runs before writing through builder.instance, the same order createKey
            // follows before each setter.
            builder.copyOnWrite();
            KeysetMessage.addKey((KeysetMessage) builder.instance, newKey);
        }
    }

    public final ConfigWrapper getCameraStateHolder() {
        return new ConfigWrapper(3, OptionsBundle.from((MutableOptionsBundle) delegate));
    }

    @Override
    public final Object execute() {
        // Reads inside a transaction and ends it before scheduling, so the transaction is not held
        // open while the scheduler runs.
        RescheduleJob job = (RescheduleJob) delegate;
        SQLiteDatabase db = job.store.getDatabase();
        db.beginTransaction();
        List list;
        try {
            // The join returns each transport context that has at least one stored event, and
            // distinct keeps each one once. ContextReader turns the rows into the list whose items
            // are later cast to SendContext.
            list = (List) EventStore.readCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ContextReader.INSTANCE);
            // Marking success before endTransaction commits. If the query or reader throws,
            // finally ends the transaction without that mark and the exception leaves execute.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each context is scheduled on its own. An empty result schedules nothing, and execute
            // still returns null.
            job.scheduler.schedule((SendContext) it.next(), 1, false);
        }

        return null;
    }

    @Override
    public final int getWeight(Object item) {
        // Both font accessors ignore delegate and read only the given FontEntry.
        FontEntry font = (FontEntry) item;
        return font.weight;
    }

    @Override
    public final boolean isItalic(Object item) {
        FontEntry font = (FontEntry) item;
        return font.italic;
    }

    /**
     * Scans the current keyset's key list in order. An empty keyset yields false, so any drawn id
     * is accepted.
     */
    public final synchronized boolean containsKeyId(int keyId) {
        for (Iterator iterator = Collections.unmodifiableList(((KeysetMessage) ((KeysetBuilder) delegate).instance).getKeyList()).iterator(); iterator.hasNext();) {
            KeyEntry key = (KeyEntry) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeyEntry createKey(
            KeyMaterial keyTemplate, PrefixType outputPrefixType)
            throws GeneralSecurityException {
        synchronized (this) {
            int keyId;
            // Draw random non-zero 31-bit ids until one is not yet in the keyset.
            do {
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[4];
                // Masking the high byte with 0x7f keeps the id non-negative. For example, bytes
                // {0x80, 0x00, 0x00, 0x01} give 0 << 24 | 1 = 1, while a draw of four zero bytes
                // yields 0, which this loop rejects and redraws.
                for (keyId = 0; keyId == 0; keyId = (bytes[0] & 0x7f) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8
                        | bytes[3] & 0xff) {
                    random.nextBytes(bytes);
                }
            } while (containsKeyId(keyId));

            // An UNKNOWN_PREFIX type is rejected here, after an id is chosen but before any entry
            // is built.
            if (outputPrefixType == PrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }

            com.google.crypto.tink.shaded.protobuf.MessageBuilder key =
                    KeyEntry.newBuilder();
            // Each setter writes through key.instance, so copyOnWrite precedes every one. The
            // built entry is ENABLED and carries the drawn id, the given key data and the prefix
            // type.
            key.copyOnWrite();
            KeyEntry.setKeyData((KeyEntry) key.instance, keyTemplate);

            key.copyOnWrite();
            KeyEntry.setKeyId((KeyEntry) key.instance, keyId);

            key.copyOnWrite();
            KeyEntry.setStatus((KeyEntry) key.instance, KeyState.ENABLED);

            key.copyOnWrite();
            KeyEntry.setOutputPrefixType((KeyEntry) key.instance, outputPrefixType);

            return (KeyEntry) key.build();
        }
    }

    /**
     * Registers the callback with a window layout tracker entirely through reflection. A dynamic
     * proxy implementing the loader's Consumer type sends each call to a ConsumerHandler built
     * from supportConsumer and concrete.
     */
    public final ListenerRegistration addWindowLayoutListener(Object windowInfoTracker, ConsumerCallback supportConsumer, Activity activity, TypeToken concrete) {
        try {
            Object[] args = new Object[2];
            args[0] = activity;

            ConsumerHandler invocationHandler = new ConsumerHandler(supportConsumer, concrete);
            Object consumer = Proxy.newProxyInstance((ClassLoader) delegate, new Class[]{getConsumerClass()}, invocationHandler);

            // The returned registration keeps this same proxy, so removeWindowLayoutInfoListener
            // can later be invoked with the exact instance that was added.
            args[1] = consumer;

            Method method = windowInfoTracker.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass());

            method.invoke(windowInfoTracker, args);

            // The remove method is only looked up here. ListenerRegistration holds it together
            // with the tracker and the proxy.
            method = windowInfoTracker.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());

            return new ListenerRegistration(method, windowInfoTracker, consumer);
        } catch (Throwable throwable) {
            // Reflection failures, such as a missing method or an InvocationTargetException, leave
            // unchecked through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Decodes the whole buffer through ImageDecoder, with a HeaderListener built on this helper.
     * An IOException is logged and null is returned.
     */
    public Bitmap decodeBitmap(ByteBuffer buffer, ImageSize targetDimensions) {
        ImageDecoder.Source source = ImageDecoder.createSource(buffer);
        try {
            return ImageDecoder.decodeBitmap(source, new HeaderListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }

    public final void writeTo(EncodableValue node, Writer writer) throws IOException {
        // Requires an EncoderConfig delegate. finish runs before the wrapped output is flushed, so
        // the flush covers everything the writer emitted.
        EncoderConfig options = (EncoderConfig) delegate;
        JsonValueWriter jsonWriter = new JsonValueWriter(writer, options.objectEncoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNullValues);
        jsonWriter.add(node);
        jsonWriter.finish();
        jsonWriter.output.flush();
    }

    @Override
    public final Object getInstance(String instanceType) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] PROVIDERS = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        EngineFactory defaultFactory = EngineFactory.DEFAULT;
        ArrayList providers = new ArrayList<>();
        // Tries the listed providers in order and returns the first engine the delegate creates.
        // Providers not registered with Security are skipped, so the list may be empty.
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(PROVIDERS[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstException = null;

        Iterator providerIterator = providers.iterator();
        while (providerIterator.hasNext()) {
            Provider provider = (Provider) providerIterator.next();
            try {
                return ((EngineSpi) delegate).create(instanceType, provider);
            } catch (Exception e) {
                if (firstException == null) {
                    firstException = e;
                }
            }
        }
        // Reached when no listed provider is installed or every attempt threw. The delegate is
        // then given a null provider, and any exception from this call propagates.
        return ((EngineSpi) delegate).create(instanceType, null);
    }

    /**
     * Reads only the first item of the primary clip, and only for plain text or an unspecified
     * format. Any other format, an empty clipboard or a null clip returns null.
     */
    public final CharSequence getClipboardText(ClipFormat format) {
        PlatformPlugin platformPlugin = (PlatformPlugin) delegate;
        final Activity currentActivity = platformPlugin.activity;
        ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        CharSequence clipDataText = null;
        if (clipboard.hasPrimaryClip()) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                AssetFileDescriptor fileDescriptor = null;
                if (clip == null) {
                    return null;
                }

                if (format != null && format != ClipFormat.PLAIN_TEXT) {
                    return null;
                }

                ClipData.Item clipboardItem = clip.getItemAt(0);

                // First, attempt to fetch the clipboard text (if any).
                clipDataText = clipboardItem.getText();
                if (clipDataText != null) {
                    return clipDataText;
                }

                // If there's no text, attempt to fetch the clipboard Uri raw text.
                Uri clipboardUri = clipboardItem.getUri();
                if (clipboardUri == null) {
                    Log.w(
                            "PlatformPlugin",
                            "Clipboard item contained no textual content nor a URI to retrieve it from.");
                    return null;
                }

                // We currently only support `content` scheme for URIs in the clipboard.
                String scheme = clipboardUri.getScheme();
                if (!scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                    Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'" + "that is unhandled.");
                    return null;
                }

                // Attempt to open the content as an AssetFileDescriptor.
                ContentResolver resolver = currentActivity.getContentResolver();
                // Opening the typed descriptor checks that the content URI can serve text. If it
                // cannot, FileNotFoundException is caught below and the method returns null
                // without coercing.
                fileDescriptor = resolver.openTypedAssetFileDescriptor(clipboardUri, "text/*", null);

                // Read all the text into a new string and return.
                clipDataText = clipboardItem.coerceToText(currentActivity);
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
                return clipDataText;
            } catch (SecurityException se) {
                Log.w(
                        "PlatformPlugin",
                        "Attempted to get clipboard data that requires additional permission(s).\n"
                                + "See the exception details for which permission(s) are required, and consider adding them to your Android"
                                + " Manifest as described in:\n"
                                + "https://developer.android.com/guide/topics/permissions/overview",
                        se);
            } catch (FileNotFoundException e) {
                Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            } catch (IOException e) {
                Log.w(
                        "PlatformPlugin",
                        "Failed to close AssetFileDescriptor while trying to read text from URI.",
                        e);
                return clipDataText;
            }
        }

        return null;
    }

    public final State getCurrentState() {
        MutableStateImpl holder = (MutableStateImpl) delegate;
        // Symbols.NULL is how the holder stores null, so it is mapped back to null here. setState
        // does the same mapping before its comparison.
        Marker nullMarker = Symbols.NULL;
        Object value = MutableStateImpl.STATE.get(holder);
        return (State) (value == nullMarker ? null : value);
    }

    public final synchronized KeysetHolder getKeysetHandle()
            throws GeneralSecurityException {
        // Runs under the same monitor as addKey, so a concurrent add is either fully in the built
        // keyset or not in it.
        return KeysetHolder.fromKeyset((KeysetMessage) ((KeysetBuilder) delegate).build());
    }

    public final boolean isEmoji(int codePoint) {
        // Both code point checks forward to the FlutterJNI instance held as delegate.
        return ((FlutterJNI) delegate).isCodePointEmoji(codePoint);
    }

    public final boolean isVariationSelector(int codePoint) {
        return ((FlutterJNI) delegate).isCodePointVariantSelector(codePoint);
    }

    public final void playSoundEffect(SoundKind soundType) {
        PlatformPlugin platformPlugin = (PlatformPlugin) delegate;
        // Only CLICK produces a sound, and every other kind is ignored.
        if (soundType == SoundKind.CLICK) {
            View rootView = platformPlugin.activity.getWindow().getDecorView();
            rootView.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    public final void applySystemUiVisibility(ArrayList<OverlayKind> overlays) {
        PlatformPlugin platformPlugin = (PlatformPlugin) delegate;
        // An empty list starts from a different mask than a non-empty one. Each TOP_OVERLAYS entry
        // clears SYSTEM_UI_FLAG_FULLSCREEN, and each BOTTOM_OVERLAYS entry clears both navigation
        // hiding flags. Clearing is idempotent, so a repeated entry changes nothing.
        int enabledOverlays = overlays.isEmpty() ? 5894 : 1798;

        for (int i = 0; i < overlays.size(); i++) {
            OverlayKind overlay = overlays.get(i);
            switch (overlay) {
                case TOP_OVERLAYS:
                    enabledOverlays = enabledOverlays & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                    break;
                case BOTTOM_OVERLAYS:
                    enabledOverlays = enabledOverlays & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    break;
                default:
                    break;
            }
        }

        // enabledOverlays is assigned before updateSystemUiOverlays() is called.
        platformPlugin.enabledOverlays = enabledOverlays;
        platformPlugin.updateSystemUiOverlays();
    }

    public final void setSystemUiMode(UiMode mode) {
        PlatformPlugin platformPlugin = (PlatformPlugin) delegate;
        int enabledOverlays;
        // Each known mode maps to one fixed mask. EDGE_TO_EDGE applies only from API 29; below
        // that, and for any unrecognized mode, the method returns without touching the plugin.
        if (mode == UiMode.LEAN_BACK) {
            enabledOverlays = 1798;
        } else if (mode == UiMode.IMMERSIVE) {
            enabledOverlays = 3846;
        } else if (mode == UiMode.IMMERSIVE_STICKY) {
            enabledOverlays = 5894;
        } else {
            if (mode != UiMode.EDGE_TO_EDGE
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }

            enabledOverlays = 1792;
        }
        // The mask is stored before updateSystemUiOverlays is called, as in
        // applySystemUiVisibility.
        platformPlugin.enabledOverlays = enabledOverlays;
        platformPlugin.updateSystemUiOverlays();
    }

    /**
     * ResettableState and InitialState are always replaced. A RankedState is replaced only by a
     * strictly higher priority: current 2 with new 3 replaces, while new 2 keeps the current
     * state. A TerminalState is kept, and any other state throws UnmatchedBranchException.
     */
    public final void setState(State newState) {
        MutableState holder = (MutableState) delegate;
        MutableStateImpl impl;
        Object update;
        Object expected;
        // Compare-and-set loop: retries until the state was swapped without interference.
        do {
            impl = (MutableStateImpl) holder;
            update = Symbols.NULL;
            expected = MutableStateImpl.STATE.get(impl);
            // The Symbols.NULL sentinel becomes null for the type checks and is restored before
            // compareAndSet, so the comparison uses the exact object that was read.
            if (expected == update) {
                expected = null;
            }
            State next = (State) expected;
            if (next instanceof ResettableState || Objects.equals(next, InitialState.INSTANCE)) {
                next = newState;
            } else if (next instanceof RankedState) {
                int current = next.priority;
                if (newState.priority > current) {
                    next = newState;
                }
            } else if (!(next instanceof TerminalState)) {
                throw new UnmatchedBranchException();
            }
            if (expected == null) {
                expected = update;
            }
            // When the current state is kept, update is that same object, so compareAndSet
            // succeeds unless another thread changed the state in between.
            if (next != null) {
                update = next;
            }
        } while (!impl.compareAndSet(expected, update));
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T lets checked throwables pass without wrapping. Callers
        // write throw rethrow(x) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
