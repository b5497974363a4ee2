/*
 * Holds the image-print screen's observable state as UnPeekLiveData holders, covering the printer
 * connection, label size, image processing settings, and the editor content and bitmap to print.
 */
package evteren.ui.activity.imageprint

import android.graphics.Bitmap
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical

class ImagePrintViewModel : BaseViewModel(){
    val connect = UnPeekLiveData<Boolean>()
    val deviceName = UnPeekLiveData<String>()
    val labelWidth = UnPeekLiveData<Float>()
    val labelHeight = UnPeekLiveData<Float>()
    val threshold = UnPeekLiveData<Int>()
    val imageMode = UnPeekLiveData<Int>()

    var graphicalList = UnPeekLiveData<List<BaseGraphical>>()
    var editorPanel = UnPeekLiveData<EditorPanel>()
    var printBitmap = UnPeekLiveData<Bitmap>()

    /**
     * Only connect, threshold and imageMode get starting values; the other holders stay empty
     * until something posts to them.
     */
    init {
        connect.setValue(false)
        threshold.setValue(128)
        imageMode.setValue(0)

    }
}
