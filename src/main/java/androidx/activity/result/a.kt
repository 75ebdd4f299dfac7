/*
 * Turns Parcel data back into objects for 29 type codes plus a fallback through one
 * Parcelable.Creator, with type choosing both the branch in createFromParcel and the element type
 * in newArray. Codes 0 to 10 read plain sequential layouts or hand the parcel to a constructor
 * that takes it. Codes 11 and up, and the fallback, read tagged fields in a loop bounded by the
 * value f0 returns, keeping defaults for ids that never appear and passing unknown ids to d0. The
 * companion's writeFields emits the tagged ids that code 22 reads back for
 * com.google.android.gms.common.internal.e. No branch checks which type wrote the data, so reader
 * and writer must agree on order and ids.
 */
package androidx.activity.result

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource

import androidx.fragment.app.P
import androidx.fragment.app.W
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.o
import com.google.android.gms.common.internal.p
import com.google.android.gms.common.internal.z
import com.google.android.gms.internal.location.q
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest

/**
 * Creator shared by several parcelable types; [type] selects the type that is read or allocated.
 */
class a(@JvmField val type: Int) : Parcelable.Creator<Any> {

    companion object {
        @JvmStatic
        fun writeFields(
            value: com.google.android.gms.common.internal.e,
            parcel: Parcel,
            flags: Int,
        ) {
            // start is kept until the very end and handed to q0 as the last call, so every field
            // write has to stay between this line and that one.
            val start: Int = com.google.android.gms.common.wrappers.a.p0(parcel, 20293)
            val intField1: Int = value.f
            // Each int field follows one shape: r0 with the field id and 4, then a 4-byte
            // writeInt. Ids 1, 2, 3, 12, 13 and 14 all use it, and case 22 expects ints or
            // booleans at those same ids.
            com.google.android.gms.common.wrappers.a.r0(parcel, 1, 4)
            parcel.writeInt(intField1)
            val intField2: Int = value.g
            com.google.android.gms.common.wrappers.a.r0(parcel, 2, 4)
            parcel.writeInt(intField2)
            val intField3: Int = value.h
            com.google.android.gms.common.wrappers.a.r0(parcel, 3, 4)
            parcel.writeInt(intField3)
            // Ids 4 and 15 go through j0, id 5 through h0, and ids 6, 10 and 11 through k0 with
            // the caller's flags. Case 22 reads ids 4 and 15 as strings, 5 as a binder, and 6, 10
            // and 11 as typed arrays, so changing a helper here means changing the matching read.
            com.google.android.gms.common.wrappers.a.j0(parcel, 4, value.i)
            com.google.android.gms.common.wrappers.a.h0(parcel, 5, value.j)
            com.google.android.gms.common.wrappers.a.k0(parcel, 6, value.k, flags)
            val bundle: Bundle? = value.l
            // A null bundle writes nothing for id 7, and case 22 then keeps its own default of an
            // empty Bundle(). A null l therefore comes back as an empty Bundle rather than null.
            if (bundle != null) {
                val bundleStart: Int = com.google.android.gms.common.wrappers.a.p0(parcel, 7)
                parcel.writeBundle(bundle)
                // The nested p0 result is closed here before id 8 is written, the same pairing as
                // the outer start and q0.
                com.google.android.gms.common.wrappers.a.q0(parcel, bundleStart)
            }
            // Id 8 goes through i0 with flags, and case 22 reads id 8 with Account.CREATOR. No id
            // 9 is written, and case 22 has no branch for 9 either.
            com.google.android.gms.common.wrappers.a.i0(parcel, 8, value.m, flags)
            com.google.android.gms.common.wrappers.a.k0(parcel, 10, value.n, flags)
            com.google.android.gms.common.wrappers.a.k0(parcel, 11, value.o, flags)
            // Booleans are stored as 1 or 0 ints under ids 12 and 14, in the same 4-byte shape as
            // plain ints; flag is reused for both.
            var flag: Int = if (value.p) 1 else 0
            com.google.android.gms.common.wrappers.a.r0(parcel, 12, 4)
            parcel.writeInt(flag)
            val intField13: Int = value.q
            com.google.android.gms.common.wrappers.a.r0(parcel, 13, 4)
            parcel.writeInt(intField13)
            flag = if (value.r) 1 else 0
            com.google.android.gms.common.wrappers.a.r0(parcel, 14, 4)
            parcel.writeInt(flag)
            com.google.android.gms.common.wrappers.a.j0(parcel, 15, value.s)
            // Must stay the final call, because it takes the start from the first line; fields
            // written after it fall outside the p0 and q0 bracket.
            com.google.android.gms.common.wrappers.a.q0(parcel, start)
        }
    }

