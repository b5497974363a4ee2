// Stand-in for the unserved drake Net library (its androidx.lifecycle entry): a scope tied to a
// ViewModel, cancelled when the ViewModel is cleared (it runs in viewModelScope).
package androidx.lifecycle

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, e ->
    Log.e("scopeLife", "Uncaught error in scope", e)
}, block = block)
