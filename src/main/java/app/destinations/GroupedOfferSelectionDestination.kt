/*
 * Declares the navigation destination of the grouped offer selection screen, which takes two
 * mandatory path arguments: an Int group id and a Boolean backend flag. buildRoute serialises both
 * into the path, arguments declares their nav types, and both argsFrom overloads read them back.
 * Content passes the values to GroupedOfferSelection along with the AppNavigator from the
 * destination's dependencies. The route placeholders, the argument names, the keys read and
 * buildRoute's segment order must all stay in step.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.grouped.GroupedOfferSelection
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navigation.AppNavigator

/**
 * A single object acts as both the route and its typed spec. invoke turns nav args into a
 * Direction.
 */
object GroupedOfferSelectionDestination : BaseRoute(),
        TypedDestinationSpec<GroupedOfferSelectionDestinationNavArgs> {
    override val baseRoute = "flapjack/grouped_offer_selection"

    /**
     * The placeholder names must match the navArgument names and the keys that argsFrom reads.
     */
    override val route = baseRoute + "/{offerGroupId}/{shouldUseAlternativeBackend}"

    @Composable
    override fun DestinationScope<GroupedOfferSelectionDestinationNavArgs>.Content() {
        val dependencies = buildDependencies()
        GroupedOfferSelection(
            offerGroupId = navArgs.offerGroupId,
            shouldUseAlternativeBackend = navArgs.shouldUseAlternativeBackend,
            navigator = dependencies.require<AppNavigator>(false)
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("offerGroupId") {
                // buildRoute serialises groupId with this same type, so the value parses back as
                // written.
                type = intNavType
            },
            navArgument("shouldUseAlternativeBackend") {
                // The flag also uses one nav type for serialising in buildRoute and for reading in
                // argsFrom.
                type = booleanNavType
            }
        )

    override fun argsFrom(bundle: Bundle?): GroupedOfferSelectionDestinationNavArgs {
        // A missing argument throws RuntimeException rather than falling back to a default. The
        // group id is checked first.
        val offerGroupId = intNavType.safeGet(bundle, "offerGroupId")
            ?: throw RuntimeException("'offerGroupId' argument is mandatory, but was not present!")
        val shouldUseAlternativeBackend = booleanNavType.safeGet(bundle, "shouldUseAlternativeBackend")
            ?: throw RuntimeException("'shouldUseAlternativeBackend' argument is mandatory, but was not present!")
        return GroupedOfferSelectionDestinationNavArgs(offerGroupId, shouldUseAlternativeBackend)
    }

    /**
     * Same checks as the Bundle overload, but read from a SavedStateHandle, as when a destination
     * is restored.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): GroupedOfferSelectionDestinationNavArgs {
        val offerGroupId = intNavType.get(savedStateHandle, "offerGroupId")
            ?: throw RuntimeException("'offerGroupId' argument is mandatory, but was not present!")
        val shouldUseAlternativeBackend = booleanNavType.get(savedStateHandle, "shouldUseAlternativeBackend")
            ?: throw RuntimeException("'shouldUseAlternativeBackend' argument is mandatory, but was not present!")
        return GroupedOfferSelectionDestinationNavArgs(offerGroupId, shouldUseAlternativeBackend)
    }

    /**
     * The route for a group of offers; the backend flag travels as the second path segment.
     */
    fun buildRoute(groupId: Int, oeBackendEnabled: Boolean): Direction = Direction(
        "$baseRoute/${intNavType.serializeValue(groupId)}/${booleanNavType.serializeValue(oeBackendEnabled)}"
    )

    /**
     * For example, if 12 and true serialise to "12" and "true", the result is
     * flapjack/grouped_offer_selection/12/true.
     */
    override fun invoke(navArgs: GroupedOfferSelectionDestinationNavArgs): Direction =
        buildRoute(navArgs.offerGroupId, navArgs.shouldUseAlternativeBackend)

    /**
     * Gives a fixed name in place of the default object string.
     */
    override fun toString(): String = "GroupedOfferSelectionDestination"
}
