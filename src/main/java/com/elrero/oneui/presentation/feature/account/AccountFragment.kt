/*
 * Builds the account screen, a hub whose rows open settings destinations, call context helpers for
 * help, feedback, privacy policy, rating, sharing and contact, or check the premium flag before
 * routing. Click listeners are attached in onUserReady. setupViews configures the app bar, shows
 * the version name and logs an event through the injected navigator. The view model is shared with
 * the hosting activity.
 */
package com.elrero.oneui.presentation.feature.account

import android.view.View
import androidx.fragment.app.activityViewModels
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AccountFragmentBinding
import javax.inject.Inject
import navigation.AppNavigator
import app.utils.openDeveloperPage
import app.utils.openPlayStore
import app.utils.openPrivacyPolicy
import app.utils.sendEmail
import app.utils.shareApp
import app.utils.versionName

@AndroidEntryPoint
class AccountFragment : HiltAccountFragment<AccountFragmentBinding>(AccountFragmentBinding::inflate) {

    @Inject
    lateinit var listener: AppNavigator

    /**
     * Scoped to the activity, so this fragment gets the same view model instance, with its data
     * store manager, as other fragments of that activity.
     */
    private val viewModel: OneUIViewModel by activityViewModels()

    private fun openGeneralSettings(v: View) = navigate(R.id.generalSettingsFragment)

    private fun openVideoSettings(v: View) = navigate(R.id.videoSettingsFragment)

    private fun openMusicSettings(v: View) = navigate(R.id.musicSettingsFragment)

    private fun onDonateClick(v: View) {
        // Reads the premium flag through the view model's execute helper; a true result navigates
        // to the donate destination, and false opens the premium screen through the navigator.
        viewModel.execute(
            request = { viewModel.dataStoreManager.premium.get() },
            onSuccess = { isPro ->
                if (isPro)
                    navigate(R.id.donateFragment)
                else
                    listener.openPremium("")
            }
        )
    }

    private fun openHelp(v: View) = requireContext().openDeveloperPage()

    /**
     * Feedback and contact both call the same email helper, so those two rows behave the same way.
     */
    private fun openFeedback(v: View) = requireContext().sendEmail()

    private fun openPrivacyPolicy(v: View) = requireContext().openPrivacyPolicy()

    private fun openRateApp(v: View) = requireContext().openPlayStore()

    private fun openShare(v: View) = requireContext().shareApp()

    private fun openContact(v: View) = requireContext().sendEmail()

    override fun observeData() {
        super.observeData()
    }

    override fun onUserReady() {
        super.onUserReady()
        // Each handler is passed as a method reference and ignores its View argument.
        binding.generalSettings.setOnClickListener(this::openGeneralSettings)
        binding.videoSettings.setOnClickListener(this::openVideoSettings)
        binding.musicSettings.setOnClickListener(this::openMusicSettings)
        binding.donate.setOnClickListener(this::onDonateClick)
        binding.help.setOnClickListener(this::openHelp)
        binding.feedback.setOnClickListener(this::openFeedback)
        binding.privacyPolicy.setOnClickListener(this::openPrivacyPolicy)
        binding.rateApp.setOnClickListener(this::openRateApp)
        binding.share.setOnClickListener(this::openShare)
        binding.contact.setOnClickListener(this::openContact)
    }

    override fun setupViews() {
        super.setupViews()
        setupAppBar(binding.appBarLayout)
        binding.version.text = requireContext().versionName()
        // Logs a "setting" event with no parameters every time setupViews runs.
        listener.logEvent("setting", null)
    }
}
