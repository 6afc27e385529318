package mobile.kraken.login.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import logindestinations.LoginNavArgs
import logindestinations.LoginScreenDestination
import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
public object LoginNavGraph : rc.a_2(), o_2<LoginNavArgs, LoginNavArgs> {
    /**
     * startRoute and baseRoute must stay declared above route. Object properties initialize in
     * order, and route reads both.
     */
    override val startRoute: n_2<LoginNavArgs> = LoginScreenDestination

    /**
     * E.g. a start route "a/b/{id}" with base "a/b" gives the graph route "login/login/{id}".
     */
    override val baseRoute: String = "login/login"

    // Graph route is the base route followed by the start destination's argument part
	override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<n_2<*>>
        get() = listOf(LoginScreenDestination)

    override val defaultTransitions: b_2.a_2? = null

    /**
     * Argument parsing, including a null bundle, is left entirely to the start destination.
     */
    override fun argsFrom(bundle: Bundle?): LoginNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs = startRoute.argsFrom(savedStateHandle)

    /**
     * The same prefix swap as route, applied to the filled-in start route, e.g. "a/b/7" becomes
     * "login/login/7".
     */
    public override operator fun invoke(navArgs: LoginNavArgs): rc.e_2 = h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "LoginNavGraph"
}
