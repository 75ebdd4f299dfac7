/*
 * Stores an enabled flag, a questionnaire element, the view model and a click callback, and passes
 * them with the composer to x.l each time it is invoked. The fifth constructor parameter is not
 * kept. Since no flags are stored, it always passes b.y(1), and anything in the second invoke
 * argument is dropped.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.x;

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class QuestionnaireLambda implements Function2 {
    public final boolean enabled;
    public final QuestionnaireElementUiData element;
    public final QuestionnaireViewModel viewModel;
    public final Function0 onClick;

    public QuestionnaireLambda(boolean enabled, QuestionnaireElementUiData element, QuestionnaireViewModel viewModel, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.element = element;
        this.viewModel = viewModel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        l composer = (l) first;
        int changed = b.y(1);
        x.l(enabled, element, viewModel, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
