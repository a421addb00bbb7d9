/*
 * Runtime value implementing the ProtobufField annotation interface, holding a field tag and an
 * IntEncoding. equals and hashCode depend only on these two values, and annotationType reports
 * ProtobufField.
 */
package app.inference;

public final class ProtobufFieldImpl implements ProtobufField {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufFieldImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    public final Class annotationType() {
        return ProtobufField.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufField)) {
            return false;
        }
        ProtobufField protobufField = (ProtobufField) obj;
        // Any ProtobufField is cast to ProtobufFieldImpl, so other implementations fail this cast.
        int otherTag = ((ProtobufFieldImpl) protobufField).tag;
        return this.tag == otherTag && this.intEncoding.equals(((ProtobufFieldImpl) protobufField).intEncoding);
    }

    public final int hashCode() {
        // The tag and the encoding hash are each XORed with a fixed constant and then summed, so
        // an equal tag and encoding always give equal hashes.
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
