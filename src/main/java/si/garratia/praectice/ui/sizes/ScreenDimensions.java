package si.garratia.praectice.ui.sizes;

/**
 * The spacing scale of one screen size, in dp; CompactSizes and DefaultSizes implement it.
 */
public interface ScreenDimensions {
    float getExtraSmall();

    float getSmall();

    float getMedium();

    float getLarge();

    float getCompact();

    float getExtraLarge();

    float getMaxWidth();
}
