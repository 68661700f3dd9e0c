/*
 * Shows the secure folder's videos behind a pattern lock. A pattern panel covers the list until
 * the view model's pattern state reaches UNLOCK_PATTERN_DONE or SETUP_PATTERN_DONE, and then the
 * list takes its place. Each drawn pattern goes to the lock view's listener, which reads the
 * current state to decide whether to record a new pattern, confirm it, or check it against the
 * stored one. It then moves the state on or records a failed attempt. The adapter binds each track
 * row, colours the track the player is playing, and offers delete, unlock and properties actions;
 * delete and unlock re-query the files afterwards. Tracks waiting in the activity model's
 * playlists are handed to the navigator for deletion once and then cleared.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import app.ui.binding.RowVideoListBinding
import app.ui.binding.SecureFolderBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import com.itsxtt.patternlock.PatternLockView
import dagger.hilt.android.AndroidEntryPoint
import dialog.AddTextDialogFragment
import dialog.ConfirmDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.model.TrackModel
import navigation.AppNavigator
import recycler.BindingListAdapter
import security.PatternState
import security.SecureItemActions
import app.utils.DurationFormatter
import app.utils.formatSize
import app.utils.isAndroidR
import app.utils.loadPathIntoWithPlaceholder
import app.utils.showPopupMenu
import app.utils.showToast

@AndroidEntryPoint
class SecureFolderFragment : HiltSecureFolderFragment<SecureFolderBinding>(SecureFolderBinding::inflate) {

	val secureFolderModel: SecureFolderViewModel by viewModels()
	/**
	 * Scoped to the activity, so its ready flag and playlists are shared beyond this fragment.
	 */
	val oneUiViewModel: OneUIViewModel by activityViewModels()
	@Inject
	lateinit var listener: AppNavigator
	@Inject
	lateinit var glideManager: RequestManager
	@Inject
	lateinit var exoPlayerManager: ExoPlayerManager

	private fun showSecureMenu(view: View) {
		requireContext().showPopupMenu(view, R.menu.secure_menu) { item ->
			when (item) {
				R.id.menuPattern -> {
					// Switching to NEW_PATTERN brings the pattern panel back through the state
					// observer, so the user draws a replacement pattern.
					secureFolderModel.patternState.value = PatternState.NEW_PATTERN
				}

				R.id.menuRename -> {
					// The stored name is read synchronously on the main thread so the dialog opens
					// prefilled; an empty stored name falls back to the default title.
					val title = runBlocking { secureFolderModel.dataStoreManager.secureFolderName.get() }
						.ifEmpty { getString(R.string.secure_folder) }
					AddTextDialogFragment(
						getString(R.string.rename),
						title,
						getString(android.R.string.ok),
						getString(android.R.string.cancel),
						false
					) { text ->
						if (text.isNotEmpty()) {
							// Empty input is ignored, so the folder keeps its current name.
							secureFolderModel.updateSecureFolderName(text)
						}
					}.show(childFragmentManager, "AddTextDialogFragment")
				}

				else -> requireContext().showToast(R.string.coming_soon)
			}
		}
	}

	private fun navigateToAddSecure() {
		navigate(R.id.addSecureFragment)
	}

	override fun onDataReady() {
		super.onDataReady()
		secureFolderModel.files.observe(viewLifecycleOwner) { items ->
			// Highlight the item that the player is currently playing
			items.forEachIndexed { index, item ->
				item.selected = item.fileId == exoPlayerManager.getCurrentVideo()?.fileId
				// Selection is written into the item objects in place, so the matching row is also
				// redrawn directly rather than left only to the list diff.
				if (item.selected) adapter.notifyItemChanged(index)
			}
			adapter.submitList(items)
		}
		secureFolderModel.patternState.observe(viewLifecycleOwner) { state ->
			when (state) {
				PatternState.UNLOCK_PATTERN -> {
					binding.patternGuideLabel.text = getString(R.string.draw_unlock_pattern)
				}

				PatternState.NEW_PATTERN -> {
					binding.patternGuideLabel.text = getString(R.string.draw_a_pattern)
				}

				PatternState.CONFIRM_PATTERN -> {
					binding.patternGuideLabel.text = getString(R.string.draw_unlock_pattern_again)
				}

				PatternState.UNLOCK_PATTERN_DONE -> {
					// Reaching either done state resets the attempt count to zero.
					secureFolderModel.setAttempts(0)
				}

				PatternState.SETUP_PATTERN_DONE -> {
					secureFolderModel.setAttempts(0)
				}

				else -> Unit
			}

			// Every other state, including the countdown, keeps the pattern panel up and the list
			// hidden.
			val showContent =
				state == PatternState.UNLOCK_PATTERN_DONE || state == PatternState.SETUP_PATTERN_DONE
			binding.recyclerViewContainer.isVisible = showContent
			binding.patternContainer.isVisible = !showContent
		}

		// Keeps the toolbar title in step with the stored folder name and falls back to the
		// default title when the name is empty.
		launchWhenStartedDelayed(0) {
			secureFolderModel.dataStoreManager.secureFolderName.flow.collectLatest { name ->
				binding.appBarCollapse.toolbar.title = name.ifEmpty { getString(R.string.secure_folder) }
			}
		}
		oneUiViewModel.playlists.observe(viewLifecycleOwner) { items ->
			// The moved items stay in the activity's model: they are handed on once and emptied, so
			// a later visit asks for no delete again.
			if (items.isEmpty()) return@observe
			oneUiViewModel.playlists.value = ArrayList()
			// On Android R and later the delete request goes straight to the navigator; earlier
			// versions first ask the user to confirm.
			if (isAndroidR()) {
				listener.delete(items = items, canUndo = false)
			} else {
				ConfirmDialogFragment.create(
					title = getString(R.string.delete),
					content = getString(R.string.delete_after_moving)
				) {
					listener.delete(items = items, canUndo = false)
				}.show(childFragmentManager, "ConfirmDialog")
			}
		}
		// The ready flag passed here is the one the pattern listener sets to true after a
		// successful unlock or setup.
		secureFolderModel.checkPatternStatus(oneUiViewModel.ready)
		secureFolderModel.querySecureFiles(requireContext())
	}

	override fun onUserReady() {
		super.onUserReady()
		binding.appBarCollapse.menuMore.apply {
			isVisible = true
			setOnClickListener { view -> showSecureMenu(view) }
		}
		binding.appBarCollapse.menuAdd.apply {
			isVisible = true
			setOnClickListener { navigateToAddSecure() }
		}
		binding.patternLockView.apply {
			setOnPatternListener(object : PatternLockView.OnPatternListener {
				override fun onComplete(ids: ArrayList<Int>): Boolean {
					// Node ids are joined without separators, so ids 1, 5, 9, 8 become the string
					// 1598 that is stored and compared.
					val pattern = ids.joinToString("")
					// A pattern with fewer than four nodes is rejected before the state is
					// consulted, including during setup.
					if (ids.size < 4) {
						showUnlockFail(getString(R.string.pattern_invalid))
						return false
					}
					return when (secureFolderModel.patternState.value) {
						// While the countdown is running, any drawing is refused without being
						// checked.
						PatternState.UNLOCK_PATTERN_COUNT_DOWN -> false

						PatternState.NEW_PATTERN -> {
							// The first drawing is held in the view model until the confirm step
							// compares the second drawing against it.
							secureFolderModel.currentPattern = pattern
							secureFolderModel.patternState.value = PatternState.CONFIRM_PATTERN
							true
						}

						PatternState.CONFIRM_PATTERN -> {
							val matched = secureFolderModel.currentPattern == pattern
							if (matched) {
								// A match saves the pattern and marks the activity ready; a
								// mismatch leaves the state at CONFIRM_PATTERN so the user can
								// draw again.
								secureFolderModel.savePattern(pattern)
								oneUiViewModel.ready = true
							} else {
								showUnlockFail(getString(R.string.pattern_wrong))
							}
							matched
						}

						PatternState.UNLOCK_PATTERN -> {
							// The stored pattern is read synchronously and compared to the joined
							// string.
							val matched = runBlocking { secureFolderModel.dataStoreManager.securePatternValue.get() } == pattern
							if (matched) {
								secureFolderModel.patternState.value = PatternState.UNLOCK_PATTERN_DONE
								oneUiViewModel.ready = true
							} else {
								showUnlockFail(getString(R.string.pattern_wrong))
								// A failed unlock passes -1 to setAttempts, while the done states
								// pass 0.
								secureFolderModel.setAttempts(-1)
							}
							matched
						}

						else -> false
					}
				}
			})
		}
	}

	override fun onToolbarReady() {
		super.onToolbarReady()
		binding.appBarCollapse.toolbar.let {
			setupToolbar(it)
		}
		binding.recyclerView.apply {
			// With animations turned off, list updates redraw rows without transitions.
			itemAnimator = null
			adapter = this@SecureFolderFragment.adapter
		}
	}

	/**
	 * Built on first use; ItemIdComparator decides item identity, and ItemContentComparator
	 * decides whether a row needs rebinding.
	 */
	private val adapter: BindingListAdapter<TrackModel> by lazy {
		BindingListAdapter(
			listOf(RowVideoListBinding::inflate),
			ItemIdComparator,
			bind@{ vb, item: TrackModel, _ ->
				if (vb !is RowVideoListBinding) return@bind
				glideManager.loadPathIntoWithPlaceholder(item.path, vb.rowThumbnail)
				vb.rowTitle.text = item.name
				// The smaller of index and position is shown as a label only when it is positive:
				// index 1080 and position 720 give "720P | " followed by the size, while 0 shows
				// the size alone.
				val quality = Integer.min(item.index, item.position)
				vb.rowContent.text = if (quality > 0) {
					"${quality}P | " + formatSize(item.size, "0.0")
				} else {
					formatSize(item.size, "0.0")
				}
				vb.rowSum.text = DurationFormatter.formatLastUpdated(item.dateTaken, requireContext())
				// The playing row uses the accent colour for all three text fields and also marks
				// the title as selected.
				val isSelected = item.selected
				vb.rowTitle.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						if (isSelected) R.color.colorAccent else R.color.text_title_color
					)
				)
				vb.rowTitle.isSelected = isSelected
				vb.rowContent.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						if (!isSelected) {
							R.color.text_sub_title_color
						} else R.color.colorAccent
					)
				)
				vb.rowSum.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						if (!isSelected) {
							R.color.text_sub_title_color
						} else R.color.colorAccent
					)
				)
				vb.root.setOnClickListener {
					// Opens the tapped track and passes the adapter's whole current list with it.
					listener.openItem(item, adapter.currentList)
				}

				vb.rowDuration.text = DurationFormatter.format(item.duration)
				vb.actionMenu.setImageResource(R.drawable.ic_menu_more)
				vb.actionMenu.setOnClickListener { view ->
					requireContext().showPopupMenu(view, R.menu.media_secure_menu) { menu ->
						when (menu) {
							R.id.menuDelete -> {
								SecureItemActions.deleteItem(requireContext(), item)
								// Delete and unlock both re-query the files so the list reflects
								// the change.
								secureFolderModel.querySecureFiles(requireContext())
							}

							R.id.menuUnlock -> {
								SecureItemActions.unlockItem(requireContext(), item)
								secureFolderModel.querySecureFiles(requireContext())
							}

							R.id.menuProperties -> {
								listener.showProperties(item)
							}

							else -> requireContext().showToast(R.string.coming_soon)
						}
					}
				}
			},
			ItemContentComparator
		)
	}

	/**
	 * Shows the message under the pattern for one second, then hides it while keeping its space;
	 * the coroutine runs in the fragment's lifecycle scope.
	 */
	fun showUnlockFail(message: String) {
		lifecycleScope.launch {
			binding.patternStatusValue.text = message
			binding.patternStatusValue.isVisible = true
			delay(1000)
			if (isActive) {
				binding.patternStatusValue.isInvisible = true
			}
		}
	}
}
