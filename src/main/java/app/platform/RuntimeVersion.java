/*
 * Computes the Java feature release number, such as 17, once at class load via Runtime.version().
 */
package app.platform;

public final class RuntimeVersion {
    // null where the runtime has no Runtime.version().
    public static final Integer javaVersion = read();

    private static Integer read() {
        try {
            return Runtime.version().feature();
        } catch (LinkageError e) {
            return null;
        }
    }
}
