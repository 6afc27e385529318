package dependency

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl

/**
 * The dependencies a destination builds for its content; require(type, optional) looks one up.
 */
typealias DependencyContainer = DestinationDependenciesContainerImpl<*>
