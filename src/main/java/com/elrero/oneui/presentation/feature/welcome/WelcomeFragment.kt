/*
 * Applies the start theme and picks the first screen: each theme and video-preference pair from
 * the view model sets the theme through the navigator, then opens the video or music pager.
 */
package com.elrero.oneui.presentation.feature.welcome

import androidx.fragment.app.viewModels
import com.elrero.videoplayer.R
import app.ui.binding.WelcomeFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import navigation.AppNavigator

class WelcomeFragment : Hilt_WelcomeFragment<WelcomeFragmentBinding>(
    WelcomeFragmentBinding::inflate
) {
    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * Must be assigned before onDataReady runs, or the first collected pair throws.
     */
    lateinit var listener: AppNavigator

    override fun onDataReady() {
        super.onDataReady()

        launchOnReady {
            viewModel.stateFlow.collectLatest { (theme, preferVideo) ->
                listener.applyStartTheme(theme)
                if (preferVideo) {
                    navigateTo(R.id.action_to_app, fragmentId = R.id.videoPagerFragment)
                } else {
                    navigateTo(R.id.action_to_music, fragmentId = R.id.musicPagerFragment )
                }
            }
        }
    }

    companion object
}
