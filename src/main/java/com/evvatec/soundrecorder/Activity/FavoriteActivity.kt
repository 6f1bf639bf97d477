/*
 * Shows the user's favorite recordings grouped by month and opens a player screen when one is
 * tapped. onCreate builds the DAO, repository and view model, then observes the favorite list;
 * each emission either sets a fresh list adapter or shows the empty-state text. onResume asks the
 * view model to load favorites every time the screen returns to the foreground.
 */
package com.evvatec.soundrecorder.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evvatec.soundrecorder.Adapter.RecordingFavoriteAdapter
import com.evvatec.soundrecorder.Adapter.groupRecordingsByMonth
import com.evvatec.soundrecorder.Interface.ItemClickRecording
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.databinding.ActivityFavoriteBinding
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.evvatec.soundrecorder.db.RecordingRepository
import com.evvatec.soundrecorder.db.RecordingViewModel
import com.evvatec.soundrecorder.db.RecordingViewModelFactory
import kotlinx.coroutines.launch

class FavoriteActivity : BaseActivity() {
    private lateinit var viewModel: RecordingViewModel
    lateinit var binding: ActivityFavoriteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)
        val dao = RecordingDatabase.getDatabase(this).recordingDao()
        val repository = RecordingRepository(dao)
        // The factory is needed because the view model takes the repository as a constructor
        // argument.
        viewModel = ViewModelProvider(
            this,
            RecordingViewModelFactory(repository)
        )[RecordingViewModel::class.java]

        // Null and empty lists both fall to the empty-state branch.
        viewModel.favoriteRecordingList.observe(this, Observer { recordings ->
            if (!recordings.isNullOrEmpty()) {
                // Each non-empty emission builds a new adapter and replaces the old one rather
                // than updating it.
                lifecycleScope.launch {
                    val groupedItems = groupRecordingsByMonth(recordings)
                    binding.tvNoFavorite.visibility = View.GONE
                    binding.rvRecordingList.visibility = View.VISIBLE

                    // The tapped item is sent to PlayerActivity under the "playerData" extra key.
                    val ItemClick = ItemClickRecording {
                        startActivity(
                            Intent(this@FavoriteActivity, PlayerActivity::class.java).putExtra(
                                "playerData",
                                it
                            )
                        )
                    }
                    val adapter = RecordingFavoriteAdapter(
                        this@FavoriteActivity,
                        groupedItems,
                        ItemClick
                    )
                    binding.rvRecordingList.adapter = adapter
                    binding.rvRecordingList.setHasFixedSize(true)
                }
            } else {
                binding.tvNoFavorite.visibility = View.VISIBLE
                binding.rvRecordingList.visibility = View.GONE
            }
        })

        // Going through the dispatcher lets any registered back callbacks run first.
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first onResume follows onCreate, so this request is made after the observer above is
        // registered.
        viewModel.getFavoriteRecordings()
    }
}
