/*
 * Dispatches a two-argument call to one of four item renderers chosen by kind, reusing the untyped
 * data and callback fields for whichever argument shapes that renderer needs. The first
 * constructor always sets kind 3 and stores two strings. The second constructor takes the kind
 * from its caller and stores farm data with a Function1. Each branch casts data and callback back
 * to the types it expects, so the kind must match the constructor that filled the fields, or
 * invoke throws ClassCastException.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldDetailsLambda implements Function2 {
    public final int kind;
    /**
     * Holds a String label for kind 3, and a FarmCommonUiData otherwise.
     */
    public final Object data;
    /**
     * Holds a String value for kind 3, and a Function1 otherwise.
     */
    public final Object callback;
    public final long color;
    public final int flags;
    public final int mask;

    /**
     * Kind is fixed at 3, so invoke always reaches the default branch, and the value string is
     * stored in the callback field.
     */
    public FieldDetailsLambda(String label, String value,
                              long color, int flags,int mask){
        this.kind=3;
        this.data=label;
        this.callback=value;
        this.color=color;
        this.flags=flags;
        this.mask=mask;
    }

    public FieldDetailsLambda(FarmCommonUiData data, long color,
                              Function1 callback, int flags,int mask,int kind){
        this.kind=kind;
        this.data=data;
        this.color=color;
        this.callback=callback;
        this.flags=flags;
        this.mask=mask;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        switch (this.kind) {
            case 0:
                // Kind 0 needs data to be a FieldUiData and kind 1 needs a PondUiData, while kind
                // 2 accepts any FarmCommonUiData.
                return FarmDetailsScreenKt.fieldItem(
                        (FarmCommonUiData.FieldUiData) data,
                        color,
                        (Function1) callback,
                        flags,mask,
                        composer, changed);
            case 1:
                return FarmDetailsScreenKt.pondItem(
                        (FarmCommonUiData.PondUiData) data,
                        color,
                        (Function1) callback,
                        flags,mask,
                        composer, changed);
            case 2:
                return FarmDetailsScreenKt.otherItem(
                        (FarmCommonUiData) data,
                        color,
                        (Function1) callback,
                        flags,mask,
                        composer, changed);
            // Reached by kind 3 and by any other unmatched kind. Flags go to b.y with bit 0 set,
            // so 4 becomes 5 and 5 stays 5, while mask is passed unchanged.
            default:
                si.garratia.praectice.ui.screens.home.HomeComponents.LabeledValue(
                        (String) data,
                        (String) callback,
                        color,
                        composer,
                        androidx.compose.runtime.b.y(flags | 1),
                        mask);
                // Unit.INSTANCE is returned here rather than anything from LabeledValue.
                return Unit.INSTANCE;
        }
    }
}
