package com.google.accompanist.permissions;

import androidx.compose.runtime.D;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s;

public final class c implements a {

    public final List a;

    public final List b_2;

    public final D c;

    public final D d;

    public androidx.activity.result.d e;

    /**
     * a and b_2 hold the same list reference, so both see the same items.
     */
    public c(List list) {
        this.a = list;
        this.b_2 = list;
        this.c = androidx.compose.runtime.b.o(new b(this, 0));
        this.d = androidx.compose.runtime.b.o(new b(this, 1));
        // The third derived state is created but not kept.
        androidx.compose.runtime.b.o(new b(this, 2));
    }

    @Override
    public final boolean a() {
        // The value of d is unboxed, so a null value would throw NullPointerException.
        return ((Boolean) this.d.getValue()).booleanValue();
    }

    @Override
    public final void b() {
        androidx.activity.result.d launcher = this.e;
        if (launcher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
        Iterable items = this.b_2;
        ArrayList names = new ArrayList<>(s.f0(items));
        for (h item : (Iterable<h>) items) {
            names.add(item.b());
        }
        // Names keep the list's order. An empty list sends an empty array.
        launcher.a(names.toArray(new String[0]));
    }
}
