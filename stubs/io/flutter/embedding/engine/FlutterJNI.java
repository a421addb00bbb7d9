// Stand-in for the host engine's JNI bridge: code point queries answered from ICU's Unicode properties.
package io.flutter.embedding.engine;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;

public final class FlutterJNI {
    public boolean isCodePointEmoji(int codePoint) {
        // Real FlutterJNI calls into the native engine instead.
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI);
    }

    public boolean isCodePointVariantSelector(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.VARIATION_SELECTOR);
    }
}
