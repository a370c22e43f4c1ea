/*
 * Read-only manager record nested in a restaurant's details: identity, contact, avatar, role type,
 * status, restaurant id and login fields, all strings.
 */
package com.norvonix.jsonmodels;

public class JSONToManagerDetailsModel {
    String id;
    String firstName;
    String lastName;
    String email;
    String phone;
    String avatar;
    String type;
    String status;
    /**
     * The restaurant id, like id, is a string here while Manager holds both as ints, so copying
     * into Manager needs a parse that throws on null or non-numeric text.
     */
    String restaurantId;
    String userName;
    String password;
    String managerPin;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getManagerPin() {
        return managerPin;
    }
}
