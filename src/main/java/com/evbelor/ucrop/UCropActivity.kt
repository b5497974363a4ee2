/*
 * Builds its screen in code: a crop view filling the screen above a bar with cancel and confirm.
 * onCreate decodes the source picture at reduced size and sets the starting frame from the asked
 * ratio. crop clamps the frame to the picture, cuts that region and compresses it into the
 * destination. The decoded bitmap stays in a field for crop to use.
 */
package com.evbelor.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allavio.print.ui.widget.CropImageView
import hprt.com.evteren.R

/**
 * The crop screen: shows the picture with a crop frame, and on confirm writes the framed part to
 * the destination and answers RESULT_OK with its Uri; cancel, back or a picture that can't be
 * read answer RESULT_CANCELED.
 */
class UCropActivity : AppCompatActivity() {

    /**
     * Set only once a picture was decoded. crop runs only from the confirm button, which exists
     * only then.
     */
    private lateinit var cropView: CropImageView
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing source Uri gives a null bitmap, and so an immediate cancel.
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        bitmap = source?.let { decode(it) }
        val picture = bitmap
        if (picture == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        cropView = CropImageView(this)
        cropView.setImageBitmap(picture)
        cropView.cropRect = startFrame(picture)
        // Unless free style is asked for, a touch listener that takes every event keeps the frame
        // where it starts.
        if (!intent.getBooleanExtra(UCrop.EXTRA_FREE_STYLE_CROP, false)) {
            cropView.setOnTouchListener { _, _ -> true }
        }
        val bar = LinearLayout(this).apply {
            addView(button(R.string.base_cancel) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(button(R.string.base_confirm) { crop() },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Black when the caller sets no background color.
            setBackgroundColor(intent.getIntExtra(UCrop.EXTRA_ROOT_BACKGROUND_COLOR, Color.BLACK))
            addView(cropView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // The bar is 56 dp high, e.g. 168 px at density 3.
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (56 * resources.displayMetrics.density).toInt()))
        }
        setContentView(root)
    }

    private fun button(text: Int, onClick: () -> Unit) = TextView(this).apply {
        setText(text)
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
        textSize = 16f
        setOnClickListener { onClick() }
    }

    /** The picture, scaled down by powers of two until its longer side is at most 2048 px. */
    private fun decode(uri: Uri): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // First pass reads only the size; no pixels are decoded.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample until the longer side fits. At 5000 px: 5000/2 = 2500 is too big,
            // 5000/4 = 1250 fits, so the sample is 4. Sizes that were never read stay at or below
            // zero and leave the sample at 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // Opens the stream again because the first pass used it up. Gives null when there is
            // no stream or the data is not a picture.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            // Any failure, such as a missing file or no permission, ends in a cancel.
            null
        }
    }

    /** The largest frame of the asked ratio centred on the picture, or the whole picture. */
    private fun startFrame(picture: Bitmap): RectF {
        val width = picture.width.toFloat()
        val height = picture.height.toFloat()
        val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        // With no ratio, or a ratio that is not positive, the frame starts as the whole picture.
        if (x <= 0f || y <= 0f) return RectF(0f, 0f, width, height)
        var frameWidth = width
        // Tries full width first. At 16:9 a 1000 x 800 picture gives 1000 x 562.5, which fits. At
        // 1:1 the height would be 1000, which is too tall, so the frame becomes 800 x 800.
        var frameHeight = width * y / x
        if (frameHeight > height) {
            frameHeight = height
            frameWidth = height * x / y
        }
        // Centres the frame: 800 x 800 in 1000 x 800 gives left 100, top 0.
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        return RectF(left, top, left + frameWidth, top + frameHeight)
    }

    private fun crop() {
        val picture = bitmap ?: return
        val destination: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val rect = cropView.cropRect
        // Keeps the region inside the bitmap for createBitmap. Left and top stop at the last
        // pixel. Width and height are at least 1 and no more than what remains. On a 1000-wide
        // picture, left 990 with width 50 becomes width 10.
        val left = rect.left.toInt().coerceIn(0, picture.width - 1)
        val top = rect.top.toInt().coerceIn(0, picture.height - 1)
        val width = rect.width().toInt().coerceIn(1, picture.width - left)
        val height = rect.height().toInt().coerceIn(1, picture.height - top)
        // Reads back the name that Options.setCompressionFormat stores.
        val format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT)
            ?.let { Bitmap.CompressFormat.valueOf(it) } ?: Bitmap.CompressFormat.PNG
        // True only when there is a destination, its output stream opens and compress succeeds.
        // PNG ignores the quality of 90.
        val written = destination != null && try {
            val cropped = Bitmap.createBitmap(picture, left, top, width, height)
            contentResolver.openOutputStream(destination)?.use { cropped.compress(format, 90, it) } ?: false
        } catch (e: Exception) {
            false
        }
        if (written) {
            // Stores the destination under the key that UCrop.getOutput reads.
            setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val MAX_SIDE = 2048
    }
}
