/*
 * Supplies the tighter ScreenDimensions spacing scale through the shared INSTANCE. The values live
 * in static finals assigned once in the static block, and each getter returns one of them
 * unchanged.
 */
package si.garratia.praectice.ui.sizes;

public final class CompactSizes implements ScreenDimensions {
    /**
     * INSTANCE is created before the static block runs, but the getters read the fields only when
     * called, so they see the assigned values.
     */
    public static final CompactSizes INSTANCE = new CompactSizes();
    public static final float extraSmall, small, medium, large, compact, extraLarge, maxWidth;
    static {
        extraSmall = 2;
        small = 4;
        medium = 8;
        large = 16;
        // compact and extraLarge copy medium (8) and large (16) rather than having values of their
        // own.
        compact = medium;
        extraLarge = large;
        maxWidth = 300;
    }

    @Override
    public final float getExtraLarge() {
        return extraLarge;
    }
    @Override
    public final float getLarge() {
        return large;
    }
    @Override
    public final float getMaxWidth() {
        return maxWidth;
    }
    @Override
    public final float getExtraSmall() {
        return extraSmall;
    }
    @Override
    public final float getSmall() {
        return small;
    }
    @Override
    public final float getMedium() {
        return medium;
    }
    @Override
    public final float getCompact() {
        return compact;
    }
}
