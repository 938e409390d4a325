package activity.presenter

import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import ru.pelralin.mitetix.ui.activity.MainActivity
import java.util.LinkedList

/**
 * Hands the router's commands to MainActivity, which applies them to its fragment container.
 * backStack mirrors the fragment manager's back-stack entry names.
 */
class ActivityNavigator(
    val activity: MainActivity,
    val fragmentManager: FragmentManager,
) : Navigator {

    val host: MainActivity
        get() = activity

    var backStack = LinkedList<String?>()

    override fun applyCommands(commands: Array<out Command>) {
        with(host) { commands.applyAll(this@ActivityNavigator) }
    }
}
