/*
 * Wraps three composable calls behind one two-argument invoke, picked by classId: 0 forwards to
 * kotlin.collections.n.c, 1 builds a home item in place, and any other value forwards to
 * kotlin.x.m. The second constructor fixes classId at 1 and takes typed home arguments, while the
 * first takes raw Objects and leaves their pairing to the caller. In branch 1 the Integer mask
 * decides whether any work runs, and two HomeTypeClickAction callbacks are cached against the farm
 * view model before they go to kotlin.collections.b.e.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.foundation.layout.c;
import androidx.compose.runtime.b;
import androidx.compose.runtime.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p;
import androidx.compose.ui.s;

import kotlin.Unit;
import si.garratia.praectice.ui.data.home.HomeUiType;
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;
import si.garratia.praectice.ui.screens.home.HomeTypeClickAction;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

/**
 * One class serves three call shapes. type and farmViewModel are cast per branch, so the classId
 * given to the constructor must match the kinds of objects passed. A mismatch throws
 * ClassCastException when invoke runs.
 */
public final class HomeContentLambda implements kotlin.jvm.functions.n {
    public final int classId;
    public final boolean isResourcesInProgress;
    public final Object type;
    public final Object farmViewModel;

    /**
     * flags is not stored, so branches 0 and default always pass b.y(1).
     */
    public HomeContentLambda(int flags, int classId, Object type, Object farmViewModel, boolean isResourcesInProgress) {
        this.classId = classId;
        this.isResourcesInProgress = isResourcesInProgress;
        this.type = type;
        this.farmViewModel = farmViewModel;
    }

    public HomeContentLambda(boolean isResourcesInProgress, HomeUiType homeUiType, FarmViewModel farmViewModel) {
        this.classId = 1;
        this.isResourcesInProgress = isResourcesInProgress;
        this.type = homeUiType;
        this.farmViewModel = farmViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here type must hold an AnswerUiData and farmViewModel a kotlin.jvm.functions.a,
                // whatever the field names say.
                kotlin.collections.n.c(this.isResourcesInProgress, (AnswerUiData) this.type, (kotlin.jvm.functions.a) this.farmViewModel, composer, b.y(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // Only the low two bits are read: a mask of 2 makes the check below get 0 and
                // false, while 3 gives 1 and true.
                int intValue = ((Integer) changedArg).intValue();
                p composerImpl = (p) composer2;
                // Skip the content when the composer reports nothing to recompose
                if (!composerImpl.K(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.N();
                    return Unit.INSTANCE;
                }
                FarmViewModel farmViewModel = (FarmViewModel) this.farmViewModel;
                HomeUiType homeUiType = (HomeUiType) this.type;

                s modifier = kotlin.collections.n.u(c.q(androidx.compose.ui.p.a), this.isResourcesInProgress);
                boolean changed = composerImpl.i(farmViewModel);
                Object remembered = composerImpl.H();
                // A new action is made only when composerImpl.i(farmViewModel) is true or H
                // returns the k.a marker; otherwise the object H returned is reused as is.
                if (changed || remembered == k.a) {
                    remembered = new HomeTypeClickAction(farmViewModel, 0);
                    composerImpl.e0(remembered);
                }
                kotlin.jvm.functions.a onClick = (kotlin.jvm.functions.a) remembered;

                boolean changed2 = composerImpl.i(farmViewModel);
                Object remembered2 = composerImpl.H();
                if (changed2 || remembered2 == k.a) {
                    // This action differs from the first only by its int argument 1; the two
                    // become the third and fourth arguments of kotlin.collections.b.e.
                    remembered2 = new HomeTypeClickAction(farmViewModel, 1);
                    composerImpl.e0(remembered2);
                }
                // The last argument is the constant 0, not the incoming mask.
                kotlin.collections.b.e(modifier,homeUiType,onClick,(kotlin.jvm.functions.a) remembered2, composerImpl, 0);

                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every classId other than 0 and 1 lands here, so type must be a
                // QuestionnaireElementUiData and farmViewModel a QuestionnaireViewModel.
                kotlin.x.m(this.isResourcesInProgress, (QuestionnaireElementUiData) this.type, (QuestionnaireViewModel) this.farmViewModel, composer3, b.y(1));
                return Unit.INSTANCE;
        }
    }
}
