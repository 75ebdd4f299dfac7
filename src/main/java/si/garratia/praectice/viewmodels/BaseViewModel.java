package si.garratia.praectice.viewmodels;

import androidx.lifecycle.T;
import androidx.lifecycle.Z;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.k;

import kotlinx.coroutines.A;
import kotlinx.coroutines.I;
import kotlinx.coroutines.flow.G;
import kotlinx.coroutines.flow.Q;
import kotlinx.coroutines.t0;

public abstract class BaseViewModel extends Z {
    public final Q mutableLoading =    G.b(Boolean.FALSE);
    /**
     * loading is the same object as mutableLoading, not a copy.
     */
    public final Q loading = mutableLoading;
    public t0 job;

    public final void cancelJob() {
        t0 currentJob = this.job;
        if (currentJob != null) {
            // The launched task holds its own reference to the old job, so clearing job below does
            // not affect it.
            kotlinx.coroutines.A.t(T.h(this), null, null, new ScopedDelayAction(currentJob, null), 3);
        }

        this.job = null;
    }

    public final void apply(k execute, Function2 scopeCollect) {
        // Overwrites job without touching the previous one; call cancelJob first to stop it.
        this.job = A.t(T.h(this), I.a, null, new FlowCollectTask(execute, scopeCollect, null), 2);
    }

    public final void showLoading() {
        Boolean value = Boolean.TRUE;
        Q state = mutableLoading;

        state.j(null, value);
    }

    @Override
    public void f() {
        cancelJob();
    }
}
