package si.garratia.praectice.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Holds the fused location client that location updates are requested from and removed with.
 */
class LocationHelper(val context: Context, val client: FusedLocationProviderClient)
