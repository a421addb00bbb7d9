package util;

public final class Randoms {

    /** How key ids are drawn: 0, a new SecureRandom for each draw (see CompatHelper.createKey). */
    public static final int MODE = 0;
}
