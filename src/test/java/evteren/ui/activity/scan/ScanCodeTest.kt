package evteren.ui.activity.scan

import android.Manifest
import android.graphics.Bitmap
import com.allavio.template.TemplateTest
import com.allavio.template.home
import com.allavio.template.plusMenu
import com.allavio.template.ui.recommend.template.RecommendTemplateActivity
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.evbelor.lib.mvvm.data.network.Url
import evteren.AppHost
import evteren.mine.tap
import evteren.ui.activity.scan.code.ScanCodeActivity
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy

/**
 * A code scanned from a picture (the scan screen's "local image"; no camera runs here) gives the label
 * paper and its templates (the scan-print half, a product's code, is ScanPrintTest). ML Kit's on-device
 * scanner is native code for Android ABIs only, so the app's scanner is one that reads the picture with ZXing.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodeTest : TemplateTest() {
    @Before
    fun scanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scannedPaperCodeOpensItsTemplates() {
        host = scanScreen()
        pick(host, code("LP4030"))
        assertTrue("${host.front} ${host.texts()}", host.front is RecommendTemplateActivity)
    }

    @Test
    fun unknownCodeKeepsScanning() {
        host = scanScreen()
        pick(host, code("XX0000"))
        assertTrue("${host.front}", host.front is ScanCodeActivity)
        assertEquals("unknown label paper XX0000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun helpThatCannotBeFetchedSaysWhy() {
        host = scanScreen()
        val server = Url.businessUrl.value
        // The phone can't reach the server: nothing listens on this port.
        Url.businessUrl.value = "http://127.0.0.1:9"
        try {
            host.tap(R.id.tvScanCodeHelp, 2000)
        } finally {
            Url.businessUrl.value = server
        }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true)
    }

    /** Home, "+", the scan entry; ZXing's reader stands in for ML Kit's scanner. */
    private fun scanScreen(): AppHost {
        host = home()
        loadKoinModules(module(override = true) { single<BarcodeScanner> { zxingScanner() } })
        host.plusMenu(host.app.getString(R.string.scan_code_mold_title)).run(1500)
        assertTrue("${host.front} ${host.texts()}", host.front is ScanCodeActivity)
        return host
    }

    /** A QR code picture on the phone, as ZXing draws it. */
    private fun code(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        return File(RuntimeEnvironment.getApplication().cacheDir, "$text.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The picture picked in the screen's gallery, handed to its view model as the picker's callback does. */
    private fun pick(host: AppHost, picture: File) {
        val screen = host.front as ScanCodeActivity
        val vm = ScanCodeActivity::class.java.getDeclaredField("mScanCodeVM\$delegate").apply { isAccessible = true }
            .get(screen) as Lazy<*>
        (vm.value as ScanCodeViewModel).scanCodeInPhoto(picture.absolutePath)
        host.run(3000)
    }
}

/** The app's code scanner as ZXing reads a picture: ML Kit's on-device one is native code for Android ABIs only. */
fun zxingScanner(): BarcodeScanner = Proxy.newProxyInstance(BarcodeScanner::class.java.classLoader, arrayOf(BarcodeScanner::class.java)) { _, m, args ->
    if (m.name == "process") {
        val bitmap = (args[0] as InputImage).bitmapInternal!!
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = runCatching {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        }.getOrNull()
        Tasks.forResult(listOfNotNull(text?.let { Barcode(barcodeSource(it)) }))
    } else null
} as BarcodeScanner

private fun barcodeSource(text: String): BarcodeSource = Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
    when {
        m.name == "getDisplayValue" || m.name == "getRawValue" -> text
        m.name == "getFormat" -> Barcode.FORMAT_QR_CODE
        m.returnType == Int::class.javaPrimitiveType -> 0
        else -> null
    }
} as BarcodeSource
