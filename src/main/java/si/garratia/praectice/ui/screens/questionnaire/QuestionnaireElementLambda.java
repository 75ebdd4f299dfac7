/*
 * Forwards a composer and the stored element, answer, view model, click callback and enabled flag
 * to x.t (kind 0), x.e (kind 1) or x.i (any other kind). The six-argument constructor always sets
 * kind 2 and so always reaches x.i. The seven-argument one takes kind explicitly and lists answer
 * before element. invoke passes the changed value first and enabled last, unlike the field order.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.x;

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class QuestionnaireElementLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final QuestionnaireElementUiData element;
    public final AnswerUiData answer;
    public final QuestionnaireViewModel viewModel;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Element precedes answer here but follows it in the other constructor. Their types differ, so
     * a swapped call fails to compile rather than storing the wrong objects.
     */
    public QuestionnaireElementLambda(boolean enabled, QuestionnaireElementUiData element, AnswerUiData answer, QuestionnaireViewModel viewModel, Function0 onClick, int changedFlags) {
        // Kind 2 falls to the default branch, so objects built here always call x.i.
        kind = 2;
        this.enabled = enabled;
        this.element = element;
        this.answer = answer;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public QuestionnaireElementLambda(boolean enabled, AnswerUiData answer, QuestionnaireElementUiData element, QuestionnaireViewModel viewModel, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.answer = answer;
        this.element = element;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                l composer = (l) first;
                // changedFlags | 1 keeps the low bit set before b.y; for example, 2 becomes 3.
                x.t(b.y(changedFlags | 1), composer, onClick, element, answer, viewModel, enabled);
                break;
            }
            case 1: {
                l composer = (l) first;
                x.e(b.y(changedFlags | 1), composer, onClick, element, answer, viewModel, enabled);
                break;
            }
            default: {
                l composer = (l) first;
                x.i(b.y(changedFlags | 1), composer, onClick, element, answer, viewModel, enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
