package app.inference;

import java.lang.annotation.Annotation;

// A field's protobuf tag and encoding, carried as an annotation value.
public interface ProtobufField extends Annotation {
}
