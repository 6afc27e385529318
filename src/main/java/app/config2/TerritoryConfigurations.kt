package app.config2

/**
 * The territory blocks an app registers; buildConfigurations turns them into one configuration a
 * territory.
 */
typealias TerritoryConfigurations = TerritoryConfigRegistry
