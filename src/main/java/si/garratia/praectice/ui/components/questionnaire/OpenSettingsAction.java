/*
 * Asks the questionnaire view model's companion to request location settings with the captured
 * context. The launcher receives whatever resolution comes back. The viewModel constructor
 * argument is not kept, so only classId, context and launcher are stored.
 */
package si.garratia.praectice.ui.components.questionnaire;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class OpenSettingsAction implements Function0<Unit> {
    public final int classId;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;

    public OpenSettingsAction(QuestionnaireViewModel viewModel, Context context, ManagedActivityResultLauncher launcher, int classId) {
        this.classId = classId;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Unit invoke() {
        // Both branches do the same.
        switch (this.classId) {
            case 0:
                // For each object e passed to the lambda, e.getResolution() goes to a
                // PendingIntentLauncher wrapper that is built from launcher at that moment.
                QuestionnaireViewModel.Companion.requestLocationSettings(this.context, e -> { PendingIntentLauncherKt.PendingIntentLauncher(this.launcher).invoke(e.getResolution()); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            default:
                QuestionnaireViewModel.Companion.requestLocationSettings(this.context, e -> { PendingIntentLauncherKt.PendingIntentLauncher(this.launcher).invoke(e.getResolution()); return Unit.INSTANCE; });
                return Unit.INSTANCE;
        }
    }
}
