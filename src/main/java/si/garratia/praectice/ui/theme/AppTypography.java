package si.garratia.praectice.ui.theme;

import androidx.compose.material3.x3;
import androidx.compose.ui.text.O;

public abstract class AppTypography {
    public static final x3 typography;

    static {
        // Built once at class load; all readers of typography share one instance.
        O textStyle = new O(0L,
                kotlin.math.a.w(16),
                androidx.compose.ui.text.font.k.h,
                kotlin.math.a.v(0.5D),
                0,
                kotlin.math.a.w(24),
                16645977);

        typography = new x3(textStyle, 32255);

    }
}
