/*
 * Shows recordings from Utils.getAllRecordings in a RecyclerView through RecoverAdapter. It also
 * builds a RecordingViewModel on top of the recording database. The adapter is filled once in
 * onCreate, and the view model's recordings are observed separately.
 */
package com.evvatec.soundrecorder.Activity

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatec.soundrecorder.Adapter.RecoverAdapter
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.databinding.ActivityRecoverBinding
import com.evvatec.soundrecorder.db.RecordingDatabase
import com.evvatec.soundrecorder.db.RecordingRepository
import com.evvatec.soundrecorder.db.RecordingViewModel
import com.evvatec.soundrecorder.db.RecordingViewModelFactory

class RecoverActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRecoverBinding
    private lateinit var adapter: RecoverAdapter
    private lateinit var viewModel: RecordingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRecoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the system bars, so the root view is padded by
        // their insets. The insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        // The database feeds the DAO, repository and factory in turn. The factory is needed
        // because the view model takes a constructor argument. ViewModelProvider keeps the same
        // instance across configuration changes.
        val database = RecordingDatabase.getDatabase(this)
        val repository = RecordingRepository(database.recordingDao())
        val factory = RecordingViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(RecordingViewModel::class.java)

        val recordings = Utils.getAllRecordings(this)
        // The MP3 list is only written to the debug log, one line per file with name, path, size,
        // date added and duration.
        val list = Utils.getAllMp3Files(this)
        for (mp3File in list) {
            Log.d(
                "akslogfile",
                "fileName=" + mp3File.fileName + " path=" + mp3File.path + " " + mp3File.size + " " + mp3File.dateAdded + " " + mp3File.duration
            )
        }

        adapter = RecoverAdapter(recordings) {}

        // The observer is tied to this activity's lifecycle and stops receiving updates once the
        // activity is destroyed.
        viewModel.recordings.observe(this) { recordings ->
            if (recordings.isNullOrEmpty()) {

            } else {

            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
