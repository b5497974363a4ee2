package evteren.mine.ui.account.vip

import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject

/**
 * A field of a plan or benefit row as the server names it (e.g. "name", "price"), read from the
 * row as received; "" when it is missing.
 */
internal fun planField(row: Any?, key: String): String =
    if (row == null) "" else JSONObject(GsonUtils.toJson(row)).optString(key)
