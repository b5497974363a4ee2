package evteren.mine.repository

import com.allavio.provider.data.database.LocalConnectDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.litepal.LitePal

/**
 * Printers this phone has connected to, as stored on the device.
 */
class DeviceRepository {

    /** The stored printers of one connection type (0 Bluetooth, 1 Wi-Fi, 2 cloud), newest first. */
    fun getDeviceList(connectType: Int): Flow<List<LocalConnectDeviceInfo>> = flow {
        emit(
            LitePal.where("connectType = ?", connectType.toString())
                .order("updateTime desc")
                .find(LocalConnectDeviceInfo::class.java)
        )
    }.flowOn(Dispatchers.IO)
}
