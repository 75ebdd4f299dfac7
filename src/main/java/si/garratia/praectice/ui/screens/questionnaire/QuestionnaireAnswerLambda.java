/*
 * Forwards one answer control's inputs to a composable chosen by kind: x.f for 0, x.s for 1, and
 * x.d for anything else. Each call gets the same selected flag, answer, element, view model and
 * composer. Because all inputs are fixed at construction, invoking again repeats the identical
 * call. The second invoke argument is never read.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.x;

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class QuestionnaireAnswerLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final AnswerUiData answer;
    public final QuestionnaireElementUiData element;
    public final QuestionnaireViewModel viewModel;
    public final int changedFlags;

    public QuestionnaireAnswerLambda(boolean selected, AnswerUiData answer, QuestionnaireElementUiData element, QuestionnaireViewModel viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.answer = answer;
        this.element = element;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                l composer = (l) first;
                // Forces the low bit of changedFlags on before b.y; for example, 4 becomes 5,
                // while an already odd value is unchanged.
                int changed = b.y(changedFlags | 1);
                x.f(selected, answer, element, viewModel, composer, changed);
                break;
            }
            case 1: {
                l composer = (l) first;
                int changed = b.y(changedFlags | 1);
                x.s(selected, answer, element, viewModel, composer, changed);
                break;
            }
            // Covers kind 2 and any other value, so an unexpected kind still reaches x.d rather
            // than failing.
            default: {
                l composer = (l) first;
                int changed = b.y(changedFlags | 1);
                x.d(selected, answer, element, viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
