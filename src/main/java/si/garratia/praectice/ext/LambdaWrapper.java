/*
 * Function0 whose behaviour is fixed by index. Index 0 runs block when it is non-null and returns
 * Unit, skipping it quietly on null. Any other index hands block to
 * FilterFromToComponentKt.invokeOnClose and returns whatever that returns.
 */
package si.garratia.praectice.ext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import si.garratia.praectice.ui.data.home.filter.FilterFromToComponentKt;

public final class LambdaWrapper implements Function0 {
    public final Function0 block;
    public final int index;

    public LambdaWrapper(int index, Function0 block) {
        this.index = index;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Function0 action = this.block;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                return FilterFromToComponentKt.invokeOnClose(this.block);
        }
    }
}
