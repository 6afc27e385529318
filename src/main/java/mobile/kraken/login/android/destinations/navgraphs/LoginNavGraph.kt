/*
 * Defines the login navigation graph, which takes LoginNavArgs and hands every argument concern to
 * its single destination, LoginScreenDestination. The graph's route, declared arguments, argument
 * parsing and outgoing directions are all derived from that start destination. Only the screen's
 * base-route prefix is swapped for "login/login", so the graph accepts exactly the arguments the
 * screen does.
 */
package mobile.kraken.login.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import logindestinations.LoginNavArgs
import logindestinations.LoginScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
public object LoginNavGraph : BaseRoute(), TypedNavGraphSpec<LoginNavArgs, LoginNavArgs> {
    override val startRoute: TypedDestinationSpec<LoginNavArgs> = LoginScreenDestination

    override val baseRoute: String = "login/login"

    // Graph route is the base route followed by the start destination's argument part
	override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(LoginScreenDestination)

    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun argsFrom(bundle: Bundle?): LoginNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs = startRoute.argsFrom(savedStateHandle)

    /**
     * Builds the screen's filled-in route, strips the screen's base route and prepends the
     * graph's. For example, a screen route "login_screen?email=a" with base "login_screen" becomes
     * "login/login?email=a"; removePrefix leaves the string whole if the prefix is absent.
     */
    public override operator fun invoke(navArgs: LoginNavArgs): Direction = Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "LoginNavGraph"
}
