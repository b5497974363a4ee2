/*
 * Carries a network call's success message, error message and loading flag.
 */
package evteren.mine.ui.product

class ProductInfoNetState(var successMsg: String? = null,
			var errMsg: String? = null,
			var showLoading: Boolean = false)
