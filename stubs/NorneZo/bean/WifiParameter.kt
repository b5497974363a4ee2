// Stand-in for the printer SDK's Wi-Fi settings bean, sent with HPRTPrinterHelper.setWifiParameter and
// read back with getWifiParameter.
package NorneZo.bean

class WifiParameter(
    var ssid: String = "",
    var password: String = "",
    var encryptionType: Int = 0,
    var mode: Int = 0,
    var ip: String = ""
)
