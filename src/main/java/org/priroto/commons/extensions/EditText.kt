/*
 * Registers a TextWatcher whose only active callback passes the full text after each edit, so
 * callers write one lambda.
 */
package org.priroto.commons.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls onTextChangedAction with the new text after every change. */
fun EditText.onTextChangeListener(onTextChangedAction: (newText: String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the action as the string "null".
        onTextChangedAction(s.toString())
    }
})
