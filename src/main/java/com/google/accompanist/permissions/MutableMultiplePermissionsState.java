package com.google.accompanist.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s;

public final class MutableMultiplePermissionsState implements MultiplePermissionsState {

    public final List mutablePermissions;

    public final List permissions;

    public final State revokedPermissions;

    public final State allPermissionsGranted;

    public ActivityResultLauncher launcher;

    /**
     * mutablePermissions and permissions hold the same list reference, so both see the same items.
     */
    public MutableMultiplePermissionsState(List list) {
        this.mutablePermissions = list;
        this.permissions = list;
        this.revokedPermissions = SnapshotStateKt.derivedStateOf(new PermissionsDerivedValue(this, 0));
        this.allPermissionsGranted = SnapshotStateKt.derivedStateOf(new PermissionsDerivedValue(this, 1));
        // The third derived state is created but not kept.
        SnapshotStateKt.derivedStateOf(new PermissionsDerivedValue(this, 2));
    }

    @Override
    public final boolean getAllPermissionsGranted() {
        // The value of allPermissionsGranted is unboxed, so a null value would throw NullPointerException.
        return ((Boolean) this.allPermissionsGranted.getValue()).booleanValue();
    }

    @Override
    public final void launchMultiplePermissionRequest() {
        ActivityResultLauncher launcher = this.launcher;
        if (launcher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
        Iterable items = this.permissions;
        ArrayList names = new ArrayList<>(s.f0(items));
        for (PermissionState item : (Iterable<PermissionState>) items) {
            names.add(item.getPermission());
        }
        // Names keep the list's order. An empty list sends an empty array.
        launcher.launch(names.toArray(new String[0]));
    }
}
