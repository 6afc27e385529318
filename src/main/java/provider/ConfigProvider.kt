package provider

import app.config2.TerritoryConfigurations

/** An application that supplies the territory configurations the app runs with. */
interface ConfigProvider {
    fun provideConfig(): TerritoryConfigurations
}
