package androidx.activity;

/**
 * The app's shared helpers that R8 outlined into this class: the steps of the data classes'
 * hashCode chains.
 */
public final class b {
    private b() {
    }

    /** One step of an int field's hash chain: (hash + value's hash) * multiplier. */
    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One step of a long field's hash chain: (hash + value's hash) * multiplier. */
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
