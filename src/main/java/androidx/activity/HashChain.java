package androidx.activity;

/** The data classes' shared hashCode helper: a step of their hash chains. */
public final class HashChain {
    private HashChain() {
    }

    /** One step of a long field's hash chain: (hash + value's hash) * multiplier. */
    public static int step(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
