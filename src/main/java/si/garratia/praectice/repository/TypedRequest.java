package si.garratia.praectice.repository;

public final class TypedRequest extends BaseRequest {
    /**
     * Passes mask through unchanged; BaseRequest decides which arguments to drop.
     */
    public TypedRequest(int mask, Object first, Object second, String tag) {
        super(mask, first, second, tag);
    }
}
