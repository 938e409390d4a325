package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Base of the app's screens: a key that names the back-stack entry and the fragment to show.
 * The id is not used.
 */
abstract class Coroutines(id: Int) : FragmentScreen {

    abstract fun getKey(): String

    abstract fun createFragment(): Fragment

    override val screenKey: String
        get() = getKey()

    override fun createFragment(factory: FragmentFactory): Fragment = createFragment()
}
