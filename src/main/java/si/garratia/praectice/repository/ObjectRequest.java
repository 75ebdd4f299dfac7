package si.garratia.praectice.repository;

public final class ObjectRequest extends BaseRequest {
    public ObjectRequest(Object first) {
        // Mask 14 drops second and tag, keeping only first.
        super(14, first, null, null);
    }
}
