package si.garratia.praectice

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class PraecticeApp: Application()
