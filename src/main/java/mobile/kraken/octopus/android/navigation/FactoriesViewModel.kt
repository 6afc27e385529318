/*
 * Groups sixteen ViewModel factories into one ViewModel, so navigation code can get any of them
 * from a single instance. The class has no behaviour of its own. Each factory is a public
 * read-only property that is set once through the constructor. As a ViewModel, it lives as long as
 * its ViewModelStoreOwner, so the same factory instances are reused across configuration changes
 * and are not rebuilt.
 */
package mobile.kraken.octopus.android.navigation

import androidx.lifecycle.ViewModel
import b40.SmartDeviceWifiDetailsViewModelFactory
import cz.AgreementViewModelFactory
import d10.HeatpumpProvisioningViewModelFactory
import d30.BarcodeViewModelFactory
import d30.TopUpPaymentSuccessViewModelFactory
import d30.TopUpPaymentViewModelFactory
import g10.OhmSetupStartScreenViewModelFactory
import t20.OneOffPaymentSuccessViewModelFactory
import t30.SmartDeviceBluetoothPermissionViewModelFactory
import u30.SmartDeviceListViewModelFactory
import w10.MeterReadingViewModelFactory
import w30.SmartDeviceLocationPermissionViewModelFactory
import y30.OhmProvisioningViewModelFactory
import yu.OAuthViewModelFactory
import z20.DirectDebitBankAccountSummaryViewModelFactory
import z20.UpdateBankDetailsResultViewModelFactory

/**
 * It does not override onCleared, so nothing here releases the factories. A new factory needs a
 * new constructor parameter, and every place that builds this class must then supply it.
 */
class FactoriesViewModel(
    val agreementViewModel: AgreementViewModelFactory,
    val smartDeviceListViewModelFactory: SmartDeviceListViewModelFactory,
    val smartDeviceWifiDetailsViewModelFactory: SmartDeviceWifiDetailsViewModelFactory,
    val smartDeviceLocationPermissionViewModelFactory: SmartDeviceLocationPermissionViewModelFactory,
    val smartDeviceBluetoothPermissionViewModelFactory: SmartDeviceBluetoothPermissionViewModelFactory,
    val ohmProvisioningViewModelFactory: OhmProvisioningViewModelFactory,
    val heatpumpProvisioningViewModelFactory: HeatpumpProvisioningViewModelFactory,
    val ohmSetupStartScreenViewModelFactory: OhmSetupStartScreenViewModelFactory,
    val meterReadingViewModelFactory: MeterReadingViewModelFactory,
    val topUpPaymentViewModelFactory: TopUpPaymentViewModelFactory,
    val topUpPaymentSuccessViewModelFactory: TopUpPaymentSuccessViewModelFactory,
    val oneOffPaymentSuccessViewModelFactory: OneOffPaymentSuccessViewModelFactory,
    val barcodeViewModelFactory: BarcodeViewModelFactory,
    val directDebitBankAccountSummaryViewModelFactory: DirectDebitBankAccountSummaryViewModelFactory,
    val updateBankDetailsResultViewModelFactory: UpdateBankDetailsResultViewModelFactory,
    val oAuthViewModelFactory: OAuthViewModelFactory,
) : ViewModel()
