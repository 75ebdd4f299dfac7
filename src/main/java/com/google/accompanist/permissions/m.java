/*
 * Runs one of fourteen branches, picked by the integer stored at construction, and passes the two
 * captured objects plus the composer given at invocation. Each branch casts the captured objects
 * to the types its call expects, so kind and objects must be paired correctly when an instance is
 * built. Most branches make a single forwarding call. The branch set by the two-argument
 * constructor builds its content inline: it keeps a host state, a coroutine scope and an effect in
 * the composer's slots, then emits a W1.a layout whose content lambdas capture the view model and
 * callback. Every branch returns v.a.
 */
package com.google.accompanist.permissions;

import android.content.Context;

import androidx.compose.foundation.layout.r0;
import androidx.compose.material3.W1;
import androidx.compose.material3.m2;
import androidx.compose.runtime.V;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.s;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.q;
import kotlin.reflect.H;
import kotlin.v;
import kotlin.x;

import si.garratia.praectice.ui.components.calendar.custom.CalendarHolder;
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData;
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData;
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData;
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData;
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus;
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData;
import si.garratia.praectice.ui.screens.home.HomeScreenComposables;
import si.garratia.praectice.ui.screens.home.HomeComponents;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

// Composable lambda body; f selects which captured call is made.
public final class m implements Function2 {
    /**
     * Branch selector read by invoke; values 0 to 12 pick a specific case and any other value
     * falls to the default branch.
     */
    public final int f;
    /**
     * First captured argument, passed as the first parameter of the selected call.
     */
    public final Object h;
    /**
     * Second captured argument, passed right after h.
     */
    public final Object g;

    /**
     * The leading int is ignored; only kind decides the branch, so the caller must supply objects
     * whose types match that branch's casts.
     */
    public m(int unused, int kind, Object first, Object second) {
        this.f = kind;
        this.h = first;
        this.g = second;
    }

