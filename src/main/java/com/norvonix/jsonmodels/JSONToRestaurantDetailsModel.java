/*
 * Read-only restaurant record: name, two address lines, city, state, zip, country, contact,
 * coordinates, logo, url, company and merchant ids, and its managers as JSONToManagerDetailsModel
 * entries.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantDetailsModel {
    String id;
    String name;
    String address;
    /**
     * address2 matches Restaurant.addressTwo; the names differ, so copying between them must be
     * mapped by hand.
     */
    String address2;
    String city;
    String state;
    String zipcode;
    String country;
    String contactName;
    String contactEmail;
    String phone;
    /**
     * Latitude and longitude are strings here but doubles in Restaurant, so copying them needs a
     * parse that fails on null or non-numeric text.
     */
    String latitude;
    String longitude;
    String logo;
    String url;
    String companyId;
    String merchantId;
    /**
     * Null when the record carried no managers list.
     */
    ArrayList<JSONToManagerDetailsModel> managers;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCountry() {
        return country;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public ArrayList<JSONToManagerDetailsModel> getManagers() {
        return managers;
    }
}
