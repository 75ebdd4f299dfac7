package si.garratia.praectice.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.data.home.details.FarmDetailsScreenKt;
import si.garratia.praectice.ui.data.home.filter.FilterFromToComponentKt;
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

/**
 * One restart lambda shared by three composables. The types held in modifier, content and
 * sideContent depend on index, so a mismatched index fails with a ClassCastException on invoke.
 */
public final class ComposeScreenContent implements Function2 {
    public final int index;
    public final int changed;
    public final int defaultMask;
    public final Object content;
    public final Object modifier;
    public final kotlin.Function sideContent;

    public ComposeScreenContent(Object modifier, Object content, kotlin.Function sideContent, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.content = content;
        this.sideContent = sideContent;
        this.changed = changed;
        this.defaultMask = defaults;
    }

    // index selects which composable is run again.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                androidx.compose.ui.s modifier = (androidx.compose.ui.s) this.modifier;
                androidx.compose.runtime.internal.b content = (androidx.compose.runtime.internal.b) this.content;
                androidx.compose.runtime.internal.b sideContent = (androidx.compose.runtime.internal.b) this.sideContent;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Sets bit 0 on the captured changed and forwards defaultMask unchanged.
                kotlin.x.b(modifier, content, sideContent, composer, androidx.compose.runtime.b.y(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            }
            case 1: {
                // With index 1, the slot named modifier holds the view model and content holds
                // the text.
                FarmDetailViewModel viewModel = (FarmDetailViewModel) this.modifier;
                String text = (String) this.content;
                kotlin.jvm.functions.p callback = (kotlin.jvm.functions.p) this.sideContent;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // changedArg is unboxed and forwarded to the helper, so a null value throws a
                // NullPointerException.
                int intValue = (Integer) changedArg;
                return FarmDetailsScreenKt.farmDetailsRecompose(viewModel, text, callback, this.changed, this.defaultMask, composer, intValue);
            }
            // Indices other than 0 and 1 all land here and expect a modifier, a String and a
            // Function0.
            default: {
                androidx.compose.ui.s modifier = (androidx.compose.ui.s) this.modifier;
                String text = (String) this.content;
                Function0 onClick = (Function0) this.sideContent;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FilterFromToComponentKt.filterFromToRecompose(modifier, text, onClick, this.changed, this.defaultMask, composer, intValue);
            }
        }
    }
}
