package si.garratia.praectice.ext

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes every pointer change during the initial pass, forever.
suspend fun AwaitPointerEventScope.collectPointerEvents() {
    while (true) {
        // Initial pass reaches this node before descendants, which then see changes already
        // consumed.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { it.consume() }
    }
}
