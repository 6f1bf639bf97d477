package com.evvatec.soundrecorder.Helper

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

object SpannableStringHelper {

    /**
     * Matching is case-sensitive and every occurrence of each substring is styled. Substrings that
     * overlap each other stack their spans.
     */
    fun applyStyles(
        context: Context,
        fullText: String,
        substrings: List<String>,
        textColor: Int? = null,
        backgroundColor: Int? = null,
        isBold: Boolean = false,
        isUnderlined: Boolean = false
    ): SpannableString {
        val spannableString = SpannableString(fullText)

        // Iterate through all the substrings to apply the styles
        substrings.forEach { substring ->
            // An empty substring would match at the same index forever
            if (substring.isEmpty()) return@forEach
            var startIndex = fullText.indexOf(substring)
            while (startIndex != -1) {
                // The search resumes at endIndex, so overlapping matches of one substring are
                // skipped. For example, "aa" in "aaa" styles only indices 0 to 2.
                val endIndex = startIndex + substring.length

                // Apply text color if provided
                if (textColor != null) {
                    // Each style gets a new span object, because setting an already attached span
                    // again moves it instead of adding a second copy. EXCLUSIVE_EXCLUSIVE leaves
                    // text inserted at either edge unstyled.
                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply background color if provided
                if (backgroundColor != null) {
                    spannableString.setSpan(
                        BackgroundColorSpan(backgroundColor),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply bold style if set to true
                if (isBold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply underline style if set to true
                if (isUnderlined) {
                    spannableString.setSpan(
                        UnderlineSpan(),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Find the next occurrence of the substring
                startIndex = fullText.indexOf(substring, endIndex)
            }
        }
        return spannableString
    }
}
