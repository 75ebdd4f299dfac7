/*
 * Handles the forward step of a questionnaire from the element at index. Both kinds compare index
 * + 1 with the view model's totalCount. On the last element, an answer that passes isAnswerValid
 * is submitted, and finishQuestionnaire runs through the callback handed to submitAnswer.
 * Otherwise the view model moves on with onNextClicked. Kinds other than 0 first reset the current
 * element's answer before moving on.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.ui.screens.home.HomeNavigationCallbackKt;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class QuestionnaireAnswerAction implements Function0 {
    public final int kind;
    public final int index;
    public final QuestionnaireViewModel viewModel;
    public final NavGraphCallback navigator;

    public QuestionnaireAnswerAction(int index, QuestionnaireViewModel viewModel, NavGraphCallback navigator, int kind) {
        this.kind = kind;
        this.index = index;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int nextIndex = index + 1;
                QuestionnaireViewModel viewModel = this.viewModel;
                // This treats index as zero-based: with totalCount 5, index 4 gives 5 and takes
                // the finishing path, while index 3 gives 4 and advances. totalCount's value is
                // cast to Number, so a null value would throw here.
                if (nextIndex == ((Number) viewModel.totalCount.getValue()).intValue()) {
                    Function1 navigationCallback = HomeNavigationCallbackKt.HomeNavigationCallback(navigator);
                    // If the answer is invalid, nothing happens at all: there is no submission and
                    // no advance, so the view stays on the last element.
                    if (viewModel.isAnswerValid()) {
                        // finishQuestionnaire, and the navigation built from the navigator, run
                        // only if and when submitAnswer invokes this lambda.
                        viewModel.submitAnswer(() -> { QuestionnaireStepsKt.finishQuestionnaire(viewModel, navigationCallback); return Unit.INSTANCE; });
                    }
                } else {
                    viewModel.onNextClicked();
                }
                return Unit.INSTANCE;
            }
            default: {
                int nextIndex = index + 1;
                QuestionnaireViewModel viewModel = this.viewModel;
                if (nextIndex == ((Number) viewModel.totalCount.getValue()).intValue()) {
                    Function1 navigationCallback = HomeNavigationCallbackKt.HomeNavigationCallback(navigator);
                    if (viewModel.isAnswerValid()) {
                        viewModel.submitAnswer(() -> { QuestionnaireStepsKt.finishQuestionnaire(viewModel, navigationCallback); return Unit.INSTANCE; });
                    }
                } else {
                    QuestionnaireElementUiData element = (QuestionnaireElementUiData) viewModel.currentElement.getValue();
                    // With no current element, question id 0 is looked up instead; a null answer
                    // simply skips the reset.
                    AnswerUiData answer = viewModel.findAnswer(element != null ? element.getQuestionId() : 0L);
                    if (answer != null) {
                        // Empties the text input, sets the single selection to -1 with an empty
                        // label, and clears the multi-selection and other-input, so the answer
                        // holds no values when the step moves on.
                        answer.setInput("");
                        answer.setSingleSelection(-1L, "");
                        answer.clearMultiSelection();
                        answer.clearOtherInput();
                    }
                    // The answer was found through currentElement before this call, so the reset
                    // applies to the element that was current when the action fired.
                    viewModel.onNextClicked();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
