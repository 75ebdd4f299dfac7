package si.garratia.praectice.repository;

public final class PagedRequest extends BaseRequest {
    public PagedRequest(String tag, String detail, int mask, Object second) {
        // first is always dropped here. Bit 4 of mask clears second, and tag is always kept.
        super(1, null, (mask & 4) != 0 ? null : second, tag);
    }

    public PagedRequest(int mask, Object first, Object second, String tag) {
        super(mask, first, second, tag);
    }
}
