/*
 * Mutable restaurant record: id, name, address lines, city, state, zip, country, contact, phone,
 * coordinates, logo, url, company and merchant ids. Only ID, name and address can be read back;
 * the rest are write-only here.
 */
package com.norvonix.models;

public class Restaurant {
    private int ID;
    private String name;
    private String address;
    /**
     * addressTwo is the second address line, named address2 in JSONToRestaurantDetailsModel.
     */
    private String addressTwo;
    private String city;
    private String state;
    private String zipcode;
    private String country;
    private String contactName;
    private String contactEmail;
    private String phone;
    /**
     * Coordinates are doubles that stay 0.0 when unset, so no value marks them as missing;
     * JSONToRestaurantDetailsModel carries them as strings that need parsing first.
     */
    private double latitude;
    private double longitude;
    private String logo;
    private String url;
    /**
     * companyID and merchantID are ints here, while JSONToRestaurantDetailsModel holds them as
     * strings, so copying needs a parse.
     */
    private int companyID;
    private int merchantID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }
}
