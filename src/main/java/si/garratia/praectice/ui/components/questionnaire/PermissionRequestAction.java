/*
 * Starts location updates for one questionnaire answer when invoked, and hands the view model
 * three callbacks in a fixed order. The first is built from the permission state and request flag.
 * The second opens location settings through the activity launcher, and the third is tied to the
 * answer. Beyond what it captures at construction, the class holds no state of its own.
 */
package si.garratia.praectice.ui.components.questionnaire;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class PermissionRequestAction implements Function0<Unit> {
    public final QuestionnaireViewModel viewModel;
    public final Context context;
    public final PermissionState permissionState;
    public final MutableState<Boolean> permissionRequested;
    public final ManagedActivityResultLauncher launcher;
    public final AnswerUiData answer;

    public PermissionRequestAction(QuestionnaireViewModel viewModel, Context context, PermissionState permissionState, MutableState<Boolean> permissionRequested, ManagedActivityResultLauncher launcher, AnswerUiData answer) {
        this.viewModel = viewModel;
        this.context = context;
        this.permissionState = permissionState;
        this.permissionRequested = permissionRequested;
        this.launcher = launcher;
        this.answer = answer;
    }

    /**
     * Every call builds fresh callbacks from the captured context, permission state, request flag
     * and launcher. Nothing from an earlier request is carried over.
     */
    @Override
    public final Unit invoke() {
        Context context = this.context;
        PermissionState permissionState = this.permissionState;
        MutableState<Boolean> permissionRequested = this.permissionRequested;

        QuestionnaireViewModel viewModel = this.viewModel;
        ManagedActivityResultLauncher launcher = this.launcher;

        // This callback is built without the view model or the answer, only from the context, the
        // permission state and the shared request flag.
        Function0<Unit> permissionDeniedAction = PermissionDeniedActionKt.PermissionDeniedAction(context, permissionState, permissionRequested);
        // classId 0 selects the first switch branch of OpenSettingsAction; the view model is
        // passed in, but that class does not store it.
        OpenSettingsAction openSettingsAction = new OpenSettingsAction(viewModel, context, launcher, 0);

        AnswerUiData answer = this.answer;

        // The third callback ties results to this answer and view model.
        viewModel.startLocationUpdates(
                permissionDeniedAction,
                openSettingsAction,
                AnswerUpdateCallbackKt.AnswerUpdateCallback(answer, viewModel)
        );
        return Unit.INSTANCE;
    }
}
