package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.onboarding.OnBoardingPageScreenFragment

/**
 * The onboarding pages, one layout each, in the order they are shown.
 */
class OnBoardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = PAGES.size

    override fun createFragment(position: Int): Fragment = OnBoardingPageScreenFragment(PAGES[position])

    companion object {
        val PAGES = listOf(
            R.layout.onboarding_page_read_card,
            R.layout.onboarding_page_buy_ticket,
            R.layout.onboarding_page_write_ticket,
        )
    }
}
