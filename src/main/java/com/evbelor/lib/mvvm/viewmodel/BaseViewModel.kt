package com.evbelor.lib.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.ktx.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * function: define a BaseViewModel to handle state change and data loading
 */
open class BaseViewModel : ViewModel() {

	/**
	 * Launch a block of code in a CoroutineScope and handle any errors that occur.
	 * @param block The block of code to be executed.
	 * @param error A lambda function to handle errors, receiving a Throwable.
	 */
	fun launch(
		block: suspend CoroutineScope.() -> Unit,
		error: suspend (e: Throwable) -> Unit
	) = viewModelScope.launch {
		// Catching Throwable also catches CancellationException, so error runs when viewModelScope
		// is cancelled as the ViewModel is cleared.
		try {
			block()
		} catch (e: Throwable) {
			error(e)
		}
	}

	/**
	 * Launch a block of code on the main thread in the ViewModel's scope; an error it throws is logged.
	 * @param block The block of code to be executed.
	 */
	fun launchOnUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Main) {
		try {
			block()
		} catch (e: Throwable) {
			e.logE()
		}
	}
}
