package si.garratia.praectice.repository;

public final class DefaultRequest extends BaseRequest {
    public DefaultRequest() {
        // Mask 14 sets bits 2, 4 and 8, and first is null, so every field ends up null.
        super(14, null, null, null);
    }
}
