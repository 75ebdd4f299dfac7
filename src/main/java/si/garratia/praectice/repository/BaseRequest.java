package si.garratia.praectice.repository;

public abstract class BaseRequest {
    public final Object first;
    public final Object second;
    public final String tag;

    // Bits set in mask drop the matching argument: 1 first, 2 second, 4 tag.
    public BaseRequest(int mask, Object first, Object second, String tag) {
        if ((mask & 1) != 0) {
            first = null;
        }
        if ((mask & 2) != 0) {
            second = null;
        }
        if ((mask & 4) != 0) {
            tag = null;
        }
        // Bits above 4 have no effect. For example, mask 14 keeps first but nulls second and tag.
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
