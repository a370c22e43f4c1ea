/*
 * Stand-in for the phone field library (com.lamudi.phonefield), which is not served by any
 * registry: a country of the country spinner.
 */
package com.lamudi.phonefield;

import java.util.Locale;

public class Country {
    private final String code;
    private final int dialCode;

    Country(String code, int dialCode) {
        this.code = code;
        this.dialCode = dialCode;
    }

    /** The ISO 3166 region code, such as "IN". */
    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return new Locale("", code).getDisplayCountry() + " +" + dialCode;
    }
}
