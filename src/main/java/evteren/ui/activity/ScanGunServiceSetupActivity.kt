/*
 * Checks whether scan-gun input is already available, either through the running accessibility
 * service or through an enabled input method from this app's package. If neither is, it sends the
 * user to the system accessibility settings. The activity shows no layout and finishes on every
 * path, so it acts only as a one-shot check and redirect.
 */
package evteren.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.allavio.base.service.ScanGunAccessibilityService

/**
 * 扫码枪服务配置引导Activity
 * 帮助用户启用扫码枪监听功能
 */
class ScanGunServiceSetupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 检查是否已经启用了相关服务
        val accessibilityServiceEnabled = isAccessibilityServiceEnabled()
        val scanGunIMEEnabled = isScanGunIMEEnabled()
        LogUtils.i("ScanGunSetup", "无障碍服务: $accessibilityServiceEnabled, 输入法: $scanGunIMEEnabled")
        // Either mechanism is enough; a check that throws counts as not enabled, which leads to
        // the settings page.
        if (accessibilityServiceEnabled || scanGunIMEEnabled) {
            // 已启用，直接关闭
            finish()
            return
        }

        // 未启用，引导开启
        showSetupGuide()
    }

    private fun showSetupGuide() {
        // 直接跳转到无障碍设置页面
        openAccessibilitySettings()
        finish()
    }

    private fun isAccessibilityServiceEnabled(): Boolean {
        return try {
            // 使用无障碍服务自带的静态判定，不探测 accessibility 列表
            ScanGunAccessibilityService.isRunning()
        } catch (e: Exception) {
            false
        }
    }

    private fun isScanGunIMEEnabled(): Boolean {
        return try {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            val enabledInputMethods = imm.enabledInputMethodList

            // Matches by package name only, so any input method this app ships counts as enabled.
            enabledInputMethods.any { inputMethod ->
                inputMethod.packageName == packageName
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun openAccessibilitySettings() {
        try {
            val intent = Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS)
            startActivity(intent)
        } catch (e: Exception) {
            // A missing settings screen is only logged; showSetupGuide still finishes the
            // activity.
            LogUtils.e("ScanGunSetup", "打开无障碍设置失败", e)
        }
    }

    private fun openIMESettings() {
        try {
            val intent = Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS)
            startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("ScanGunSetup", "打开输入法设置失败", e)
        }
    }
}
