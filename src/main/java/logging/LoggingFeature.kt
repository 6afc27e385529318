package logging

import app.login.screen.TerritorySelector

/** The app's login slot: territories are listed with the login screen's own rows. */
class LoggingFeature : TerritorySelector
