// Stand-in for the printer SDK's RFID tag bean (NorneZo.bean.RFIDInfo): uid, remaining mileage and model of a tag.
package NorneZo.bean

class RFIDInfo(var uid: String? = null, var remainMileage: String? = null, var model: String? = null)
