package com.allavio.edit.ui.activity.label

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allavio.base.utils.AppUtils
import com.allavio.edit.data.bean.LabelSettingsBackground
import com.allavio.provider.common.App
import com.bumptech.glide.Glide
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.lee.editorpanel.utils.ImageUtils
import evteren.mine.repository.UploadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import java.io.File

/**
 * What the label settings screen shows: a load in progress (loadMsg), an error, a loaded
 * background, or the uploaded canvas pictures' addresses.
 */
data class LabelSettingsUiState(
    val loadMsg: String? = null,
    val errorMsg: String? = null,
    val labelSettingsBackground: LabelSettingsBackground? = null,
    val canvasUrls: List<String>? = null
)

/**
 * Label settings: the background picture with its grayscale and black-and-white copies, and the
 * upload of canvas pictures.
 */
class LabelSettingsViewModel(private val uploadRepository: UploadRepository) : BaseViewModel() {
    private val _uiState = MutableLiveData<LabelSettingsUiState>()
    val uiState: LiveData<LabelSettingsUiState>
        get() = _uiState

    /**
     * Loads the picture at path (a file or an address) and writes its grayscale and
     * black-and-white copies beside the app's images.
     */
    fun loadImage(path: String) {
        _uiState.value = LabelSettingsUiState(loadMsg = path)
        launch({
            val background = withContext(Dispatchers.IO) {
                val source = if (path.startsWith("http")) {
                    Glide.with(App.CONTEXT).asBitmap().load(path).submit().get()
                } else {
                    BitmapFactory.decodeFile(path)
                } ?: throw IllegalArgumentException("not a picture: $path")
                val dir = AppUtils.getRootFilesDir("image")
                val name = File(path).nameWithoutExtension
                val gray = File(dir, "${name}_gray.png")
                val binary = File(dir, "${name}_binary.png")
                save(ImageUtils.convertToGreyImage(source), gray)
                save(ImageUtils.convertBinaryImgByOTSU(source), binary)
                LabelSettingsBackground(path, gray.absolutePath, binary.absolutePath)
            }
            _uiState.postValue(LabelSettingsUiState(labelSettingsBackground = background))
        }, {
            _uiState.postValue(LabelSettingsUiState(errorMsg = it.message))
        })
    }

    /**
     * Uploads the canvas pictures that are local files; addresses already uploaded are kept.
     */
    fun uploadCanvasImages(canvasList: List<String>, token: String) {
        val local = canvasList.filter { !it.startsWith("http") }
        _uiState.value = LabelSettingsUiState(loadMsg = "upload")
        launch({
            uploadRepository.uploadFile(local, token, "canvas")
                .catch { _uiState.postValue(LabelSettingsUiState(errorMsg = it.message)) }
                .collect { keys ->
                    val uploaded = local.zip(keys).toMap()
                    _uiState.postValue(LabelSettingsUiState(canvasUrls = canvasList.map { uploaded[it] ?: it }))
                }
        }, {
            _uiState.postValue(LabelSettingsUiState(errorMsg = it.message))
        })
    }

    private fun save(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
