/*
 * Shows a menu of actions for one number: add or edit the contact, text it, open a new calendar
 * event, compose an email, or search the number on the web. onCreate requires an arguments Bundle
 * holding both "contactID" and "contactNumber" as strings. onViewCreated picks the edit or add
 * icon and label from contactID, then initView wires each button. Every action launches another
 * app through an Intent, and most of them catch a failed launch and either print it or show a
 * Toast.
 */
package com.torteren.contact.call.phonecontact.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.example.mylibrary.R
import com.example.mylibrary.calling.Common.AppUtils
import com.example.mylibrary.databinding.FragmentMoreOptionBinding

class MoreOptionFragment : Fragment() {
    /**
     * Set in onCreateView. The !! uses later rely on listeners firing only while the view exists.
     */
    var binding: FragmentMoreOptionBinding? = null

    var contactNumber = ""
    var contactID = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no Bundle was set, and the !! throws if a key is missing;
        // empty strings pass.
        contactID = requireArguments().getString("contactID")!!
        contactNumber = requireArguments().getString("contactNumber")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_more_option, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A contactID that AppUtils.isEmptyString reports as not empty selects the edit icon and
        // label; any other value selects the add icon and label.
        if (!AppUtils.isEmptyString(contactID)) {
            binding!!.editIcon.setImageResource(R.drawable.ic_edit)
            binding!!.editText.text = requireContext().getString(R.string.edit_contact)
        } else {
            binding!!.editIcon.setImageResource(R.drawable.ic_action_add)
            binding!!.editText.text = requireContext().getString(R.string.add_contact)
        }
        initView()
    }

    private fun initView() {
        // With a number and an ID, the contact is edited. With a number but no ID, one is created.
        // With no number, the system contacts list opens, outside any try block.
        binding!!.editContact.setOnClickListener {
            if (!AppUtils.isEmptyString(contactNumber)) {
                if (!AppUtils.isEmptyString(contactID)) {
                    editContact()
                } else {
                    addContact()
                }
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI
                )
                context?.startActivity(intent)
            }
        }

        binding!!.messages.setOnClickListener {
            sendMessage()
        }

        binding!!.calendar.setOnClickListener {
            openCalendar()
        }

        binding!!.sendMail.setOnClickListener {
            sendMail()
        }

        binding!!.web.setOnClickListener {
            openBrowser(contactNumber)
        }

    }

    private fun addContact() {
        callActionSaveContact("", contactNumber)
    }

    /**
     * SHOW_OR_CREATE_CONTACT with a tel: URI would normally look up the number first.
     * EXTRA_FORCE_CREATE goes straight to the create screen, and addContact passes an empty name.
     */
    private fun callActionSaveContact(name: String?, contactNo: String) {
        try {
            val intent = Intent(
                ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.parse("tel:$contactNo")
            )
            intent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true)
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callActionEditContact() {
        if (contactID != null) {
            try {

                val intent = Intent(Intent.ACTION_EDIT)
                val selectedContactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, contactID.toLong()
                )
                intent.data = selectedContactUri
                startActivity(intent)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun editContact() {
        callActionEditContact()
    }

    private fun sendMessage() {

        // With a number, this opens an SMS composer addressed to it with an empty body.
        if (!AppUtils.isEmptyString(contactNumber)) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("smsto:$contactNumber")
                intent.putExtra("sms_body", "")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no number, it first tries the messaging MIME type. If nothing resolves, it
            // launches the launcher entry of the first app that handles smsto:. If that query
            // finds no app, it shows a Toast.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.type = "vnd.android-dir/mms-sms"

            if (intent.resolveActivity(requireContext().packageManager) != null) {
                context?.startActivity(intent)
            } else {

                val defaultSMSAppIntent = Intent(Intent.ACTION_VIEW)
                defaultSMSAppIntent.data = Uri.parse("smsto:")

                val packageManager = context?.packageManager
                val activitiesHandlingSMS =
                    packageManager?.queryIntentActivities(defaultSMSAppIntent, 0)

                if (activitiesHandlingSMS != null && activitiesHandlingSMS.isNotEmpty()) {
                    val activityInfo = activitiesHandlingSMS[0].activityInfo
                    val launchIntent = packageManager!!.getLaunchIntentForPackage(
                        activityInfo.packageName
                    )
                    if (launchIntent != null) {
                        context?.startActivity(launchIntent)
                    }
                } else {
                    Toast.makeText(context, "No SMS app found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun sendMail() {
        // An empty mailto: URI limits matches to email apps. The recipient array holds one empty
        // string, and the subject is empty.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")

        val to = ""
        val subject = ""
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context, "There are no email clients installed.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openCalendar() {
        try {
            // No extras are added, so the event editor opens with blank fields.
            val intent = Intent(Intent.ACTION_INSERT)

            // Set the MIME type to allow other apps to handle intent
            intent.type = "vnd.android.cursor.item/event"

            // Start the intent
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun openBrowser(contactNumber: String) {
        try {
            // Uri.encode makes the number safe in a query, so "+1 555" becomes "%2B1%20555".
            val url = "https://www.google.com/search?q=${Uri.encode(contactNumber)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "No browser found to open URL.", Toast.LENGTH_SHORT)
                .show()
            // Without a browser, this tries a web-search intent that carries the raw number in
            // "query". A failure there is only printed.
            try {
                val intent = Intent(Intent.ACTION_WEB_SEARCH)
                intent.putExtra(
                    "query", contactNumber
                ) // Pass the contact number as the search query
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
