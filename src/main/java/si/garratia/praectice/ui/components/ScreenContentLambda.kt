/*
 * Implements one three-argument function object that draws one of nine pieces of screen content,
 * chosen by the integer branch stored at construction next to three captured values. Each call
 * passes a layout receiver, a Composer and an Int, and every branch casts both the captured values
 * and the call arguments to its own types, so the branch number and the constructor arguments must
 * be chosen together. Seven of the branches derive a dirty flag from the Int and pass it, with the
 * Int's low bit, to composerImpl.K. They draw content only when K returns true and call N
 * otherwise. Callbacks given to child content are stored with e0 and reused from H() until one of
 * their inputs reports a change. Branches 2 and 3 pass everything to mapContentItem and
 * calendarFilterSection and return whatever those return.
 */
package si.garratia.praectice.ui.components

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n0
import androidx.compose.foundation.layout.p0
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.B
import androidx.compose.material3.E
import androidx.compose.material3.Y2
import androidx.compose.material3.o1
import androidx.compose.material3.p1
import androidx.compose.runtime.V
import androidx.compose.runtime.Z
import androidx.compose.runtime.l0
import si.garratia.praectice.R
import si.garratia.praectice.location.DispatchAction
import si.garratia.praectice.ui.components.calendar.custom.CalendarHolder
import si.garratia.praectice.ui.components.calendar.custom.StringContentLambda
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireAction
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireComposable
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.home.HomeUiType
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.details.calendarFilterSection
import si.garratia.praectice.ui.data.home.details.mapContentItem
import si.garratia.praectice.ui.data.home.filter.FilterFromToComponent
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.AnimatedHomeContent
import si.garratia.praectice.ui.screens.home.HomeScreenComposables
import si.garratia.praectice.ui.screens.home.HomeScreenLambda
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireBottomBar
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/** Composable content lambdas shared by several screens; [branch] selects which one runs. */
class ScreenContentLambda(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val branch: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Reorders its arguments so that branch 8 finds the text in firstArg, the view model in
     * secondArg and the callback in thirdArg. Passing them straight through in the declared order
     * would make branch 8's casts fail.
     */
    constructor(text: String, callback: NavGraphCallback, viewModel: QuestionnaireListViewModel) :
        this(text, viewModel, callback, 8)

    /**
     * Each branch casts first, second and third to its own types: first to a scope or padding
     * value, second to runtime.Composer and third to the Int of changed bits. A branch number that does
     * not match the stored arguments fails with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // These four locals are shared by all branches. modifier is the base that branches 0, 6
        // and 8 extend, and emptyComposer is the object that H() results are compared against by
        // identity. isSaveable and isLocked are only the constants true and false.
        val modifier = androidx.compose.ui.p.a
        val emptyComposer: V = androidx.compose.runtime.k.a
        val isSaveable = true
        val isLocked = false
        // Branches 0 to 8 are matched explicitly. Any other value, for example 9 or -1, runs the
        // else branch, which expects a QuestionnaireViewModel in firstArg.
        when (branch) {
            0 -> {
                val text = firstArg as String
                val onCancel = secondArg as () -> Unit
                val onOk = thirdArg as () -> Unit
                val column = first as androidx.compose.foundation.layout.w
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                // dirty is false only when bits 0x11 of changed equal exactly 16. For example,
                // changed = 16 gives 16 and therefore false, while changed = 17 gives 17 and
                // changed = 0 gives 0, both true.
                val dirty = (changed and 0x11) != 16
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // The same fill element is used twice: padded by 24f for the column, and
                    // unpadded for the button row further down.
                    val fill: FillElement = r0.a
                    val paddedModifier = androidx.compose.foundation.layout.c.s(fill, 24f)
                    val centerHorizontally = androidx.compose.ui.d.s
                    val columnPolicy = androidx.compose.foundation.layout.t.a(
                        androidx.compose.foundation.layout.j.c, centerHorizontally, composerImpl, 48
                    )
                    // The key and the locals are captured before X() runs. The key is compared
                    // with H() below to decide whether setCompositeKeyHash must be applied again.
                    val compositionKey = composerImpl.P
                    val compositionLocals: l0 = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a.c(composerImpl, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composerImpl.X()
                    // When O is true, a new node is created from nodeFactory with l. Otherwise
                    // h0() is called. Either way, the measure policy, locals, key hash and
                    // modifier are applied afterwards, in that order.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.j.f
                    androidx.compose.runtime.b.v(composerImpl, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.b.v(composerImpl, compositionLocals, setCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // The key hash is written when O is true, or when the value returned by H()
                    // differs from the captured key. In any other case the w call is skipped.
                    if (composerImpl.O || composerImpl.H() != compositionKey) {
                        androidx.activity.b.w(compositionKey, composerImpl, compositionKey, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.b.v(composerImpl, columnModifier, setModifier)
                    // Draws the text passed as firstArg as the column's first child. The trailing
                    // integers are passed unchanged to Y2.b.
                    Y2.b(
                        text, null, androidx.compose.ui.graphics.r.b_2, kotlin.math.a.w(18),
                        androidx.compose.ui.text.font.k.j, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0,
                        131026
                    )
                    // Places r0.c(modifier, 16f) between the text and the row of buttons.
                    androidx.compose.foundation.layout.c.f(composerImpl, r0.c(modifier, 16f))
                    val centerVertically = androidx.compose.ui.d.p
                    // The button row repeats the same node sequence as the column above, but with
                    // its own key and locals, with the unpadded fill as its modifier, and with the
                    // n0.a policy.
                    val rowButtons: p0 = n0.a(androidx.compose.foundation.layout.j.e, centerVertically, composerImpl, 54)
                    val compositionKeyButtons = composerImpl.P
                    val compositionLocalsButtons: l0 = composerImpl.m()
                    val rowButtonsModifier = androidx.compose.ui.a.c(composerImpl, fill)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowButtons, setMeasurePolicy)
                    androidx.compose.runtime.b.v(composerImpl, compositionLocalsButtons, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != compositionKeyButtons) {
                        androidx.activity.b.w(compositionKeyButtons, composerImpl, compositionKeyButtons, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b.v(composerImpl, rowButtonsModifier, setModifier)
                    // Both buttons get the same 100f width through r0.n, and an r0.m(modifier, 8f)
                    // element sits between them. Cancel is placed first and runs onCancel; OK is
                    // placed second and runs onOk.
                    val buttonWidth = 100f
                    kotlin.collections.n.f(r0.n(modifier, buttonWidth, 2), 0L, 0L, 0L, R.string.button_cancel, false, 0f, onCancel, composerImpl, 6, 110)
                    androidx.compose.foundation.layout.c.f(composerImpl, r0.m(modifier, 8f))
                    kotlin.collections.n.f(r0.n(modifier, buttonWidth, 2), 0L, 0L, 0L, R.string.button_ok, false, 0f, onOk, composerImpl, 6, 110)
                    // There are two p(true) calls, one for each X() sequence opened above: first
                    // the row's, then the column's. Removing either one leaves the counts unequal.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            1 -> {
                // items is cast to Iterable<String> at the loop. Any element that is not a String
                // therefore throws ClassCastException when the loop reaches it, and an empty list
                // draws nothing.
                val items = firstArg as List<*>
                val onSelect = secondArg as (Any?) -> Unit
                val state = thirdArg as Z<*>
                val column = first as androidx.compose.foundation.layout.w
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val dirty = (changed and 0x11) != 16
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    for (item in items as Iterable<String>) {
                        // Each item builds its own modifier, colours, content and action, so the
                        // work done here grows with the number of items.
                        val menuItemModifier = androidx.compose.foundation.s.e(
                            r0.a, androidx.compose.ui.graphics.r.e, androidx.compose.ui.graphics.w.a_2
                        )
                        val menuDefault = o1.a
                        var textColor = androidx.compose.ui.graphics.r.b_2
                        val contentColor = androidx.compose.ui.graphics.r.i
                        // The colour scheme is read through k(E.a) and cast to B. Its field P
                        // holds the six default colours, which are shared by every item and every
                        // later call.
                        val colors = composerImpl.k(E.a) as B
                        var cachedColors = colors.P
                        // Default menu item colours are resolved once and cached on the colour scheme.
                        if (cachedColors == null) {
                            val defaultTextColor = E.c(colors, androidx.compose.material3.tokens.k.g)
                            val defaultLeadingIconColor = E.c(colors, androidx.compose.material3.tokens.k.h)
                            val defaultTrailingIconColor = E.c(colors, androidx.compose.material3.tokens.k.i)
                            val disabledTextBase = E.c(colors, androidx.compose.material3.tokens.k.a)
                            val defaultDisabledTextColor = androidx.compose.ui.graphics.r.b(androidx.compose.material3.tokens.k.b, disabledTextBase)
                            val disabledLeadingIconBase = E.c(colors, androidx.compose.material3.tokens.k.c_2)
                            val defaultDisabledLeadingIconColor = androidx.compose.ui.graphics.r.b(androidx.compose.material3.tokens.k.d, disabledLeadingIconBase)
                            val disabledTrailingIconBase = E.c(colors, androidx.compose.material3.tokens.k.e)
                            val defaultDisabledTrailingIconColor = androidx.compose.ui.graphics.r.b(androidx.compose.material3.tokens.k.f_2, disabledTrailingIconBase)
                            cachedColors = p1(defaultTextColor, defaultLeadingIconColor, defaultTrailingIconColor, defaultDisabledTextColor, defaultDisabledLeadingIconColor, defaultDisabledTrailingIconColor)
                            colors.P = cachedColors
                        }
                        // textColor starts as r.b_2 and is replaced by the cached default only if
                        // that value equals 16L. In the same way, each of the five values that
                        // follow uses contentColor unless contentColor equals 16L.
                        if (textColor == 16L) {
                            textColor = cachedColors.a
                        }
                        val leadingIconColor = if (contentColor != 16L) contentColor else cachedColors.b_2
                        val trailingIconColor = if (contentColor != 16L) contentColor else cachedColors.c
                        val disabledTextColor = if (contentColor != 16L) contentColor else cachedColors.d
                        val disabledLeadingIconColor = if (contentColor != 16L) contentColor else cachedColors.e
                        val disabledTrailingIconColor = if (contentColor != 16L) contentColor else cachedColors.f
                        val menuColors = p1(textColor, leadingIconColor, trailingIconColor, disabledTextColor, disabledLeadingIconColor, disabledTrailingIconColor)
                        // The item text is wrapped in StringContentLambda with branch 4 and keyed
                        // through internal.c.e, so each menu entry draws its own string.
                        val content = androidx.compose.runtime.internal.c.e(-1523036726, StringContentLambda(item, 4), composerImpl)
                        // Only onSelect and item are checked for a change. The state object is
                        // captured when QuestionnaireAction branch 0 is built, so a new state
                        // alone leaves the stored action from H() in place.
                        val inputsChanged = composerImpl.g(onSelect) or composerImpl.g(item)
                        var selectAction = composerImpl.H()
                        if (inputsChanged || selectAction === emptyComposer) {
                            selectAction = QuestionnaireAction(onSelect, item, state, 0)
                            composerImpl.e0(selectAction)
                        }
                        // Receives the content, the stored action cast to () -> Unit, the item
                        // modifier and the merged colours. The false argument and 390 are passed
                        // through unchanged.
                        androidx.compose.material3.e.a(
                            content, selectAction as () -> Unit, menuItemModifier, false, menuColors, null, composerImpl,
                            390
                        )
                    }
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Branches 2 and 3 perform no checks of their own. They cast all six values and return
            // the result of the helper rather than Unit.
            2 -> return mapContentItem(
                firstArg as kotlin.m, secondArg as FarmDetailViewModel, thirdArg as FarmCommonUiData,
                first as androidx.compose.foundation.layout.w, second as androidx.compose.runtime.Composer, third as Int
            )
            3 -> return calendarFilterSection(
                firstArg as CalendarFilterData?, secondArg as CalendarHolder, thirdArg as TasksViewModel,
                first as androidx.compose.animation.H, second as androidx.compose.runtime.Composer, third as Int
            )
            4 -> {
                val type = firstArg as HomeUiType
                val farmViewModel = secondArg as FarmViewModel
                val navigator = thirdArg as NavGraphCallback
                val paddingValues = first as androidx.compose.foundation.layout.i0
                val composer = second as androidx.compose.runtime.Composer
                var changed = third as Int
                // If bits 6 of changed are unset, 4 is ORed in when g(paddingValues) returns true,
                // and 2 when it returns false. For example, changed = 0 with g false becomes 2,
                // and changed = 16 with g false becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.p).g(paddingValues)) 4 else 2)
                }
                // dirty is false only when bits 0x13 of changed equal 18. Continuing the examples
                // above, 2 gives dirty true, while 18 gives dirty false.
                val dirty = if ((changed and 0x13) != 18) isSaveable else isLocked
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // type is the first argument, the empty string is passed as a label, and
                    // AnimatedHomeContent captures paddingValues, farmViewModel and navigator for
                    // the content slot.
                    androidx.compose.animation.m.b(
                        type, null, null, null, "", null,
                        androidx.compose.runtime.internal.c.e(
                            -1361144304, AnimatedHomeContent(paddingValues, farmViewModel, navigator), composerImpl
                        ),
                        composerImpl, 1597440, 46
                    )
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            5 -> {
                val data = firstArg as IotDataStreamUiData
                val iotDetailsViewModel = secondArg as IotDetailsViewModel
                val navigator = thirdArg as NavGraphCallback
                val paddingValues = first as androidx.compose.foundation.layout.i0
                val composer = second as androidx.compose.runtime.Composer
                var changed = third as Int
                // This bit check is the same as in branch 4, so a changed value of 0 with g
                // returning true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.p).g(paddingValues)) 4 else 2)
                }
                // This is the same test as in branch 4, written the other way round: dirty is
                // false exactly when bits 0x13 equal 18.
                val dirty = if ((changed and 0x13) == 18) isLocked else isSaveable
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // Only bits 0xe of changed are forwarded. For example, changed = 22 passes 6
                    // to IotDataPanel.
                    HomeScreenComposables.IotDataPanel(paddingValues, data, iotDetailsViewModel, navigator, composerImpl, changed and 0xe)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            6 -> {
                // This branch never reads third and never calls K. What it draws depends only on
                // whether data is null.
                val data = firstArg as CalendarFilterData?
                val calendarHolder = secondArg as CalendarHolder
                val iotDetailsViewModel = thirdArg as IotDetailsViewModel
                val visibilityScope = first as androidx.compose.animation.H
                val composer = second as androidx.compose.runtime.Composer
                val composerImpl = composer as androidx.compose.runtime.p
                // Each arm starts with its own T key. Both arms then reach the single p(isLocked)
                // below, so every path makes exactly one T call followed by one p call.
                if (data != null) {
                    composerImpl.T(-538079846)
                    val padding = AppTheme.getDimensions().getScreenPadding()
                    // The filter is indented by the theme's screen padding on one side, and the
                    // same padding is passed to kotlin.j.a after the component.
                    val filterModifier = androidx.compose.foundation.layout.c.v(modifier, padding, 0f, 0f, 0f, 14)
                    val dateFilterStr = data.dateFilterStr
                    // calendarHolder is checked with g and the view model with i. A change
                    // reported by either one rebuilds the DispatchAction, which uses branch 15.
                    val inputsChanged = composerImpl.g(calendarHolder) or composerImpl.i(iotDetailsViewModel)
                    var onFilterFromClicked = composerImpl.H()
                    if (inputsChanged || onFilterFromClicked === emptyComposer) {
                        // The action built here captures calendarHolder and iotDetailsViewModel.
                        // FilterFromToComponent calls it when the dateFilterStr field is
                        // activated.
                        onFilterFromClicked = DispatchAction(15, calendarHolder, iotDetailsViewModel)
                        composerImpl.e0(onFilterFromClicked)
                    }
                    FilterFromToComponent(filterModifier, dateFilterStr, onFilterFromClicked as () -> Unit, composerImpl, 0, 0)
                    kotlin.j.a(AppTheme.getDimensions().getScreenPadding(), composerImpl, 0)
                } else {
                    composerImpl.T(-544990304)
                }
                composerImpl.p(isLocked)
                return Unit
            }
            7 -> {
                val collection = firstArg as Collection<*>
                val data = secondArg as PlaceNavArgData
                val navigator = thirdArg as NavGraphCallback
                val boxScope = first as androidx.compose.foundation.layout.r
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val dirty = (changed and 0x11) != 16
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // An empty collection draws only kotlin.x.g(0L, 0, …). A non-empty one draws a
                    // list. Each case uses its own T key, followed by one p(isLocked).
                    if (!collection.isEmpty()) {
                        composerImpl.T(1570386450)
                        val fillSize: FillElement = r0.b
                        val topArrangement = androidx.compose.foundation.layout.j.a
                        val spacing = androidx.compose.foundation.layout.g(4f)
                        // The collection is checked with i, while data and navigator are checked
                        // with g. If any of the three reports a change, a new HomeScreenLambda
                        // with branch 1 is built and stored with e0.
                        val inputsChanged = composerImpl.i(collection) or composerImpl.g(data) or composerImpl.g(navigator)
                        var listContent = composerImpl.H()
                        if (inputsChanged || listContent === emptyComposer) {
                            listContent = HomeScreenLambda(collection, data, navigator, 1)
                            composerImpl.e0(listContent)
                        }
                        // The list receives fillSize, a spacing of g(4f), isLocked (false) and the
                        // stored listContent. The remaining numbers are passed through unchanged.
                        com.google.android.gms.common.wrappers.a.c(
                            fillSize, null, null, spacing, null, null, isLocked, null,
                            listContent as (Any?) -> Unit, composerImpl, 24582, 494
                        )
                        composerImpl.p(isLocked)
                    } else {
                        composerImpl.T(1571190528)
                        kotlin.x.g(0L, 0, composerImpl, 0, 3)
                        composerImpl.p(isLocked)
                    }
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            8 -> {
                val viewModel = secondArg as QuestionnaireListViewModel
                val text = firstArg as String
                val navigator = thirdArg as NavGraphCallback
                val column = first as androidx.compose.foundation.layout.w
                val composer = second as androidx.compose.runtime.Composer
                var changed = third as Int
                // The change bits are filled in from g(column) rather than from padding values,
                // following the same 6, 4 and 2 steps as branches 4 and 5.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.p).g(column)) 4 else 2)
                }
                val dirty = if ((changed and 0x13) != 18) isSaveable else isLocked
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // The button modifier comes from the column receiver's a, applied to the
                    // shared base modifier.
                    val buttonModifier = column.a(modifier)
                    // viewModel, text and navigator are all checked. If any of them changes,
                    // QuestionnaireAction branch 4 is rebuilt, capturing the view model, the text
                    // and the callback.
                    val inputsChanged = composerImpl.g(viewModel) or composerImpl.g(text) or composerImpl.g(navigator)
                    var onPrimaryButtonClick = composerImpl.H()
                    if (inputsChanged || onPrimaryButtonClick === emptyComposer) {
                        onPrimaryButtonClick = QuestionnaireAction(viewModel, text, navigator, 4)
                        composerImpl.e0(onPrimaryButtonClick)
                    }
                    // Draws a single button labelled with R.string.button_create_new that runs the
                    // stored action.
                    kotlin.collections.n.f(
                        buttonModifier, 0L, 0L, 0L, R.string.button_create_new, false, 0f,
                        onPrimaryButtonClick as () -> Unit, composerImpl, 0, 110
                    )
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            else -> {
                val viewModel = firstArg as QuestionnaireViewModel
                val data = secondArg as QuestionnaireUiData?
                val navigator = thirdArg as NavGraphCallback
                val boxScope = first as androidx.compose.foundation.layout.r
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                val dirty = (changed and 0x11) != 16
                val groupFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.p
                if (composerImpl.K(groupFlag, dirty)) {
                    // isLocked and currentIndex are read on every call, before data is checked.
                    // showProgress and currentElement are read only on the paths below that need
                    // them.
                    val isLockedState = _COROUTINE.a.q(viewModel.isLocked, composerImpl)
                    val isLockedValue = (isLockedState.value as Boolean)
                    val currentIndexState = _COROUTINE.a.q(viewModel.currentIndex, composerImpl)
                    val currentIndexValue = (currentIndexState.value as Number).toInt()
                    // A null data value draws kotlin.x.h(0L, 0, …) and none of the questionnaire
                    // content.
                    if (data != null) {
                        composerImpl.T(184208302)
                        // Worked cases: if the questionnaire is not locked and the index is -1,
                        // x.u is drawn. If it is locked, both this test and the showProgress test
                        // fail, so the last arm is drawn. If it is not locked, the index is 2 and
                        // showProgress is false, x.k is drawn.
                        if (!isLockedValue && currentIndexValue == -1) {
                            composerImpl.T(184174357)
                            kotlin.x.u(data, viewModel, composerImpl, 0)
                            composerImpl.p(isLocked)
                        } else {
                            composerImpl.T(184381809)
                            val showProgressState = _COROUTINE.a.q(viewModel.showProgress, composerImpl)
                            val showProgressValue = (showProgressState.value as Boolean)
                            if (!isLockedValue && !showProgressValue) {
                                composerImpl.T(184472856)
                                // x.k receives the privacy consent text and its URL from data,
                                // together with the view model.
                                kotlin.x.k(data.privacyConsent, data.privacyConsentUrl, viewModel, composerImpl, 0)
                                composerImpl.p(isLocked)
                            } else {
                                composerImpl.T(184846375)
                                // The current element may be null. Both QuestionnaireComposable
                                // and QuestionnaireBottomBar receive it together with
                                // isLockedValue, and the bottom bar also receives
                                // currentIndexValue and navigator.
                                val currentElementState = _COROUTINE.a.q(viewModel.currentElement, composerImpl)
                                val currentElementValue = (currentElementState.value as QuestionnaireElementUiData?)
                                kotlin.x.b(
                                    null,
                                    androidx.compose.runtime.internal.c.e(
                                        1024002168,
                                        QuestionnaireComposable(currentElementValue, isLockedValue, viewModel),
                                        composerImpl
                                    ),
                                    androidx.compose.runtime.internal.c.e(
                                        -94178345,
                                        QuestionnaireBottomBar(viewModel, isLockedValue, currentElementValue, currentIndexValue, navigator),
                                        composerImpl
                                    ),
                                    composerImpl,
                                    432,
                                    1
                                )
                                // This call pairs with T(184846375).
                                composerImpl.p(isLocked)
                            }
                            // This call pairs with T(184381809).
                            composerImpl.p(isLocked)
                        }
                        // This call pairs with the outer T(184208302), so each T call in this
                        // branch has exactly one matching p call, whichever arm runs.
                        composerImpl.p(isLocked)
                    } else {
                        composerImpl.T(187372844)
                        kotlin.x.h(0L, 0, composerImpl, 0)
                        composerImpl.p(isLocked)
                    }
                } else {
                    composerImpl.N()
                }
                return Unit
            }
        }
    }
}
