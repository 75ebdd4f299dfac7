package com.google.accompanist.permissions;

import androidx.compose.runtime.F;

public final class f implements F {
    public final int a;
    public final g b;

    public f(g owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    /**
     * Both kinds do the same thing: they clear the owner's e to null.
     */
    @Override
    public final void a() {
        switch (this.a) {
            case 0:
                this.b.e = null;
                return;
            default:
                this.b.e = null;
                return;
        }
    }
}