    // In the field readers below, the low 16 bits of each header are the field id.
    override fun createFromParcel(parcel: Parcel): Any {
        // Type codes 0 to 28 each have a branch. Any other value, including a negative one,
        // reaches the else branch and yields a LocationRequest, which newArray also uses as its
        // fallback.
        when (type) {
            0 -> {
                // The int is read before the presence flag, so the writer has to put them in that
                // order; swapping them would treat the value as the flag.
                val intValue = parcel.readInt()
                var intent: Intent? = null
                // Any nonzero flag, not only 1, means an Intent follows. A zero flag leaves intent
                // null and reads nothing more, so exactly two ints are consumed in that case.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel)
                }
                // The constructor takes the Intent first, even though the int came first in the
                // parcel.
                return b(intent, intValue)
            }
            1 -> {
                // A null here throws from !!, and an object that is not an IntentSender throws
                // ClassCastException on the next line; only the Intent that follows may be absent.
                val parcelable = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!!
                val intentSender = parcelable as IntentSender
                // as Intent? lets null through but still throws for an object of another class.
                val intent = parcel.readParcelable<Parcelable>(Intent::class.java.classLoader) as Intent?
                return l(intentSender, intent, parcel.readInt(), parcel.readInt())
            }
            2 -> {
                // The g constructor reads its own part first, so f is read from wherever that
                // constructor leaves the position. A change to g's layout moves this int too.
                val result = androidx.core.widget.g(parcel)
                result.f = parcel.readInt()
                return result
            }
            3 -> {
                // The parcel is handed whole to the b constructor, and this branch reads nothing
                // after it; code 4 does the same with c.
                return androidx.fragment.app.b(parcel)
            }
            4 -> {
                return androidx.fragment.app.c(parcel)
            }
            5 -> {
                // A string and then an int are read, in that order, into f and g.
                val info = P()
                info.f = parcel.readString()
                info.g = parcel.readInt()
                return info
            }
            6 -> {
                // j, k and l are reset before reading, but the reads below overwrite all three.
                // The layout is fixed as two string lists, a typed array, an int, a string, a
                // string list and then two typed lists.
                val state = androidx.fragment.app.T()
                state.j = null
                state.k = java.util.ArrayList()
                state.l = java.util.ArrayList()
                state.f = parcel.createStringArrayList()
                state.g = parcel.createStringArrayList()
                // Elements come from b.CREATOR here and from c.CREATOR and P.CREATOR below, so a
                // change to any of those layouts shifts every read after it.
                state.h = parcel.createTypedArray(androidx.fragment.app.b.CREATOR)
                state.i = parcel.readInt()
                state.j = parcel.readString()
                state.k = parcel.createStringArrayList()
                state.l = parcel.createTypedArrayList(androidx.fragment.app.c.CREATOR)
                state.m = parcel.createTypedArrayList(P.CREATOR)
                return state
            }
            7 -> {
                // As in codes 3 and 4, W, androidx.navigation.i and ParcelImpl each take the
                // parcel in their constructor and add no reads here.
                return W(parcel)
            }
            8 -> {
                return androidx.navigation.i(parcel)
            }
            9 -> {
                return ParcelImpl(parcel)
            }
            10 -> {
                // All three fields are reset first, so a nested value that is absent stays null.
                val result = com.github.mikephil.charting.data.d()
                result.f = 0.0f
                result.g = null
                result.h = 0.0f
                // h is read before f, and the writer must keep that order.
                result.h = parcel.readFloat()
                result.f = parcel.readFloat()
                // Only a flag of exactly 1 brings a nested parcelable. With a flag of 2, for
                // example, g stays null and nothing more is read, unlike code 0, where any nonzero
                // flag counts.
                if (parcel.readInt() == 1) {
                    // The class loader of Any is used to resolve the nested object's class.
                    result.g = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
                }
                return result
            }
            11 -> {
                var scopes: ArrayList<*>? = null
                // end bounds the field loop. Every later tagged branch starts the same way and
                // stops reading once dataPosition reaches it.
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 0
                var longField8: Long = 0
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var uri: Uri? = null
                var stringField7: String? = null
                var stringField9: String? = null
                var stringField11: String? = null
                var stringField12: String? = null
                // Fields may come in any order and any number of times; a repeated id overwrites
                // the earlier value, and an id with no case is passed to d0 rather than stored.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> stringField2 = _COROUTINE.a.z(parcel, header)
                        '\u0003' -> stringField3 = _COROUTINE.a.z(parcel, header)
                        '\u0004' -> stringField4 = _COROUTINE.a.z(parcel, header)
                        '\u0005' -> stringField5 = _COROUTINE.a.z(parcel, header)
                        '\u0006' -> uri = _COROUTINE.a.x(parcel, header, Uri.CREATOR) as Uri?
                        '\u0007' -> stringField7 = _COROUTINE.a.z(parcel, header)
                        '\b' -> longField8 = _COROUTINE.a.W(parcel, header)
                        '\t' -> stringField9 = _COROUTINE.a.z(parcel, header)
                        '\n' -> scopes = _COROUTINE.a.B(parcel, header, Scope.CREATOR)
                        '\u000b' -> stringField11 = _COROUTINE.a.z(parcel, header)
                        '\u000c' -> stringField12 = _COROUTINE.a.z(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                // D receives end once the loop exits. Every tagged branch makes this call before
                // building its result.
                _COROUTINE.a.D(parcel, end)
                // Missing ids keep their defaults: 0 for ids 1 and 8, and null for the strings,
                // uri and scopes. The list from B is cast unchecked to List<Scope>?.
                return GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes as List<Scope>?, stringField11, stringField12)
            }
            12 -> {
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 0
                var stringField2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> stringField2 = _COROUTINE.a.z(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Ids 1 and 2 map straight to the constructor, so an empty field range yields
                // Scope(0, null).
                return Scope(intField1, stringField2)
            }
            13 -> {
                val end = _COROUTINE.a.f0(parcel)
                var field4: com.google.android.gms.common.a? = null
                var pendingIntent: PendingIntent? = null
                var stringField2: String? = null
                var intField1 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> stringField2 = _COROUTINE.a.z(parcel, header)
                        '\u0003' -> pendingIntent = _COROUTINE.a.x(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> field4 = _COROUTINE.a.x(parcel, header, com.google.android.gms.common.a.CREATOR) as com.google.android.gms.common.a?
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Constructor order follows ids 1 to 4. pendingIntent and field4 are nested
                // parcelables read with their own CREATORs and stay null when absent.
                return Status(intField1, stringField2, pendingIntent, field4)
            }
            14 -> {
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 0
                var stringField2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> stringField2 = _COROUTINE.a.z(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Same two-field layout as code 12, an int at id 1 and a string at id 2, but built
                // into com.google.android.gms.common.internal.c.
                return com.google.android.gms.common.internal.c(intField1, stringField2)
            }
            15 -> {
                val end = _COROUTINE.a.f0(parcel)
                var list2: ArrayList<*>? = null
                var intField1 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> list2 = _COROUTINE.a.B(parcel, header, com.google.android.gms.common.internal.h.CREATOR)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // The constructor takes the list first and the int second, the reverse of their
                // ids. list2 holds com.google.android.gms.common.internal.h elements, the type
                // code 16 builds, and is cast unchecked.
                return com.google.android.gms.common.internal.k(list2 as List<com.google.android.gms.common.internal.h>?, intField1)
            }
            16 -> {
                val end = _COROUTINE.a.f0(parcel)
                // Id 9 defaults to -1, while every other field here defaults to 0 or null, so a
                // parcel without id 9 gives -1.
                var intField9 = -1
                var longField4: Long = 0
                var stringField6: String? = null
                var longField5: Long = 0
                var stringField7: String? = null
                var intField1: Int = 0
                var intField8: Int = 0
                var intField2: Int = 0
                var intField3: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> intField2 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> intField3 = _COROUTINE.a.V(parcel, header)
                        '\u0004' -> longField4 = _COROUTINE.a.W(parcel, header)
                        '\u0005' -> longField5 = _COROUTINE.a.W(parcel, header)
                        '\u0006' -> stringField6 = _COROUTINE.a.z(parcel, header)
                        '\u0007' -> stringField7 = _COROUTINE.a.z(parcel, header)
                        '\b' -> intField8 = _COROUTINE.a.V(parcel, header)
                        '\t' -> intField9 = _COROUTINE.a.V(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Arguments follow ids 1 to 9 in order.
                return com.google.android.gms.common.internal.h(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9)
            }
            17 -> {
                val end = _COROUTINE.a.f0(parcel)
                var intField1: Int = 0
                var intField3: Int = 0
                var signInAccount: GoogleSignInAccount? = null
                var account: Account? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> account = _COROUTINE.a.x(parcel, header, Account.CREATOR) as Account?
                        '\u0003' -> intField3 = _COROUTINE.a.V(parcel, header)
                        '\u0004' -> signInAccount = _COROUTINE.a.x(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // The order is int, Account, int and GoogleSignInAccount, matching ids 1 to 4;
                // either object stays null when its id is absent.
                return o(intField1, account, intField3, signInAccount)
            }
            18 -> {
                val end = _COROUTINE.a.f0(parcel)
                var field3: com.google.android.gms.common.a? = null
                var binder: IBinder? = null
                var intField1 = 0
                var booleanField4 = false
                var booleanField5 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> binder = _COROUTINE.a.T(parcel, header)
                        '\u0003' -> field3 = _COROUTINE.a.x(parcel, header, com.google.android.gms.common.a.CREATOR) as com.google.android.gms.common.a?
                        '\u0004' -> booleanField4 = _COROUTINE.a.R(parcel, header)
                        '\u0005' -> booleanField5 = _COROUTINE.a.R(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // The binder at id 2 comes through T and the booleans at ids 4 and 5 through R;
                // absent booleans stay false.
                return p(intField1, binder, field3, booleanField4, booleanField5)
            }
            19 -> {
                val end = _COROUTINE.a.f0(parcel)
                var booleanField2 = false
                var booleanField3 = false
                var intField1 = 0
                var intField4 = 0
                var intField5 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> booleanField2 = _COROUTINE.a.R(parcel, header)
                        '\u0003' -> booleanField3 = _COROUTINE.a.R(parcel, header)
                        '\u0004' -> intField4 = _COROUTINE.a.V(parcel, header)
                        '\u0005' -> intField5 = _COROUTINE.a.V(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // The constructor takes ids in the order 1, 4, 5, 2, 3, with the two ints before
                // the two booleans. Reordering the arguments here would silently swap values of
                // the same type.
                return com.google.android.gms.common.internal.j(intField1, intField4, intField5, booleanField2, booleanField3)
            }
            20 -> {
                val end = _COROUTINE.a.f0(parcel)
                var bundle: Bundle? = null
                var field2: Array<com.google.android.gms.common.c>? = null
                var field4: com.google.android.gms.common.internal.d? = null
                var intField3 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            // size drives the whole read: zero gives a null bundle, and otherwise
                            // the bundle is read and the position is set to the start plus size.
                            // For size 24 at position 100, the next header is read at 124,
                            // whatever readBundle consumed.
                            val size = _COROUTINE.a.X(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                bundle = null
                            } else {
                                bundle = parcel.readBundle()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        '\u0002' -> field2 = _COROUTINE.a.A(parcel, header, com.google.android.gms.common.c.CREATOR) as Array<com.google.android.gms.common.c>?
                        '\u0003' -> intField3 = _COROUTINE.a.V(parcel, header)
                        '\u0004' -> field4 = _COROUTINE.a.x(parcel, header, com.google.android.gms.common.internal.d.CREATOR) as com.google.android.gms.common.internal.d?
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // z is built empty and filled field by field rather than through a constructor;
                // ids that were not present leave null or 0.
                val info = z()
                info.f = bundle
                info.g = field2
                info.h = intField3
                info.i = field4
                return info
            }
            21 -> {
                val end = _COROUTINE.a.f0(parcel)
                var intArray4: IntArray? = null
                var field1: com.google.android.gms.common.internal.j? = null
                var intArray6: IntArray? = null
                var booleanField2 = false
                var booleanField3 = false
                var intField5 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = _COROUTINE.a.x(parcel, header, com.google.android.gms.common.internal.j.CREATOR) as com.google.android.gms.common.internal.j?
                        '\u0002' -> booleanField2 = _COROUTINE.a.R(parcel, header)
                        '\u0003' -> booleanField3 = _COROUTINE.a.R(parcel, header)
                        '\u0004' -> {
                            // Ids 4 and 6 use the same size-framed read as the bundle in code 20.
                            // Size 0 gives null; otherwise the array is read and the position
                            // jumps to the start plus size.
                            val size = _COROUTINE.a.X(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                intArray4 = null
                            } else {
                                intArray4 = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        '\u0005' -> intField5 = _COROUTINE.a.V(parcel, header)
                        '\u0006' -> {
                            val size = _COROUTINE.a.X(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                intArray6 = null
                            } else {
                                intArray6 = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Arguments run in id order 1 to 6. Both int arrays stay null when their ids are
                // absent or framed with size 0.
                return com.google.android.gms.common.internal.d(field1, booleanField2, booleanField3, intArray4, intField5, intArray6)
            }
            22 -> {
                var intField1: Int = 0
                val end = _COROUTINE.a.f0(parcel)
                var intField2: Int = 0
                var stringField4: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                // bundle starts as an empty Bundle, so it is null only when id 7 arrives with size
                // 0.
                var bundle: Bundle? = Bundle()
                // When ids 6 and 10 are absent, scopes and field10 keep the arrays held in e.t and
                // e.u.
                var scopes: Array<Scope>? = com.google.android.gms.common.internal.e.t
                var field10: Array<com.google.android.gms.common.c>? = com.google.android.gms.common.internal.e.u
                // field11 copies field10's initial value here, so it keeps e.u even when id 10 is
                // read later; after this line the two are set independently.
                var field11: Array<com.google.android.gms.common.c>? = field10
                var booleanField12 = false
                var booleanField14 = false
                var intField3: Int = 0
                var intField13: Int = 0
                var stringField15: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> intField2 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> intField3 = _COROUTINE.a.V(parcel, header)
                        '\u0004' -> stringField4 = _COROUTINE.a.z(parcel, header)
                        '\u0005' -> binder = _COROUTINE.a.T(parcel, header)
                        '\u0006' -> scopes = _COROUTINE.a.A(parcel, header, Scope.CREATOR) as Array<Scope>?
                        '\u0007' -> {
                            // The same size-framed read as in code 20: zero size gives null, and
                            // any other size reads one bundle and then moves the position to the
                            // recorded start plus size.
                            val size = _COROUTINE.a.X(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                bundle = null
                            } else {
                                bundle = parcel.readBundle()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        '\b' -> account = _COROUTINE.a.x(parcel, header, Account.CREATOR) as Account?
                        '\n' -> field10 = _COROUTINE.a.A(parcel, header, com.google.android.gms.common.c.CREATOR) as Array<com.google.android.gms.common.c>?
                        '\u000b' -> field11 = _COROUTINE.a.A(parcel, header, com.google.android.gms.common.c.CREATOR) as Array<com.google.android.gms.common.c>?
                        '\u000c' -> booleanField12 = _COROUTINE.a.R(parcel, header)
                        '\r' -> intField13 = _COROUTINE.a.V(parcel, header)
                        '\u000e' -> booleanField14 = _COROUTINE.a.R(parcel, header)
                        '\u000f' -> stringField15 = _COROUTINE.a.z(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Constructor order is 1 to 6, then 7 before 8, then 10 to 15, which mirrors
                // writeFields id by id; id 9 has no branch here.
                return com.google.android.gms.common.internal.e(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, field10, field11, booleanField12, intField13, booleanField14, stringField15)
            }
            23 -> {
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 0
                var intField2 = 0
                var pendingIntent: PendingIntent? = null
                var stringField4: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> intField2 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> pendingIntent = _COROUTINE.a.x(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> stringField4 = _COROUTINE.a.z(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Two ints, then the PendingIntent, then the string, in id order.
                return com.google.android.gms.common.a(intField1, intField2, pendingIntent, stringField4)
            }
            24 -> {
                var intField2: Int = 0
                val end = _COROUTINE.a.f0(parcel)
                var stringField1: String? = null
                // Id 3 defaults to -1 when absent.
                var longField3: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringField1 = _COROUTINE.a.z(parcel, header)
                        '\u0002' -> intField2 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> longField3 = _COROUTINE.a.W(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // The constructor takes id 2, then id 3, then id 1, so the string read first is
                // passed last.
                return com.google.android.gms.common.c(intField2, longField3, stringField1)
            }
            25 -> {
                var booleanField8 = false
                val end = _COROUTINE.a.f0(parcel)
                var booleanField9 = false
                var booleanField11 = false
                var booleanField12 = false
                var list5: ArrayList<*>? = null
                // Id 14 defaults to Long.MAX_VALUE when absent, and every boolean defaults to
                // false.
                var longField14: Long = Long.MAX_VALUE
                var locationRequest: LocationRequest? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> locationRequest = _COROUTINE.a.x(parcel, header, LocationRequest.CREATOR) as LocationRequest?
                        '\u0005' -> list5 = _COROUTINE.a.B(parcel, header, com.google.android.gms.common.internal.c.CREATOR)
                        '\b' -> booleanField8 = _COROUTINE.a.R(parcel, header)
                        '\t' -> booleanField9 = _COROUTINE.a.R(parcel, header)
                        '\u000b' -> booleanField11 = _COROUTINE.a.R(parcel, header)
                        '\u000c' -> booleanField12 = _COROUTINE.a.R(parcel, header)
                        '\r' -> _COROUTINE.a.z(parcel, header)
                        '\u000e' -> longField14 = _COROUTINE.a.W(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Only ids 1, 5, 8, 9, 11, 12 and 14 reach the constructor, in that order. The
                // list at id 5 holds com.google.android.gms.common.internal.c elements, the type
                // code 14 builds, and is cast unchecked.
                return com.google.android.gms.internal.location.j(locationRequest, list5 as List<com.google.android.gms.common.internal.c>?, booleanField8, booleanField9, booleanField11, booleanField12, longField14)
            }
            26 -> {
                var list8: ArrayList<*>? = null
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 0
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField6: String? = null
                var field7: com.google.android.gms.internal.location.i? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> stringField3 = _COROUTINE.a.z(parcel, header)
                        '\u0004' -> stringField4 = _COROUTINE.a.z(parcel, header)
                        '\u0006' -> stringField6 = _COROUTINE.a.z(parcel, header)
                        '\u0007' -> field7 = _COROUTINE.a.x(parcel, header, com.google.android.gms.internal.location.i.CREATOR) as com.google.android.gms.internal.location.i?
                        '\b' -> list8 = _COROUTINE.a.B(parcel, header, com.google.android.gms.common.c.CREATOR)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Ids 1, 3, 4, 6, 8 and then 7 feed the constructor. field7 is another
                // com.google.android.gms.internal.location.i, so one value can nest inside
                // another; list8 holds com.google.android.gms.common.c elements, the type code 24
                // builds.
                return com.google.android.gms.internal.location.i(intField1, stringField3, stringField4, stringField6, list8 as List<com.google.android.gms.common.c>?, field7)
            }
            27 -> {
                val end = _COROUTINE.a.f0(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Only id 1 is stored, as a Status; every other id goes to d0.
                    if (header.toChar() == '\u0001') {
                        status = _COROUTINE.a.x(parcel, header, Status.CREATOR) as Status?
                    } else {
                        _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // A parcel with no id 1 yields q(null).
                return q(status)
            }
            28 -> {
                var longField3: Long = 0
                // Defaults differ by field: ids 1 and 2 start at 1, id 4 at 1000, id 3 at 0 and id
                // 5 at null.
                var intField4 = 1000
                val end = _COROUTINE.a.f0(parcel)
                var intField1 = 1
                var intField2 = 1
                var field5: Array<com.google.android.gms.location.i>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> intField2 = _COROUTINE.a.V(parcel, header)
                        '\u0003' -> longField3 = _COROUTINE.a.W(parcel, header)
                        '\u0004' -> intField4 = _COROUTINE.a.V(parcel, header)
                        '\u0005' -> field5 = _COROUTINE.a.A(parcel, header, com.google.android.gms.location.i.CREATOR) as Array<com.google.android.gms.location.i>?
                        '\u0006' -> _COROUTINE.a.R(parcel, header)
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Id 4 is passed first, then ids 1, 2, 3 and 5. A parcel with none of these ids
                // gives LocationAvailability(1000, 1, 1, 0, null).
                return LocationAvailability(intField4, intField1, intField2, longField3, field5)
            }
            else -> {
                // The else branch starts from many non-zero defaults, such as a new WorkSource,
                // 102 for id 1 and Long.MAX_VALUE for ids 5 and 10. An absent id therefore does
                // not mean a zero value.
                var workSource: WorkSource? = WorkSource()
                val end = _COROUTINE.a.f0(parcel)
                var longField8: Long = 0
                var longField10: Long = Long.MAX_VALUE
                var intField12: Int = 0
                var intField13: Int = 0
                var field17: com.google.android.gms.internal.location.i? = null
                var booleanField9 = false
                var booleanField15 = false
                var longField2: Long = 3600000
                var longField3: Long = 600000
                var longField5: Long = Long.MAX_VALUE
                var intField6: Int = Integer.MAX_VALUE
                var intField1: Int = 102
                var floatField7 = 0.0f
                var longField11: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intField1 = _COROUTINE.a.V(parcel, header)
                        '\u0002' -> longField2 = _COROUTINE.a.W(parcel, header)
                        '\u0003' -> longField3 = _COROUTINE.a.W(parcel, header)
                        '\u0005' -> longField5 = _COROUTINE.a.W(parcel, header)
                        '\u0006' -> intField6 = _COROUTINE.a.V(parcel, header)
                        '\u0007' -> {
                            // The float at id 7 has no single helper: h0 is called with the header
                            // and 4 before the raw readFloat, so that pair has to stay together
                            // and in this order.
                            _COROUTINE.a.h0(parcel, header, 4)
                            floatField7 = parcel.readFloat()
                        }

                        '\b' -> longField8 = _COROUTINE.a.W(parcel, header)
                        '\t' -> booleanField9 = _COROUTINE.a.R(parcel, header)
                        '\n' -> longField10 = _COROUTINE.a.W(parcel, header)
                        '\u000b' -> longField11 = _COROUTINE.a.W(parcel, header)
                        '\u000c' -> intField12 = _COROUTINE.a.V(parcel, header)
                        '\r' -> intField13 = _COROUTINE.a.V(parcel, header)
                        '\u000f' -> booleanField15 = _COROUTINE.a.R(parcel, header)
                        '\u0010' -> workSource = _COROUTINE.a.x(parcel, header, WorkSource.CREATOR) as WorkSource?
                        '\u0011' -> field17 = _COROUTINE.a.x(parcel, header, com.google.android.gms.internal.location.i.CREATOR) as com.google.android.gms.internal.location.i?
                        else -> _COROUTINE.a.d0(parcel, header)
                    }
                }
                _COROUTINE.a.D(parcel, end)
                // Arguments are not in id order, since id 8 comes before id 5 and id 10 before id
                // 6. The full sequence is 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13, 15, 16, 17.
                return LocationRequest(
                    intField1,
                    longField2,
                    longField3,
                    longField8,
                    longField5,
                    longField10,
                    intField6,
                    floatField7,
                    booleanField9,
                    longField11,
                    intField12,
                    intField13,
                    booleanField15,
                    workSource,
                    field17
                )
            }
        }

    }

    /**
     * Mirrors createFromParcel code for code, so each code gets an array of its own element type,
     * and any unlisted code, including a negative one, gets a LocationRequest array. A negative
     * size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<b>(size)
            1 -> arrayOfNulls<l>(size)
            2 -> arrayOfNulls<androidx.core.widget.g>(size)
            3 -> arrayOfNulls<androidx.fragment.app.b>(size)
            4 -> arrayOfNulls<androidx.fragment.app.c>(size)
            5 -> arrayOfNulls<P>(size)
            6 -> arrayOfNulls<androidx.fragment.app.T>(size)
            7 -> arrayOfNulls<W>(size)
            8 -> arrayOfNulls<androidx.navigation.i>(size)
            9 -> arrayOfNulls<ParcelImpl>(size)
            10 -> arrayOfNulls<com.github.mikephil.charting.data.d>(size)
            11 -> arrayOfNulls<GoogleSignInAccount>(size)
            12 -> arrayOfNulls<Scope>(size)
            13 -> arrayOfNulls<Status>(size)
            14 -> arrayOfNulls<com.google.android.gms.common.internal.c>(size)
            15 -> arrayOfNulls<com.google.android.gms.common.internal.k>(size)
            16 -> arrayOfNulls<com.google.android.gms.common.internal.h>(size)
            17 -> arrayOfNulls<o>(size)
            18 -> arrayOfNulls<p>(size)
            19 -> arrayOfNulls<com.google.android.gms.common.internal.j>(size)
            20 -> arrayOfNulls<z>(size)
            21 -> arrayOfNulls<com.google.android.gms.common.internal.d>(size)
            22 -> arrayOfNulls<com.google.android.gms.common.internal.e>(size)
            23 -> arrayOfNulls<com.google.android.gms.common.a>(size)
            24 -> arrayOfNulls<com.google.android.gms.common.c>(size)
            25 -> arrayOfNulls<com.google.android.gms.internal.location.j>(size)
            26 -> arrayOfNulls<com.google.android.gms.internal.location.i>(size)
            27 -> arrayOfNulls<q>(size)
            28 -> arrayOfNulls<LocationAvailability>(size)
            else -> arrayOfNulls<LocationRequest>(size)
        }
    }

}
