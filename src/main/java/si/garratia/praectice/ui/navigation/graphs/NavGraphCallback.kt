package si.garratia.praectice.ui.navigation.graphs

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.navigation.v
import androidx.room.driver.f
import androidx.sqlite.db.framework.i
import si.garratia.praectice.ui.navigation.data.NavData

class NavGraphCallback(
    private val index: Int,
    private val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The casts throw ClassCastException if callers pass the wrong types or order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = when(index) {
        0,1,2 -> {
            kotlin.collections.b.M(
                target as v,
                p1 as String,
                p2 as String,
                p3 as Boolean,
                p4 as NavData
            )
        }
        else -> {
            // Any other index builds a cursor. p4 must be a non-null SQLiteQuery or the !! throws.
            val statement = (target as androidx.compose.ui.draganddrop.c).g as f
            val query = p4 as SQLiteQuery?
            val program: androidx.sqlite.db.c = i(query!!)
            // Binding type codes: 1 long, 2 double, 3 string, 4 blob, 5 null
            for (bindIndex in 1 until statement.i.size) {
                when (statement.i[bindIndex]) {
                    1 -> program.e(statement.j[bindIndex], bindIndex)
                    2 -> program.c(bindIndex, statement.k[bindIndex])
                    // String and blob slots must be non-null when their type code says so. Codes
                    // outside 1–5 bind nothing.
                    3 -> program.o(bindIndex, statement.l[bindIndex]!!)
                    4 -> program.Q(bindIndex, statement.m[bindIndex]!!)
                    5 -> program.a(bindIndex)
                }
            }
            SQLiteCursor(p2 as SQLiteCursorDriver, p3 as String?, query)
        }
    }
}
