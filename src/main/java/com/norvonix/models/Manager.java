/*
 * Mutable manager record filled only through setters: id, names, contact, avatar, type, status,
 * restaurant, login name, password, PIN, session and role; it offers no getters.
 */
package com.norvonix.models;

public class Manager {
    /**
     * ID and restaurantID are ints, whereas JSONToManagerDetailsModel carries them as strings, so
     * filling them from that model needs a parse.
     */
    private int ID;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String avatar;
    private String type;
    private String status;
    private int restaurantID;
    private String userName;
    private String password;
    private String pin;
    /**
     * session and role have no counterpart in JSONToManagerDetailsModel, so they must come from
     * another source; role stays 0 until set.
     */
    private String session;
    private int role;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
