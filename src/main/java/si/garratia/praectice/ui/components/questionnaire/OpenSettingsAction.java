package si.garratia.praectice.ui.components.questionnaire;

import android.content.Context;

import kotlin.v;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

/**
 * No view model is stored, because requestLocationSettings is called statically.
 */
public final class OpenSettingsAction implements kotlin.jvm.functions.a {
    public final int $r8$classId;
    public final Context $context;
    public final androidx.activity.compose.m $launcher;

    public OpenSettingsAction(QuestionnaireViewModel viewModel, Context context, androidx.activity.compose.m launcher, int classId) {
        this.$r8$classId = classId;
        this.$context = context;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // The only difference between the branches is the LauncherCallbackAction variant: 0 for
        // classId 0, 1 for any other value.
        switch (this.$r8$classId) {
            case 0:
                Context context = this.$context;
                androidx.activity.compose.m launcher = this.$launcher;
                LauncherCallbackAction callback = new LauncherCallbackAction(launcher, 0);
                QuestionnaireViewModel.requestLocationSettings(context, callback);
                return v.a;
            default:
                Context context2 = this.$context;
                androidx.activity.compose.m launcher2 = this.$launcher;
                LauncherCallbackAction callback2 = new LauncherCallbackAction(launcher2, 1);
                QuestionnaireViewModel.requestLocationSettings(context2, callback2);
                return v.a;
        }
    }
}
