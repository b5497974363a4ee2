package evteren.mine.ui.account.expansion.record

import evteren.mine.data.bean.PurchaseRecord

/**
 * One row of the purchase record list.
 */
data class SpacePurchaseModel(val record: PurchaseRecord)
