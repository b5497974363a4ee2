package evteren.mine.repository

import com.allavio.provider.data.database.LocalConnectDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.litepal.LitePal

/**
 * The printers saved on this device, by connection type (0 Bluetooth, 1 Wi-Fi, 2 cloud), newest
 * first.
 */
class DeviceRepository {

    fun getDeviceList(connectType: Int): Flow<List<LocalConnectDeviceInfo>> = flow {
        emit(
            LitePal.where("connectType = ?", connectType.toString())
                .order("updateTime desc")
                .find(LocalConnectDeviceInfo::class.java)
        )
    }.flowOn(Dispatchers.IO)
}
