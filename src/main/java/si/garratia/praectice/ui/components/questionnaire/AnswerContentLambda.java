/*
 * Replays one kotlin.c.b call with the captured expanded flag, answer and questionnaire view
 * model. The composer comes from the first invoke argument. The Integer second argument is unboxed
 * but its value is never used; the mask sent on is built from the stored changed value.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class AnswerContentLambda implements kotlin.jvm.functions.n {
    public final AnswerUiData answer;
    public final boolean expanded;
    public final int changed;
    public final QuestionnaireViewModel viewModel;

    public AnswerContentLambda(boolean expanded, AnswerUiData answer, QuestionnaireViewModel viewModel, int flags) {
        this.expanded = expanded;
        this.answer = answer;
        this.viewModel = viewModel;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before b.y, so a changed of 4 gives 5, and a changed of 5 stays 5.
        int changedFlags = b.y(this.changed | 1);
        kotlin.c.b(this.expanded, this.answer, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
