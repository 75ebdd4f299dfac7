/*
 * Supplies the standard ScreenDimensions spacing scale through the shared INSTANCE. The values are
 * static finals assigned once in the static block, and each getter returns one of them, roughly
 * double the CompactSizes figures.
 */
package si.garratia.praectice.ui.sizes;

public final class DefaultSizes implements ScreenDimensions {
    public static final DefaultSizes INSTANCE = new DefaultSizes();
    public static final float extraSmall,  small,  medium,  large,  compact, extraLarge, maxWidth;
    static {
        extraSmall = 4;
        small = 8;
        medium = 16;
        large = 32;
        // compact and extraLarge get their own values, 12 and 24, rather than copying medium and
        // large as CompactSizes does.
        compact = 12;
        extraLarge = 24;
        maxWidth = 400;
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
