package si.garratia.praectice.ui.components.questionnaire;

import java.util.List;

import androidx.compose.runtime.b;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Two call shapes share this class, chosen by classId. content is stored as Object and cast
 * in invoke, so each constructor must get the content type its branch expects.
 */
public final class OptionsListContent implements kotlin.jvm.functions.n {
    public final int classId;
    public final Object content;
    public final int changed;
    public final boolean enabled;
    public final kotlin.jvm.functions.k onChange;
    public final String title;

    /**
     * Shape 0: content is a List, and changed is forwarded as the flags.
     */
    public OptionsListContent(String title, List content, boolean enabled, kotlin.jvm.functions.k onChange, int changed) {
        this.classId = 0;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Shape 1: content is a function, and changed is passed on as an ordinary argument.
     */
    public OptionsListContent(boolean enabled, int changed, String title, kotlin.jvm.functions.k onChange, kotlin.jvm.functions.a content, int flags) {
        this.classId = 1;
        this.enabled = enabled;
        this.changed = changed;
        this.title = title;
        this.onChange = onChange;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into the stored flags, e.g. 4 becomes 5.
                int changedFlags = b.y(this.changed | 1);
                kotlin.collections.b.d(this.title, (List) this.content, this.enabled, this.onChange, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the constant 1 goes in here, because changed already went in as a plain
                // argument.
                int changedFlags2 = b.y(1);
                kotlin.x.j(this.enabled, this.changed, this.title, this.onChange, (kotlin.jvm.functions.a) this.content, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
