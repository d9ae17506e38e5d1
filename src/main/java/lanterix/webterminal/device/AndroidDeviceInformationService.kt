package lanterix.webterminal.device

import android.content.Context
import android.os.Build
import android.provider.Settings

import java.net.Inet4Address
import java.net.NetworkInterface

import lanterix.webterminal.BuildConfig

import ru.lanterix.terminal.client.DeviceInformationService

/**
 * The device and build as Android reports them; a detail Android does not give is "unknown".
 */
class AndroidDeviceInformationService(private val context: Context) : DeviceInformationService {

    override val deviceTitle: String
        get() = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL

    override val deviceModel: String
        get() = Build.MODEL

    override val deviceManufacturer: String
        get() = Build.MANUFACTURER

    override val appPlatform: String = "android"

    /**
     * The first IPv4 address of an interface that is up and not the loopback.
     */
    override val deviceIP: String
        get() = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: "unknown"

    override val applicationId: String = BuildConfig.APPLICATION_ID

    override val buildVersion: String = BuildConfig.VERSION_CODE.toString()

    override val appVersion: String = BuildConfig.VERSION_NAME

    override val osVersion: String
        get() = Build.VERSION.RELEASE ?: "unknown"
}
