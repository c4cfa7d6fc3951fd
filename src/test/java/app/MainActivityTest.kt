/*
 * Runs Robolectric tests on a fully set-up MainActivity. Each test gets a fresh activity, whose
 * onCreate clears WebViewScreen.ready and runs the real setup tasks on the settings from
 * config.json. The tests then check the WebView shadow, toasts, window colours or whether the
 * activity is finishing. The settings helper replaces host.settings after setup, so it affects
 * only code that reads the settings later, such as back presses, bar updates and configuration
 * changes.
 */
package app

import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.WebView
import app.webview.BackPressHandler
import app.webview.StatusBarUpdateTask
import app.webview.WebViewProvider
import app.webview.WebViewScreen
import app.webview.WebViewSetupTask
import core.Config
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import runtime.Ref
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A new activity is built for every test, because JUnit creates a new test instance for each
     * test method.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host get() = activity.host
    private val webView get() = host.webViewState.value as WebView
    private val refused = ConsoleMessage("Scripts may close only the windows that were opened by them.", "", 1,
        ConsoleMessage.MessageLevel.WARNING)

    private fun settings(json: String) {
        host.settings = Config(JSONObject(json))
    }

    @Test
    fun startLoadsTheConfiguredUrlWithJavaScriptAndBothInterfaces() {
        val view = activity.findViewById<WebView>(0x7f0a010d)
        assertEquals("https://example.com/", shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
        assertNotNull(shadowOf(view).getJavascriptInterface("WebToNativeInterface"))
        assertNotNull(shadowOf(view).getJavascriptInterface("AppInterfaceFunction"))
    }

    @Test
    fun backGoesBackInHistory() {
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnTheLastPageShowsThePromptThenFinishesOnASecondPress() {
        activity.onBackPressed()
        // The prompt text comes from the config.json settings loaded at setup, and the two presses
        // show only one toast.
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun promptWithoutMessageShowsTheDefaultAndForgetsThePressAfterTwoSeconds() {
        settings("""{"exitPrompt":{"type":"CONFIRMATION"}}""")
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        // Moving the main looper on by two seconds lets the first press lapse, so the next press
        // does not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutPromptBackFinishesAtOnce() {
        // Without an exitPrompt key the prompt is null, so a single press finishes.
        settings("{}")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navigatorBackClosesThePage() {
        settings("{}")
        // Selector 0, given a Ref that holds the navigator, closes the page when the settings have
        // no prompt.
        BackPressHandler(host, Ref<Any?>(host.pageController), 0)()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun barsTakeTheRegistryColoursWhenCustomElseTheGivenColour() {
        // With customBarColors set, the configured background wins over the colour passed in;
        // without it, the passed red is used.
        settings("""{"customBarColors":true,"backgroundColor":"#0000FF"}""")
        runBlocking { StatusBarUpdateTask(host, false, "#FF0000").run() }
        assertEquals(Color.BLUE, activity.window.statusBarColor)
        settings("{}")
        runBlocking { StatusBarUpdateTask(host, false, "#FF0000").run() }
        assertEquals(Color.RED, activity.window.statusBarColor)
    }

    @Test
    fun configurationChangeReappliesTheColours() {
        settings("""{"customBarColors":true,"backgroundColor":"#0000FF"}""")
        // The observers run inside this call, so the colour can be checked right after it; the
        // blue comes from the replaced settings, which are read when the change happens.
        activity.onConfigurationChanged(Configuration())
        assertEquals(Color.BLUE, activity.window.statusBarColor)
    }

    @Test
    fun hostTaskReloadsOnlyWhenOnline() {
        // Setup has already reloaded once while online; with the active network removed, running
        // StatusBarUpdateTask with hiding on must not reload again.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        runBlocking { StatusBarUpdateTask(host, true, "#FFFFFF").run() }
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun pageFinishedMarksTheScreenReadyAndLeavesTheSplashPage() {
        // onCreate cleared ready, so the navigator reports the splash page until a page finishes
        // loading.
        assertEquals("splashScreen", host.pageController.currentPage().info.data.name)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.com/")
        assertTrue(WebViewScreen.ready)
        assertEquals("main", host.pageController.currentPage().info.data.name)
    }

    @Test
    fun refusedWindowCloseClosesThePageExceptOnTheSplashPage() {
        settings("{}")
        val chrome = shadowOf(webView).webChromeClient
        // On the splash page the refused close is ignored; once ready is set, the same console
        // message finishes the activity.
        chrome.onConsoleMessage(refused)
        assertFalse(activity.isFinishing)
        WebViewScreen.ready = true
        chrome.onConsoleMessage(refused)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chromeClientRefusesNewWindowsAndClosesThePageOnCloseWindow() {
        settings("{}")
        val chrome = shadowOf(webView).webChromeClient
        assertFalse(chrome.onCreateWindow(webView, false, true, null))
        chrome.onCloseWindow(webView)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pendingNewWindowMessageReceivesTheWebView() {
        var received: WebView? = null
        val handler = Handler(Looper.getMainLooper()) { received = (it.obj as WebView.WebViewTransport).webView; true }
        // The message carries a transport for the setup task to fill, and the Handler sees the
        // WebView only after the main looper goes idle.
        host.pendingTransport = handler.obtainMessage(0, webView.WebViewTransport())
        runBlocking {
            WebViewSetupTask(host, Ref(activity.window.decorView), Ref(null), activity, Ref(null), Ref(false)).run()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(webView, received)
        assertNull(host.pendingTransport)
    }

    @Test
    fun providerSelectorsStoreAndGiveTheState() {
        val state = Ref<Any?>(webView)
        assertSame(webView, WebViewProvider(state, 3)(null))
        WebViewProvider(state, 1)(true)
        assertEquals(true, state.value)
        WebViewProvider(state, 5)(null)
        assertEquals(false, state.value)
    }
}
