// Stand-in for the phone that hosts the app: starts the backend server stand-in, runs the app's
// launcher activity in Robolectric against it, follows the launcher to the first screen and prints
// the texts that screen shows. Run it with: mvn -B test -Dtest=RunApp
package stubhost

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridavo.socialpillars.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        // As on a phone: Retrofit then delivers its callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        val server = StubServer.start(0)
        System.setProperty("socialpillars.server", server.baseUrl())
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Server: " + server.baseUrl())
            println("First screen: " + screen.simpleName)
            printTexts(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            if (view.text.isNotEmpty()) println("  " + view.text)
            else if (!view.hint.isNullOrEmpty()) println("  [" + view.hint + "]")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
