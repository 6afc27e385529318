package energy.octopus.prirelin.android.navgraphs

import Ah.Q1_2
import Ah.S1_2
import Ah.q2_2
import Ah.r_2

import Wj.M_2

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute

import n3.k_2


@Keep
public object PaymentSettingsNavGraph : BaseRoute(), DirectionNavGraphSpec {
  /**
   * Ou.i_2 is written in full because DirectionNavGraphSpec here is DirectionNavGraphSpec, the interface this object implements.
   * Being a getter, it has no declaration-order constraint.
   */
  override val startRoute: TypedRoute<M_2> get() = Ou.i_2.a
  /**
   * A fixed string, unlike graphs whose route is derived from baseRoute and the start route.
   */
  public override val route: String
    get() = "flapjack/payment_settings"

  /**
   * Ou.i_2.a, the start route, is one of these six destinations.
   */
  public override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(*arrayOf<TypedDestinationSpec<*>>(r_2.a, Q1_2.a, S1_2.a, q2_2.a, Ou.i_2.a, Ou.p_2.a))

  /**
   * This and the baseRoute, deepLinks and nestedNavGraphs getters are computed by DirectionNavGraphSpec.a_2 helpers
   * from this object on every read.
   */
  public override val arguments: List<NamedNavArgument>
    get() = DirectionNavGraphSpec.a_2.d(this)

  public override val baseRoute: String
    get() = DirectionNavGraphSpec.a_2.e(this)

  public override val deepLinks: List<NavDeepLink>
    get() = DirectionNavGraphSpec.a_2.f(this)

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = DirectionNavGraphSpec.a_2.g(this)

  override val defaultTransitions: DestinationStyle.Animated?
    get() = null

  /**
   * Calling this method produces a [Direction] that represents the
   * typed route to be provided to the Navigator.
   *
   * @param graphArgs - Arguments that must be passed to nested graph.
   * @return the [Direction] representing the typed route for this graph.
   */
  public override operator fun invoke(graphArgs: M_2): Direction = DirectionNavGraphSpec.a_2.i(this, graphArgs)

  /**
   * Calling this method produces a [Direction] that represents the
   * typed route to be provided to the Navigator, without a start argument.
   *
   * @return the [Direction] representing the typed route for this graph.
   */
  public override operator fun invoke(): Direction = DirectionNavGraphSpec.a_2.h(this)

  /**
   * Each requireGraphArgs overload below and its argsFrom counterpart call different DirectionNavGraphSpec.a_2
   * helpers, so a change to one does not carry to the other.
   */
  public override fun toString(): String = "PaymentSettingsNavGraph"

  /**
   * Casts [bundle] to the type defined for arguments of this graph.
   */
  public override fun requireGraphArgs(bundle: Bundle?): M_2 = DirectionNavGraphSpec.a_2.j(this,
      bundle)

  /**
   * Casts [bundle] to the type defined for arguments of this graph.
   */
  public override fun argsFrom(bundle: Bundle?): M_2 = DirectionNavGraphSpec.a_2.b(this,
      bundle)

  /** Casts [savedStateHandle] to the specific type defined for arguments of this graph. */
  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle): M_2 =
      DirectionNavGraphSpec.a_2.k(this, savedStateHandle)

  /**
   * Casts [savedStateHandle] to the specific type defined for arguments of this graph.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): M_2 =
      DirectionNavGraphSpec.a_2.c(this, savedStateHandle)

  /**
   * Casts [args] to the specific type defined for arguments of this graph.
   */
  public override fun requireGraphArgs(args: k_2): M_2 = DirectionNavGraphSpec.a_2.l(this, args)

  /** Casts [args] to the specific type defined for arguments of this graph. */
  public override fun argsFrom(args: k_2): M_2 = DirectionNavGraphSpec.a_2.a(this, args)
}
