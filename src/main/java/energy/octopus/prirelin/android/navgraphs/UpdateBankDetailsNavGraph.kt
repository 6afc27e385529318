package energy.octopus.prirelin.android.navgraphs

import Ah.j2_2
import Ah.n2_2

import Ml.s_2

import Ou.m_2
import Ou.n_2

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec



@Keep
public object UpdateBankDetailsNavGraph : BaseRoute(), TypedNavGraphSpec<n_2, n_2> {
  /**
   * Here n_2 is the imported Ou.n_2, the args type, so the route type is written out as TypedDestinationSpec.
   */
  override val startRoute: TypedDestinationSpec<n_2> = m_2.a

  public override val baseRoute: String = "flapjack/update_bank_details"

  /**
   * Computed once at initialization, so startRoute and baseRoute must stay declared above this
   * line or they are not yet set. invoke builds its route the same way, so change both together.
   */
  public override val route: String = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

  /**
   * m_2.a, the start route, is the last of these three destinations.
   */
  public override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(*arrayOf<TypedDestinationSpec<*>>(
        j2_2.a, n2_2.a, m_2.a))

  public override val deepLinks: List<NavDeepLink>
    get() = TypedNavGraphSpec.a_2.c(this)

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = TypedNavGraphSpec.a_2.d(this)

  public override val arguments: List<NamedNavArgument>
    get() = startRoute.arguments

  override val defaultTransitions: DestinationStyle.Animated?
    get() = null

  /**
   * Calling this method produces a [Direction] that represents the
   * typed route to be provided to the Navigator.
   *
   * @param navArgs - Custom nav args class that has arguments that must be passed to destination.
   * @return the [Direction] representing the typed route for this destination.
   */
  public override operator fun invoke(navArgs: n_2): Direction =
      Direction(baseRoute + s_2.H0(startRoute(navArgs).route, startRoute.baseRoute))

  public override fun toString(): String = "UpdateBankDetailsNavGraph"

  /**
   * Reads the arguments of this graph from [bundle] through its start route.
   */
  public override fun argsFrom(bundle: Bundle?): n_2 = startRoute.argsFrom(bundle)

  /**
   * Reads the arguments of this graph from [savedStateHandle] through its start route.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): n_2 =
      startRoute.argsFrom(savedStateHandle)
}
