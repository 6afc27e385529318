package config

/** The app configuration the dashboard's use cases and quick-action factories are built with. */
typealias AppDependency = navigation3.ScreenProvider
