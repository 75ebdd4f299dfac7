package si.garratia.praectice.ui.screens.home

import com.google.accompanist.permissions.h

suspend fun PermissionRequestEffect(permissionState: h) {
    permissionState.c()
}