    /**
     * Fixes the selector to 11, the only branch that reads the changed argument and builds its
     * content inline.
     */
    public m(QuestionnaireViewModel viewModel, si.garratia.praectice.ui.navigation.graphs.NavGraphCallback callback) {
        this.f = 11;
        this.h = viewModel;
        this.g = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Apart from case 11, the changed argument is ignored and each branch passes its own
        // constant through androidx.compose.runtime.b.y; a mismatch between f and the captured
        // types throws ClassCastException at the cast.
        switch (this.f) {
            case 0:
                H.b((g) this.h, (androidx.lifecycle.p) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 1:
                H.c((List) this.h, (androidx.lifecycle.p) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 2:
                // This branch passes 49 rather than the 1 used by most branches, and case 3 passes
                // 7.
                kotlin.collections.b.b((kotlin.jvm.functions.a) this.h, (androidx.compose.runtime.internal.b) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(49));
                return v.a;
            case 3:
                kotlin.collections.n.d((s) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(7));
                return v.a;
            case 4:
                x.r((String) this.h, (String) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 5:
                si.garratia.praectice.ui.screens.ScreenComposables.LoginScreen((si.garratia.praectice.viewmodels.SplashViewModel) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 6:
                HomeComponents.FarmDetails((FarmCommonUiData.FarmUiData) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 7:
                HomeScreenComposables.DateRangePickerSheet((CalendarHolder) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 8:
                kotlin.j.b((IotDataStreamUiData) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 9:
                q.f((QuestionnaireInstanceUiData) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 10:
                q.j((QuestionnaireStatus) this.h, (s) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            case 11:
                QuestionnaireViewModel questionnaireViewModel = (QuestionnaireViewModel) this.h;
                si.garratia.praectice.ui.navigation.graphs.NavGraphCallback navGraphCallback = (si.garratia.praectice.ui.navigation.graphs.NavGraphCallback) this.g;
                androidx.compose.runtime.l currentComposer = (androidx.compose.runtime.l) composer;
                // Unboxing requires changed to be a non-null Integer.
                int changedFlags = (Integer) changed;
                // Worked cases: changed 2 gives 2 & 3 == 2, so shouldRun is false; changed 0 or 3
                // gives true, and 3 also sets parameterFlag to 1.
                boolean shouldRun = (changedFlags & 3) != 2;
                int parameterFlag = changedFlags & 1;
                androidx.compose.runtime.p composerImpl = (androidx.compose.runtime.p) currentComposer;
                // When K returns false the whole body is skipped and only N is called.
                if (composerImpl.K(parameterFlag, shouldRun)) {
                    Object rememberedHostState = composerImpl.H();
                    V empty = androidx.compose.runtime.k.a;
                    // The slot value is compared with the sentinel k.a; a new m2 is created and
                    // stored with e0 only on that match, so later passes reuse the same instance.
                    if (rememberedHostState == empty) {
                        rememberedHostState = new m2();
                        composerImpl.e0(rememberedHostState);
                    }
                    m2 snackbarHostState = (m2) rememberedHostState;
                    Boolean initialized = (Boolean) _COROUTINE.a.q(questionnaireViewModel.isInitialized, composerImpl).getValue();
                    boolean booleanValue = initialized;
                    // Same pattern as the host state: the scope from b.l is created once and then
                    // read back from the slot.
                    Object rememberedScope = composerImpl.H();
                    if (rememberedScope == empty) {
                        rememberedScope = androidx.compose.runtime.b.l(composerImpl);
                        composerImpl.e0(rememberedScope);
                    }
                    kotlinx.coroutines.x coroutineScope = (kotlinx.coroutines.x) rememberedScope;
                    // The value read through k is cast to Context and becomes one of the effect's
                    // inputs.
                    Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b_2);
                    // Non-short-circuit | makes all four calls run, in this order, even after one
                    // of them returns true.
                    boolean inputsChanged = composerImpl.h(booleanValue) | composerImpl.i(coroutineScope) | composerImpl.i(context) | composerImpl.g(questionnaireViewModel);
                    Object rememberedEffect = composerImpl.H();
                    // The effect object is rebuilt when any input check returns true or the slot
                    // still holds the sentinel; otherwise the stored one is reused.
                    if (inputsChanged || rememberedEffect == empty) {
                        // It captures the primitive flag, scope, host state, context and view
                        // model; the trailing null is the last constructor argument.
                        si.garratia.praectice.ui.screens.questionnaire.ErrorSnackbarLaunchCoroutine effect = new si.garratia.praectice.ui.screens.questionnaire.ErrorSnackbarLaunchCoroutine(booleanValue,
                                coroutineScope, snackbarHostState, context, questionnaireViewModel, null);
                        composerImpl.e0(effect);
                        rememberedEffect = effect;
                    }
                    // The boxed flag goes to b.f alongside the remembered effect, while its
                    // primitive copy fed the input checks and the effect itself.
                    androidx.compose.runtime.b.f(composerImpl, initialized, (Function2) rememberedEffect);
                    // Both content lambdas are wrapped by internal.c.e with fixed int keys; the
                    // first captures the host state with tag 5, the second the view model and
                    // callback with tag 6, so both use the same instances held in the slots above.
                    W1.a(androidx.compose.foundation.layout.c.w(r0.b), null, null,
                            androidx.compose.runtime.internal.c.e(1024377786,
                            new si.garratia.praectice.ui.data.home.details.CapturedValueLambda(snackbarHostState, 5), composerImpl), null, 0,
                            androidx.compose.ui.graphics.r.h_2, 0L, null,
                            androidx.compose.runtime.internal.c.e(-1605382895,
                            new si.garratia.praectice.ui.data.home.details.CapturedPairLambda(6, questionnaireViewModel, navGraphCallback), composerImpl), composerImpl, 806882304, 438);
                } else {
                    // Reached when K returns false; nothing above is created or read on this pass.
                    composerImpl.N();
                }
                return v.a;
            case 12:
                x.u((QuestionnaireUiData) this.h, (QuestionnaireViewModel) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
            // Any selector outside 0 to 12, including negatives, lands here and makes the call
            // with QuestionnaireInfoUiData.
            default:
                kotlin.collections.b.h((QuestionnaireInfoUiData) this.h, (kotlin.jvm.functions.k) this.g, (androidx.compose.runtime.l) composer, androidx.compose.runtime.b.y(1));
                return v.a;
        }
    }
}
