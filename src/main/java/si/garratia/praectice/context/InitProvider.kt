/*
 * Gives startup providers a ContentProvider base in which query, getType, insert, delete and
 * update all throw UnsupportedOperationException, leaving only the abstract onCreate for a
 * subclass to write.
 */
package si.garratia.praectice.context

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import androidx.annotation.Keep

/**
 * Base [ContentProvider] used only for its startup callback; none of the data operations
 * are supported.
 */
@Keep
internal abstract class InitProvider : ContentProvider() {
    /**
     * Nothing is a subtype of every type, so it may replace Cursor? as the return type; final
     * stops subclasses from bringing back any of these operations.
     */
    final override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Nothing {
        throw UnsupportedOperationException()
    }

    final override fun getType(uri: Uri): Nothing {
        throw UnsupportedOperationException()
    }

    final override fun insert(uri: Uri, values: ContentValues?): Nothing {
        throw UnsupportedOperationException()
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Nothing {
        throw UnsupportedOperationException()
    }

    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Nothing {
        throw UnsupportedOperationException()
    }
}
