/*
 * Defines the my-account navigation graph, a graph with no arguments and the route
 * "details/my_account". It opens on MyAccountScreenDestination and groups that screen with
 * LantaRelScreenDestination, so the host registers both under this graph.
 */
package mobile.kraken.details.android.destinations.navgraphs

import androidx.annotation.Keep
import app.details.destinations.LantaRelScreenDestination
import app.details.destinations.MyAccountScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
public object MyAccountGraph : BaseRoute(), DirectionNavGraphSpec {
    override val route: String = "details/my_account"

    /**
     * Navigating to the graph by its route shows this destination first.
     */
    override val startRoute: TypedRoute<Unit> = MyAccountScreenDestination

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
	        LantaRelScreenDestination,
	        MyAccountScreenDestination
	)

    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun toString(): String = "MyAccountGraph"
}
