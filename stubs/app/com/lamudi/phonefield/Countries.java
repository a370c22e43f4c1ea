/*
 * Stand-in for the phone field library (com.lamudi.phonefield), which is not served by any
 * registry: every region that libphonenumber knows, sorted by region code.
 */
package com.lamudi.phonefield;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Countries {
    public static final List<Country> COUNTRIES = new ArrayList<>();

    static {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : new TreeSet<>(util.getSupportedRegions())) {
            COUNTRIES.add(new Country(region, util.getCountryCodeForRegion(region)));
        }
    }
}
