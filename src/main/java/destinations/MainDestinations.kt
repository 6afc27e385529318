/*
 * Gives fourteen existing destination objects ordinal names so the root graph can list them. Each
 * val only points at an object defined elsewhere. Renaming a val changes only the name the graph
 * uses, and swapping two right-hand sides changes which screen that name opens.
 */
package destinations

import app.destinations.BarcodeScreenDestination
import app.destinations.BrisaTecDetailsScreenDestination
import app.destinations.ContactDeeplinkTargetScreenDestination
import app.destinations.DalvozaDestinationDestination
import app.destinations.FAQsScreenDestination
import app.destinations.LegalDocumentsScreenDestination
import app.destinations.LordeRioDeeplinkScreenDestination
import app.destinations.OEHeatpumpSchedulesScreenDestination
import app.destinations.OctosnapHowToPlayDestination
import app.destinations.OhmSettingsDestination
import app.destinations.SmartDeviceQRScannerScreenDestination
import app.destinations.ZenvoLorResultsScreenDestination
import explainer2.ExplainerScreenDestination
import security.destinations.SecuritySettingsScreenDestination

/*
 * The plain destinations of the root graph (MainNavGraph) under the names the graph lists them by:
 * the destinations that no nested graph holds, in the order of their routes.
 */

val MainFirstDestination = ExplainerScreenDestination

/**
 * Declared without a type, each val takes its object's own type, so a destination with navigation
 * arguments keeps its typed arguments.
 */
val MainSecondDestination = BarcodeScreenDestination

val MainThirdDestination = ContactDeeplinkTargetScreenDestination

val MainFourthDestination = DalvozaDestinationDestination

val MainFifthDestination = FAQsScreenDestination

val MainSixthDestination = LordeRioDeeplinkScreenDestination

val MainSeventhDestination = LegalDocumentsScreenDestination

val MainEighthDestination = OEHeatpumpSchedulesScreenDestination

val MainNinthDestination = OhmSettingsDestination

val MainTenthDestination = OctosnapHowToPlayDestination

val MainEleventhDestination = BrisaTecDetailsScreenDestination

val MainTwelfthDestination = ZenvoLorResultsScreenDestination

val MainThirteenthDestination = SmartDeviceQRScannerScreenDestination

/**
 * Only this one comes from security.destinations; the first comes from explainer2 and all the
 * others from app.destinations.
 */
val MainFourteenthDestination = SecuritySettingsScreenDestination
