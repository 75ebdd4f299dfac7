package si.garratia.praectice.ui.components.questionnaire;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

/**
 * No view model is stored, because requestLocationSettings is called statically.
 */
public final class OpenSettingsAction implements Function0<Unit> {
    public final int $r8$classId;
    public final Context $context;
    public final ManagedActivityResultLauncher $launcher;

    public OpenSettingsAction(QuestionnaireViewModel viewModel, Context context, ManagedActivityResultLauncher launcher, int classId) {
        this.$r8$classId = classId;
        this.$context = context;
        this.$launcher = launcher;
    }

    @Override
    public final Unit invoke() {
        // The only difference between the branches is the LauncherCallbackAction variant: 0 for
        // classId 0, 1 for any other value.
        switch (this.$r8$classId) {
            case 0:
                Context context = this.$context;
                ManagedActivityResultLauncher launcher = this.$launcher;
                QuestionnaireViewModel.Companion.requestLocationSettings(context, e -> PendingIntentLauncherKt.PendingIntentLauncher(launcher).invoke(e.getResolution()));
                return Unit.INSTANCE;
            default:
                Context context2 = this.$context;
                ManagedActivityResultLauncher launcher2 = this.$launcher;
                QuestionnaireViewModel.Companion.requestLocationSettings(context2, e -> PendingIntentLauncherKt.PendingIntentLauncher(launcher2).invoke(e.getResolution()));
                return Unit.INSTANCE;
        }
    }
}
