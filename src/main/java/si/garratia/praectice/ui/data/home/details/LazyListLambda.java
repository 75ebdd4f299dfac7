/*
 * Passes the stored list and view model, with the w scope from the single argument, to
 * pondDetailsList when kind is 0 and to addFieldItems for any other kind, then returns what that
 * call returns.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.foundation.lazy.w;

import java.util.List;

import kotlin.jvm.functions.Function1;

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

public final class LazyListLambda implements Function1 {
    public final int kind;
    public final List items;
    public final FarmDetailViewModel viewModel;

    public LazyListLambda(List items, FarmDetailViewModel viewModel,int kind){
        this.kind=kind;
        this.items=items;
        this.viewModel=viewModel;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        // A non-w argument throws ClassCastException here, before either list function runs.
        w scope = (w) scopeObj;

        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.pondDetailsList(this.items, this.viewModel, scope);
            default:
                return FarmDetailsScreenKt.addFieldItems(this.items, this.viewModel, scope);
        }
    }
}
