/*
 * Holds composable lambdas for the Dalvoza screen that are built once and shared by every caller.
 * Ten of them add fixed-height spacers, and one shows the header image; all of these take a
 * LazyItemScope, so they fit as item content in a lazy list. A private lambda draws
 * DalvozaScreenEnrolled. Each lambda is made by composableLambdaInstance under its own integer key
 * and kept in a field of this object. Each one takes the same path: it asks the composer through
 * shouldExecute whether to run, brackets the body with trace events only while tracing is on, and
 * otherwise skips to the end of its group.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.enrollment.LinkDisplayMode
import app.dalvoza.resources.IconResources
import app.dalvoza.resources.StringKeys
import coral.theme.CoralTheme
import dalvoza.viewmodel.OctopointsBalanceState
import dalvoza.viewmodel.DalvozaViewModel
import dalvoza.viewmodel.PointsAmount

/**
 * Since this is an object, each field holds a single instance that every call site reads. The
 * fields are var, so assigning a new lambda to one changes what every later caller composes.
 */
internal object DalvozaScreenSingletons {
    // Header image with its content description and horizontal padding
    var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1_792_078_490, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // The start and end trace events sit inside the same executed branch, so they always
            // come in pairs. When no trace is running, neither call is made.
            if (isTraceInProgress()) {
                // The key given here is the same one given to composableLambdaInstance above, so
                // trace events match this lambda.
                traceEventStart(1_792_078_490, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$1792078490.<anonymous> (DalvozaScreen.kt:120)")
            }
            // The painter and the description string are both looked up through the current
            // composer. The description is attached as the image's content description, and the
            // horizontal padding comes from CoralTheme dimens with zero vertical padding.
            Image(
                painterResource(IconResources.headerImage, `$composer`, 0), stringResource(StringKeys.headerImageDescription, `$composer`, 0), Modifier.semantics { E1.x_2.v(this) }.padding(horizontal = CoralTheme.dimens.horizontalPadding, vertical = 0.dp), null, null, 0f, null, `$composer`, 0, 120
            )
            // This closes the trace section opened before the Image, but only when tracing is
            // active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This branch runs when shouldExecute declines, for example when $changed is 16,
            // because 16 and 0x11 is 16, so false is passed. The composer then keeps the image it
            // emitted earlier instead of emitting it again.
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 20 dp spacer item. lambda-21 has the same height but is a separate instance with a
     * different key, so the two are not interchangeable as composition identities.
     */
    var `lambda-11`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_754_456_253, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1_754_456_253, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-1754456253.<anonymous> (DalvozaScreen.kt:128)")
            }
            // The height is fixed at 20 dp; nothing passed to the lambda changes it.
            Spacer(Modifier.height(20.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 16 dp spacer item. lambda-18 and lambda-19 also use 16 dp, each under its own key.
     */
    var `lambda-13`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-2_002_424_447, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2_002_424_447, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-2002424447.<anonymous> (DalvozaScreen.kt:131)")
            }
            // This is the only UI the lambda emits; the item scope does not affect it.
            Spacer(Modifier.height(16.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 32 dp spacer item, the largest gap among these spacers.
     */
    var `lambda-14`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_519_635_192, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1_519_635_192, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-1519635192.<anonymous> (DalvozaScreen.kt:148)")
            }
            // The height is fixed at 32 dp.
            Spacer(Modifier.height(32.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds an 18 dp spacer item, the only one with this height.
     */
    var `lambda-15`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_047_055_693, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1_047_055_693, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-1047055693.<anonymous> (DalvozaScreen.kt:171)")
            }
            // The height is fixed at 18 dp.
            Spacer(Modifier.height(18.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 24 dp spacer item, the same height as lambda-17 and lambda-20. Changing one of these
     * fields leaves the others as they are.
     */
    var `lambda-16`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_767_603_386, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1_767_603_386, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-1767603386.<anonymous> (DalvozaScreen.kt:200)")
            }
            // The height is fixed at 24 dp.
            Spacer(Modifier.height(24.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 24 dp spacer item. Its key is positive, unlike the key of lambda-16, but the control
     * flow is the same.
     */
    var `lambda-17`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(255_896_165, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(255_896_165, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$255896165.<anonymous> (DalvozaScreen.kt:215)")
            }
            // The height is fixed at 24 dp.
            Spacer(Modifier.height(24.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 16 dp spacer item.
     */
    var `lambda-18`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-2_015_571_580, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2_015_571_580, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-2015571580.<anonymous> (DalvozaScreen.kt:227)")
            }
            // The height is fixed at 16 dp.
            Spacer(Modifier.height(16.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 16 dp spacer item under a different key from lambda-13 and lambda-18.
     */
    var `lambda-19`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(2_044_574_655, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2_044_574_655, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$2044574655.<anonymous> (DalvozaScreen.kt:243)")
            }
            // The height is fixed at 16 dp.
            Spacer(Modifier.height(16.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 24 dp spacer item.
     */
    var `lambda-20`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1_796_606_461, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1_796_606_461, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$1796606461.<anonymous> (DalvozaScreen.kt:256)")
            }
            // The height is fixed at 24 dp.
            Spacer(Modifier.height(24.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Adds a 20 dp spacer item.
     */
    var `lambda-21`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-474_861_284, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-474_861_284, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-474861284.<anonymous> (DalvozaScreen.kt:267)")
            }
            // The height is fixed at 20 dp.
            Spacer(Modifier.height(20.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    // Enrolled screen rendered with a fixed sample state
    private var `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(-487_025_440, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
            // This lambda has no item scope, so it tests $changed and 3 against 2 rather than and
            // 0x11 against 16. For example, $changed 2 gives 2 and 3 equal to 2, so it skips.
            // Being private, it can be reached only from inside this object.
            if (isTraceInProgress()) {
                traceEventStart(-487_025_440, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$DalvozaScreenKt.lambda\$-487025440.<anonymous> (DalvozaScreen.kt:332)")
            }
            // The state is built inline. The balance is the string "500000", and the PointsAmount
            // list is empty. The history type selection picks Points from among all HistoryType
            // entries, and the link mode is SHOW_LINK_TO_WEBSITE. The flags are false, the lists
            // are empty, and the optional fields are null. The callback is an empty lambda, so
            // events it raises have no effect.
            DalvozaScreenEnrolled(
                DalvozaViewModel.ViewState.Enrolled(
                    OctopointsBalanceState("500000"),
                    PointsAmount(listOf()),
                    null,
                    null,
                    null,
                    DalvozaViewModel.HistoryTypeState(
                        DalvozaViewModel.HistoryType.Points,
                        DalvozaViewModel.HistoryType.entries.toList()
                    ),
                    false,
                    false,
                    false,
                    LinkDisplayMode.SHOW_LINK_TO_WEBSITE,
                    null,
                    false,
                    listOf(),
                    listOf(),
                    null
                ), {}, `$composer`, 0
            )
            // This ends the trace section for the enrolled screen body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the enrolled screen emitted earlier stays as it is and the sample
            // state is not built again.
            `$composer`.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
