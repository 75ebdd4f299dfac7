package com.google.accompanist.permissions;

import androidx.compose.runtime.F;
import androidx.lifecycle.r;
import androidx.lifecycle.u;

public final class n implements F {
    public final int a;
    public final r b;
    public final u c;

    public n(r lifecycle, u observer, int kind) {
        this.a = kind;
        this.b = lifecycle;
        this.c = observer;
    }

    /**
     * Both kinds make the same call, b with the stored observer, so kind changes nothing.
     */
    @Override
    public final void a() {
        switch (this.a) {
            case 0:
                this.b.b(this.c);
                return;
            default:
                this.b.b(this.c);
                return;
        }
    }
}
