package app.config.dsl

import app.ui.config.LoginUiConfiguration

/**
 * Builder for creating [LoginUiConfiguration] instances using a fluent DSL.
 */
public class ValueBuilder {
    /**
     * Starts as null and is passed unchanged to build() as loginUrlAppStoreLinks.
     */
    public var value: LoginUiConfiguration.AppStoreLinks? = null

    /**
     * Builds and returns a [LoginUiConfiguration] instance with the specified settings.
     *
     * @return A configured [LoginUiConfiguration] instance
     */
    fun build(): LoginUiConfiguration {
        return LoginUiConfiguration(
            appStoreLinks = value,
        )
    }

    public companion object Factory
}
