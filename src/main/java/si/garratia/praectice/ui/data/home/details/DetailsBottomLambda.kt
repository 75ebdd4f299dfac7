/*
 * Packs several unrelated bottom-section composable bodies into one three-argument function
 * object, and the integer variant fixed at construction picks which body runs. Each branch casts
 * the two captured values and the three call arguments to the types it expects, so the captures
 * must match the variant or invoke throws ClassCastException. Variants 0 through 4 forward to
 * helper functions, while 5, 6 and every other value build their UI inline against the composer
 * passed as the second argument, using the third argument as an Int change mask.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.layout.G
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.Y2
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.p
import androidx.compose.ui.text.e
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.tasks.TaskUiData
import si.garratia.praectice.ui.data.tasks.calendar.TaskCalendarUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.LazyColumnItems
import si.garratia.praectice.ui.theme.AppColors
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Because every type parameter is Any?, one class can stand in for many differently typed
 * callbacks, and type safety rests entirely on the casts in invoke.
 */
class DetailsBottomLambda : Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(variant: Int, firstCapture: Any?, secondCapture: Any?) {
        // Nothing checks that variant matches the capture types, so a mismatch shows up only as a
        // cast failure when invoke runs.
        this.variant = variant
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Fixes variant 1 and stores the arguments crosswise, with the view model in firstCapture and
     * the task list in secondCapture, to match the casts in branch 1.
     */
    constructor(tasks: List<*>, farmViewModel: FarmDetailViewModel) {
        variant = 1
        secondCapture = tasks
        firstCapture = farmViewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any variant outside 0..6 falls to the title-and-link branch, so that branch is the
        // default rather than one specific number.
        return when (variant) {
            0 -> layerControlPanel(
                firstCapture as FarmDetailViewModel,
                secondCapture as Z,
                p1 as androidx.compose.animation.H,
                p2 as l,
                p3 as Int
            )
            // This branch reads the list from secondCapture and the view model from firstCapture,
            // the reverse order of branches 3 and 5.
            1 -> farmTasksContent(
                secondCapture as List<*>,
                firstCapture as FarmDetailViewModel,
                p1 as G,
                p2 as l,
                p3 as Int
            )
            2 -> taskInfoCardContent(
                firstCapture as TaskCalendarUiData,
                secondCapture as kotlin.jvm.functions.a,
                p1 as androidx.compose.foundation.layout.w,
                p2 as l,
                p3 as Int
            )
            3 -> tasksListContent(
                firstCapture as List<*>,
                secondCapture as Z,
                p1 as androidx.compose.foundation.layout.r,
                p2 as l,
                p3 as Int
            )
            4 -> taskCardContent(
                firstCapture as TaskUiData,
                secondCapture as kotlin.jvm.functions.k,
                p1 as androidx.compose.foundation.layout.w,
                p2 as l,
                p3 as Int
            )
            5 -> {
                // Bottom component listing the given items, or an empty-state message.
                val items = firstCapture as List<*>
                val callback = secondCapture as NavGraphCallback
                val changed = p3 as Int
                val composer = p2 as p
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear:
                // changed = 16 gives false, while changed = 17 gives 17 and so true.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    if (!items.isEmpty()) {
                        composer.T(662745011)
                        val fillModifier = r0.b
                        val arrangement = androidx.compose.foundation.layout.g(8f)
                        // The same 16f goes to all four sides of j0, so no side differs.
                        val padding = 16f
                        val contentPadding = j0(padding, padding, padding, padding)
                        // A new LazyColumnItems in mode 1 is created and stored only when items or
                        // callback report a change or the value read back is the k.a instance;
                        // otherwise the value read back is used as the list content.
                        val keysChanged = composer.i(items) or composer.g(callback)
                        var content = composer.H()
                        if (keysChanged || content === androidx.compose.runtime.k.a) {
                            content = LazyColumnItems(items, callback, 1)
                            composer.e0(content)
                        }
                        com.google.android.gms.common.wrappers.a.c(
                            fillModifier, null, contentPadding, arrangement, null, null, false, null,
                            content as kotlin.jvm.functions.k, composer, 24966, 490
                        )
                        composer.p(false)
                    } else {
                        composer.T(663428251)
                        // Unlike the farm list in DetailsContentLambda, which passes
                        // R.string.no_farms, this call passes 0 as the second argument.
                        kotlin.x.g(0L, 0, composer, 0, 3)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
                Unit
            }
            6 -> {
                val questionnaireViewModel = firstCapture as QuestionnaireViewModel
                val callback = secondCapture as NavGraphCallback
                val paddingValues = p1 as i0
                var changed = p3 as Int
                // The low bits of the mask are filled in only while they are zero, giving 4 when g
                // returns true for paddingValues and 2 otherwise; for example, changed = 16
                // becomes 20 or 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as p).g(paddingValues)) 4 else 2
                }
                val composer = p2 as p
                // This test also looks at bit 1: 18 and 0x13 is 18, which gives false, but 20 and
                // 0x13 is 16, which gives true, so the bit added above decides the outcome.
                if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 of the mask (changed and 0xe) are passed on.
                    kotlin.x.o(paddingValues, questionnaireViewModel, callback, composer, changed and 0xe)
                } else {
                    composer.N()
                }
                Unit
            }
            else -> {
                // Bottom component with a title and, when a link is given, a "more information" link text.
                val title = firstCapture as String
                val url = secondCapture as String
                val changed = p3 as Int
                val composer = p2 as p
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val textColor = androidx.compose.ui.graphics.r.b_2
                    Y2.b(
                        title, null, textColor, kotlin.math.a.w(18), null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058
                    )
                    // The link part is built only for a non-empty url; with an empty string, only
                    // the title is drawn.
                    if (url.length > 0) {
                        composer.T(2020659151)
                        kotlin.j.a(AppTheme.getDimensions().getDefaultSpacing(), composer, 0)
                        composer.T(-385264577)
                        val builder = e()
                        val label = okhttp3.internal.platform.d.P(composer, R.string.more_information_here)
                        val text = builder.f
                        text.append(label)
                        val fontWeight = androidx.compose.ui.text.font.k.j
                        val fontSize = kotlin.math.a.w(18)
                        val highlight = AppColors.highlight
                        val linkStyle = androidx.compose.ui.text.G(
                            highlight, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65528
                        )
                        // Both styleRange and linkRange take text.length as read after the label
                        // is appended, and each range is added to both styles and annotations.
                        val styleRange = androidx.compose.ui.text.d(linkStyle, text.length, 0, 12)
                        val styles = builder.g
                        styles.add(styleRange)
                        val annotations = builder.h
                        annotations.add(styleRange)
                        styles.size
                        val link = androidx.compose.ui.text.n(url, null, 6)
                        val linkRange = androidx.compose.ui.text.d(link, text.length, 0, 12)
                        styles.add(linkRange)
                        annotations.add(linkRange)
                        // linkIndex is read just after linkRange is added, so it is that range's
                        // position; builder.b gets it in finally, so it runs even if the append
                        // throws.
                        val linkIndex = styles.size - 1
                        val linkText = try {
                            text.append(url)
                        } finally {
                            builder.b(linkIndex)
                        }
                        // A trailing space follows the url inside the built text.
                        linkText.append(" ")
                        val moreInformation = builder.c()
                        composer.p(false)
                        val displayBuilder = e()
                        // The finished text is copied into a fresh builder, and that builder's
                        // result is what is displayed.
                        displayBuilder.a(moreInformation)
                        Y2.c(
                            displayBuilder.c(), null, textColor, kotlin.math.a.w(18), 0L, 0L, 0, false, 0, 0, null,
                            null, null, composer, 3456
                        )
                    } else {
                        composer.T(1990804756)
                    }
                    // Each url case opens with its own T call, and both cases share this single
                    // p(false).
                    composer.p(false)
                } else {
                    composer.N()
                }
                Unit
            }
        }
    }
}
