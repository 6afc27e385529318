/*
 * Defines the SDK's root navigation graph, which starts at HomeGraph rather than at a single
 * destination. Its arguments and parsing therefore pass through HomeGraph down to HomeDestination,
 * and all three share HomeNavArgs. Route strings keep the start graph's argument suffix but put
 * "android/kraken_sdk" in front. Seven root destinations are listed directly, and eighteen feature
 * graphs are nested under it, HomeGraph among them.
 */
package tech.zalmelia.mobile.sdk.android.navigation.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import tech.zalmelia.mobile.sdk.agreement.navgraphs.BrisaTecListNavGraph
import tech.zalmelia.mobile.sdk.android.home.navgraphs.HomeGraph
import tech.zalmelia.mobile.sdk.garrevia.android.navgraphs.CyvoNexGraph
import tech.zalmelia.mobile.sdk.billing.android.destinations.navgraphs.BillingGraph
import tech.zalmelia.mobile.sdk.contactdetails.android.destinations.navgraphs.ContactDetailsGraph
import tech.zalmelia.mobile.sdk.dashboard.android.destinations.navgraphs.DashboardGraph
import tech.zalmelia.mobile.sdk.dashboard.android.destinations.navgraphs.EldaRiaGraph
import tech.zalmelia.mobile.sdk.details.android.destinations.navgraphs.MyAccountGraph
import tech.zalmelia.mobile.sdk.meterreading.android.destinations.navgraphs.MeterReadingGraph
import tech.zalmelia.mobile.sdk.meterreadinghistory.android.destinations.navgraphs.MeterReadingHistoryGraph
import tech.zalmelia.mobile.sdk.pelrivel.android.destinations.navgraphs.MoveHomeGraph
import tech.zalmelia.mobile.sdk.notifications.android.navgraphs.NotificationsGraph
import tech.zalmelia.mobile.sdk.payment.android.navgraphs.OneOffPaymentGraph
import tech.zalmelia.mobile.sdk.payment.android.navgraphs.PaymentSettingsNavGraph
import tech.zalmelia.mobile.sdk.payment.android.navgraphs.TopUpPaymentGraph
import tech.zalmelia.mobile.sdk.payment.android.navgraphs.UpdateBankDetailsNavGraph
import tech.zalmelia.mobile.sdk.profile.android.navgraphs.ProfileGraph
import tech.zalmelia.mobile.sdk.requestrefund.android.navgraphs.RequestRefundNavGraph
import unnamed.AbstractRoute
import unnamed.FifthRootDestination
import unnamed.FirstRootDestination
import unnamed.FourthRootDestination
import unnamed.HomeNavArgs
import unnamed.NamedArgument
import unnamed.RouteDirection
import unnamed.SecondRootDestination
import unnamed.SeventhRootDestination
import unnamed.SixthRootDestination
import unnamed.ThirdRootDestination
import unnamed.TransitionStyle
import unnamed.TypedDestination
import unnamed.TypedNavGraph
import unnamed.directionOf

object KrakenSdkNavGraph : AbstractRoute(), TypedNavGraph<HomeNavArgs, HomeNavArgs> {
    override val defaultTransitions: TransitionStyle.Animated? = null

    /**
     * The start is typed as a graph with any second type argument, which lets HomeGraph serve as
     * the start instead of a plain destination.
     */
    override val startRoute: TypedNavGraph<HomeNavArgs, *> = HomeGraph

    override val baseRoute: String = "android/kraken_sdk"

    // The graph route is its own base route followed by the start route's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Reads the arguments through HomeGraph, which reads them through HomeDestination, so all
     * three keep the same argument names.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    /**
     * The getter builds a new list on each access, so callers never share one list instance.
     */
    override val destinations: List<TypedDestination<*>>
        get() = listOf(
            FirstRootDestination,
            SecondRootDestination,
            ThirdRootDestination,
            FourthRootDestination,
            FifthRootDestination,
            SixthRootDestination,
            SeventhRootDestination,
        )

    /**
     * HomeGraph is both the start route and one of these nested graphs.
     */
    override val nestedNavGraphs: List<TypedNavGraph<*, *>>
        get() = listOf(
            CyvoNexGraph,
            BillingGraph,
            ContactDetailsGraph,
            DashboardGraph,
            HomeGraph,
            MeterReadingGraph,
            MeterReadingHistoryGraph,
            MoveHomeGraph,
            MyAccountGraph,
            NotificationsGraph,
            OneOffPaymentGraph,
            PaymentSettingsNavGraph,
            BrisaTecListNavGraph,
            ProfileGraph,
            EldaRiaGraph,
            RequestRefundNavGraph,
            TopUpPaymentGraph,
            UpdateBankDetailsNavGraph,
        )

    /**
     * For example, if HomeGraph's direction is "home/home?id=5", stripping "home/home" leaves
     * "?id=5" and the result is "android/kraken_sdk?id=5".
     */
    override fun invoke(navArgs: HomeNavArgs): RouteDirection =
        directionOf(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "KrakenSdkNavGraph"

    /**
     * A null Bundle is passed unchanged to HomeGraph, which passes it on to HomeDestination.
     */
    override fun argsFrom(bundle: Bundle?): HomeNavArgs =
        startRoute.argsFrom(bundle)
}
