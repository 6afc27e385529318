package dependency

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer

/**
 * The dependencies a destination builds for its content; require<T>() looks one up.
 */
typealias DependencyContainer = DestinationDependenciesContainer
