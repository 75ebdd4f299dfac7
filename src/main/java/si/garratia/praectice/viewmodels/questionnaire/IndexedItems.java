package si.garratia.praectice.viewmodels.questionnaire;

import java.util.List;

/**
 * A list of items paired with an index.
 */
public final class IndexedItems {
    public final int index;
    public final Iterable items;
    /**
     * Stores the given list reference directly, so later changes to it stay visible.
     */
    public IndexedItems(final List items, final int index) {
        this.index = index;
        this.items = items;
    }
}
