/*
 * Runs the block on a new RouteConfigBuilder and returns the profile configuration.
 */
package app.config.dsl

import app.ui.config.ProfileUiConfiguration

fun buildRouteConfig(block: RouteConfigBuilder.() -> Unit): ProfileUiConfiguration =
    RouteConfigBuilder().apply(block).build()
