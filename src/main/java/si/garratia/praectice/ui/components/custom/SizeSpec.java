package si.garratia.praectice.ui.components.custom;

/**
 * Immutable holder; position, spacing and weight are fixed at construction.
 */
public final class SizeSpec {
    public final int position;
    public final float spacing;
    public final float weight;

    public SizeSpec(int position, float spacing, float weight) {
        this.position = position;
        this.spacing = spacing;
        this.weight = weight;
    }
}
