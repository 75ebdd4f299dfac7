package androidx.activity;

/**
 * The app's shared helper that R8 outlined into this class: a step of the data classes' hashCode
 * chains.
 */
public final class b {
    private b() {
    }

    /** One step of a long field's hash chain: (hash + value's hash) * multiplier. */
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
