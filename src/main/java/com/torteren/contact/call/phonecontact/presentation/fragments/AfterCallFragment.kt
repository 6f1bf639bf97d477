/*
 * Shows a post-call summary for one phone number: the contact name, how many logged calls it has
 * and, when there is exactly one, that call's time. It also offers buttons that open a contact
 * details screen, a recording app or a share sheet. getInstance fills the fields and mirrors them
 * into the arguments Bundle, and onCreate reads them back. onCreateView inflates the binding, and
 * onViewCreated runs initView, which fills the views before wiring the click listeners.
 * getTodayMissedCallData writes into the views, so it must run only after binding is set.
 */
package com.torteren.contact.call.phonecontact.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.example.mylibrary.calling.Activity.MainCallActivity
import com.example.mylibrary.calling.CallLogData.CallLogFetcher
import com.example.mylibrary.calling.Common.AppUtils
import com.example.mylibrary.calling.Common.isRecordingActivityRunning
import com.example.mylibrary.calling.model.Contact
import com.example.mylibrary.databinding.FragmentAfterCallBinding
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date

class AfterCallFragment() : Fragment() {
    lateinit var binding: FragmentAfterCallBinding
    /**
     * Holds the number as passed in, dashes and spaces included. The call-log query strips them
     * from a local copy, while display formatting uses this original.
     */
    var contactNumber = ""
    var contactName = ""
    var contactID = ""
    var contact: Contact? = null

