package si.garratia.praectice.ui.components.questionnaire;

import android.content.Context;

import androidx.compose.runtime.Z;

import kotlin.v;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

/**
 * Click handler that starts location updates for one answer.
 */
public final class PermissionRequestAction implements kotlin.jvm.functions.a {
    public final QuestionnaireViewModel $viewModel;
    public final Context $context;
    public final com.google.accompanist.permissions.h $permissionState;
    public final Z $showRationale;
    public final androidx.activity.compose.m $launcher;
    public final AnswerUiData $answer;

    public PermissionRequestAction(QuestionnaireViewModel viewModel, Context context, com.google.accompanist.permissions.h permissionState, Z showRationale, androidx.activity.compose.m launcher, AnswerUiData answer) {
        this.$viewModel = viewModel;
        this.$context = context;
        this.$permissionState = permissionState;
        this.$showRationale = showRationale;
        this.$launcher = launcher;
        this.$answer = answer;
    }

    /**
     * Every call builds fresh callbacks from the captured context, permission state, rationale
     * flag and launcher. Nothing from an earlier request is carried over.
     */
    @Override
    public final Object invoke() {
        Context context = this.$context;
        com.google.accompanist.permissions.h permissionState = this.$permissionState;
        Z showRationale = this.$showRationale;

        QuestionnaireViewModel viewModel = this.$viewModel;
        androidx.activity.compose.m launcher = this.$launcher;

        PermissionDeniedAction permissionDeniedAction = new PermissionDeniedAction(context, permissionState, showRationale, 0);
        OpenSettingsAction openSettingsAction = new OpenSettingsAction(viewModel, context, launcher, 0);

        AnswerUiData answer = this.$answer;

        QuestionnaireViewModel questionnaireViewModel = viewModel;
        // The third callback ties results to this answer and view model, using variant 1 of
        // AnswerUpdateCallback.
        questionnaireViewModel.startLocationUpdates(
                permissionDeniedAction,
                openSettingsAction,
                new AnswerUpdateCallback(answer, questionnaireViewModel, 1)
        );
        return v.a;
    }
}
