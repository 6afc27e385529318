package navigation.scope

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import navigation.dependencies.NavigatorProviderImpl

/**
 * What a destination's Content() sees: its nav args and the provider of the host's navigators.
 */
class DestinationContentScope<T>(private val scope: DestinationScope<T>) {

    val navArgs: T
        get() = scope.navArgs

    val navigatorProvider: NavigatorProviderImpl
        @Composable get() = NavigatorProviderImpl(scope.buildDependencies())
}