    companion object {
        /**
         * Builds the fragment by writing fields directly. A null contactNumber fails at the !! and
         * a null name or ID fails at the cast. The values are kept in the arguments Bundle too, so
         * a fragment recreated by the framework reads them back in onCreate.
         */
        fun getInstance(
            contactNumber: String?,
            contactName: String?,
            contactID: String?,
            contact: Contact?
        ): AfterCallFragment {
            val fragment = AfterCallFragment()
            fragment.contactNumber = contactNumber!!
            fragment.contactName = contactName as String
            fragment.contactID = contactID as String
            fragment.contact = contact
            fragment.arguments = bundleOf(
                "contactNumber" to contactNumber, "contactName" to contactName,
                "contactID" to contactID, "contact" to Gson().toJson(contact)
            )
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the fields keep their empty defaults and contact stays null.
        arguments?.let {
            contactNumber = it.getString("contactNumber", "")
            contactName = it.getString("contactName", "")
            contactID = it.getString("contactID", "")
            // The Contact travels as its Gson JSON string. A missing key yields a null string, and
            // fromJson turns that into a null contact.
            contact = Gson().fromJson(it.getString("contact"), Contact::class.java)
        }
    }

    /**
     * Filled from the CallLogFetcher result in getTodayMissedCallData and only logged there.
     */
    var incomingCallCount = 0
    var missedCallCount = 0
    var outGoingCallCount = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the fragment manager
        // attaches the returned root. The ripple starts as soon as the view exists.
        binding = FragmentAfterCallBinding.inflate(layoutInflater)
        binding.content.startRippleAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * bindObjects runs first, and getTodayMissedCallData may then replace the name it set with the
     * private-number string when contactName is empty.
     */
    fun initView() {
        bindObjects()
        bindListener()
    }

    fun bindObjects() {
        binding.contactName.text = contactName
        getTodayMissedCallData()
    }

    fun bindListener() {
        binding.helpLayout.setOnClickListener {
            shareApp()
        }

        // Loads the details activity by class name. If that class is absent, the exception is
        // caught and the tap does nothing. On success, the contact goes along as JSON under
        // "extra_contact", and the host activity finishes so Back does not return here.
        binding.totalCallLayout.setOnClickListener {
            try {
                Class.forName(
                    "com.smartdialer.dialer.phone.call.ui.activity.ContactDetailsActivity"
                ).also {
                    val intent = Intent(requireContext(), it)
                    intent.putExtra("extra_contact", Gson().toJson(contact))
                    startActivity(intent)
                    requireActivity().finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.missedCallLayout.setOnClickListener {
            try {
                Class.forName(
                    "com.smartdialer.dialer.phone.call.ui.activity.ContactDetailsActivity"
                ).also {
                    val intent = Intent(requireContext(), it)
                    intent.putExtra("extra_contact", Gson().toJson(contact))
                    startActivity(intent)
                    requireActivity().finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sends a text/plain ACTION_SEND limited to one package, with a boolean flag extra.
        binding.ivRecording.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage("com.evvatec.soundrecorder")
            intent.putExtra("CUSTOM_CDO_RECORDING", true)

            // If the recording activity is already running, the intent keeps its default flags;
            // otherwise NEW_TASK and CLEAR_TOP are set.
            if (isRecordingActivityRunning(requireContext())) {
                Log.d("akslog","AfterCallFragment isRecordingActivityRunning-> true FLAG_ACTIVITY_CLEAR_TOP")
            } else {
                Log.d("akslog","AfterCallFragment isRecordingActivityRunning-> false FLAG_ACTIVITY_NEW_TASK")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            try {
                requireActivity().startActivity(intent)
                // Closes the host only when it is a MainCallActivity. A missing target package
                // raises ActivityNotFoundException, which is only logged.
                if (context is MainCallActivity) {
                    (context as MainCallActivity).finish()
                }
            } catch (ex: ActivityNotFoundException) {
                Log.i(
                    "TAG",
                    "com.jalrovia.checklist.todolist.notepad have not been installed."
                )
            }
        }
    }

    private fun getTodayMissedCallData() {

        try {
            // Works on a local copy that shadows the field, so "12-34 56" becomes "123456" for the
            // query, and the field stays unchanged for display.
            var contactNumber = contactNumber.replace("-", "")
            contactNumber = contactNumber.replace(" ", "")

            val callLogFetcher = CallLogFetcher(requireContext())
            val result = callLogFetcher.getCallLogs(contactNumber)

            val callLogsToShow = result.callLogs
            incomingCallCount = result.incomingCallCount
            outGoingCallCount = result.outgoingCallCount
            missedCallCount = result.missedCallCount

            Log.e(
                "incomingCallCount ------->",
                "$incomingCallCount $outGoingCallCount $missedCallCount"
            )

            // A null or empty list leaves missedCallLayout as the layout defines it. With more
            // than one log, callTime shows the count, so 3 logs show "3". With exactly one log, it
            // shows that call's time.
            if (callLogsToShow != null) {
                if (callLogsToShow.size > 0) {
                    if (callLogsToShow.size > 1) {
                        binding.missedCallLayout.visibility = View.VISIBLE
                        binding.contactName.text =
                            if (contactName.isNullOrEmpty()) getString(com.example.mylibrary.R.string.private_number) else contactName
                        binding.contactNumber.text = PhoneNumberUtils.formatNumber(
                            this.contactNumber,
                            "IN"
                        )
                        binding.callTime.text = callLogsToShow.size.toString()
                    } else if (callLogsToShow.size == 1) {
                        binding.missedCallLayout.visibility = View.VISIBLE
                        binding.contactName.text =
                            if (contactName.isNullOrEmpty()) getString(com.example.mylibrary.R.string.private_number) else contactName
                        binding.contactNumber.text = PhoneNumberUtils.formatNumber(
                            this.contactNumber,
                            "IN"
                        )
                        binding.callTime.text =
                            convertTimeInAmPm(callLogsToShow[0].callTimeStamp)
                    }
                }
            }
            // Falls back to the number formatted for region "IN" when there is no name. If that
            // result is also null or empty, the total-calls row is left as the layout defines it.
            val shownName =
                if (contactName.isNullOrEmpty()) PhoneNumberUtils.formatNumber(
                    this.contactNumber,
                    "IN"
                ) else contactName
            if (!shownName.isNullOrEmpty()) {
                binding.totalCallLayout.visibility = View.VISIBLE
                // Builds the text from callLogsCount and two string resources, for example "5
                // <number_of_calls_with> <shownName> <this_month>".
                binding.totalCallCount.text =
                    "${result.callLogsCount} ${getString(com.example.mylibrary.R.string.number_of_calls_with)} ${shownName} ${
                        getString(
                            com.example.mylibrary.R.string.this_month
                        )
                    }"
            }

            // A non-empty contactID hides the help row; an empty one shows it.
            if (!contactID.isNullOrEmpty()) {
                binding.helpLayout.visibility = View.GONE
            } else {
                binding.helpLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the store link as plain text without a chooser or try block, so a missing handler's
     * ActivityNotFoundException propagates to the click.
     */
    private fun shareApp() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.evvatec.soundrecorder"
            )
            type = "text/plain"
        }
        startActivity(sendIntent)
    }

    /**
     * timeStamp is milliseconds since the epoch, which is what Date(Long) expects.
     */
    private fun convertTimeInAmPm(timeStamp: Long): String {
        val date = Date(timeStamp)
        // h runs 1–12, so 12:30 PM prints as "12:30 PM". The device's default locale and time zone
        // apply.
        val sdf = SimpleDateFormat("hh:mm a")
        return sdf.format(date)
    }

    fun sendMessage(message: String) {
        try {
            // Inside apply, assigning data after type clears the type, so the sent intent carries
            // only the empty smsto: URI, the package restriction and the two extras.
            val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                setPackage("com.evvatec.soundrecorder")
                type = "text/plain"
                data = Uri.parse("smsto:")
                putExtra("sms_body", message)
                putExtra("CUSTOM_CDO", true)
            }
            // Any launch failure, including no matching activity in that package, is caught and
            // printed.
            startActivity(smsIntent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendScheduleMessage(message: String) {
        val bundle = Bundle()
        bundle.putString("CLICK_SCHEDULER", "CLICK_SCHEDULER")
        // Hands the message to AppUtils.scheduleMessage; context is null if the fragment is
        // detached.
        AppUtils.scheduleMessage(context, message)
    }
}
