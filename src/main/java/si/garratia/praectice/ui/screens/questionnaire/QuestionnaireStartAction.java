/*
 * Runs one of three view-model steps chosen by kind on a captured QuestionnaireViewModel. Kind 0
 * turns showProgressFlow on and then calls updateProgressText. Kind 1 calls onNextClicked. Any
 * other kind calls advance. Every invoke returns Unit.INSTANCE.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class QuestionnaireStartAction implements Function0<Unit> {
    public final int kind;
    public final QuestionnaireViewModel viewModel;

    public QuestionnaireStartAction(QuestionnaireViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                QuestionnaireViewModel viewModel = this.viewModel;
                MutableStateFlow<Boolean> showProgressFlow = viewModel.showProgressFlow;
                // getClass() dereferences the flow, so a null showProgressFlow throws
                // NullPointerException here, before setValue runs.
                showProgressFlow.getClass();
                showProgressFlow.setValue(true);
                // The flag is set before this call, so updateProgressText already observes
                // showProgressFlow as true.
                viewModel.updateProgressText();
                break;
            }
            case 1: {
                this.viewModel.onNextClicked();
                break;
            }
            default: {
                this.viewModel.advance();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
