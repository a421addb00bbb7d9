/*
 * Reads the weight and italic style from an untyped font object.
 */
package fonts;

public interface StyleResolver {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
