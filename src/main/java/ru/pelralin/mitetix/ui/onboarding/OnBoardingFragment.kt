/*
 * Onboarding pager screen: a ViewPager2 filled by OnBoardingPagerAdapter, with a dots indicator
 * linked to it. Tapping the next text sends the current page to the presenter, which answers
 * through setNextPage.
 */
package ru.pelralin.mitetix.ui.onboarding

import android.os.Bundle
import android.view.View
import model.LoadingEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import pager.OnBoardingPagerAdapter
import ru.pelralin.mitetix.databinding.FragmentOnboardingBinding
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.onboarding.mvp.OnBoardingView
import ru.pelralin.mitetix.ui.onboarding.mvp.OnBoardingViewPresenter

class OnBoardingFragment :
    BaseFragment<FragmentOnboardingBinding>(),
    OnBoardingView {

    @InjectPresenter
    lateinit var presenter: OnBoardingViewPresenter

    private lateinit var pagerAdapter: OnBoardingPagerAdapter

    /**
     * Scrolls with animation. The page index is passed to ViewPager2 as given, with no range check
     * here.
     */
    override fun setNextPage(page: Int) {
        binding.viewPager.setCurrentItem(page, true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tells bus listeners that loading is finished once onboarding is shown.
        EventBus.getDefault().post(LoadingEvent(false))

        // Built again on each view creation, bound to this fragment.
        pagerAdapter = OnBoardingPagerAdapter(this)

        with(binding) {
            with(viewPager) {
                adapter = pagerAdapter

                dotsIndicator.setViewPager2(this)
            }

            nextText.setOnClickListener {
                // The presenter decides the next page from the current one and answers through
                // setNextPage.
                presenter.nextScreen(viewPager.currentItem)
            }
        }
    }
}
