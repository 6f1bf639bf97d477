package com.example.mylibrary.calling.Common

import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap

object Utils {

    /**
     * A region and its dial code, e.g. code "IN" with dialCode "+91".
     */
    data class Country(val code: String, val dialCode: String)

    /**
     * Every region libphonenumber knows, with the calling code it dials; a shared code such as +1
     * appears once for each of its regions.
     */
    val COUNTRIES: List<Country> =
        CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap().flatMap { (dialCode, regions) ->
            regions.map { Country(it, "+$dialCode") }
        }
}
