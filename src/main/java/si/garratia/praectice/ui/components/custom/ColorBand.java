package si.garratia.praectice.ui.components.custom;

/**
 * Immutable holder; color, low and high are fixed at construction.
 */
public final class ColorBand {
    public final int color;
    public final float low;
    public final float high;

    public ColorBand(int color, float low, float high) {
        this.color = color;
        this.low = low;
        this.high = high;
    }
}
