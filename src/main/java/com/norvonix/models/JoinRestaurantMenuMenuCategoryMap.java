/*
 * Carries one menu item joined with its menu-category mapping row. It holds the item's own data
 * (name, price, preparation time, media paths, ingredients, rating, status, currency, sort order,
 * restaurant id) plus the mapping's id, menu id and category id. It also holds per-order values: a
 * quantity, a special instruction and a filter combination id. Besides accessors it offers a copy
 * constructor and a toString; there is no other logic.
 */
package com.norvonix.models;

public class JoinRestaurantMenuMenuCategoryMap {

    private int ID;
    private int currencyID;
    /**
     * Stored as a double, so sums of prices carry binary floating-point rounding.
     */
    private double price;
    /**
     * Both long values are kept as given; no unit is applied or checked here.
     */
    private long preparationTime;
    private long lastChanged;

    /**
     * Starts at 0 for a new instance; the copy constructor carries over the source's value.
     */
    private int quantity;
    private int restaurantID;
    private int sortorder;
    /**
     * The three menuCategoryMap fields come from the mapping row, separate from the item's own ID.
     */
    private int menuCategoryMapID;
    private int menuCategoryMapmenuID;
    private int menuCategoryMapcategoryID;

    private String name;
    private String description;
    private String image;
    private String video;
    private String ingredients;
    /**
     * Starts as an empty string rather than null, so a fresh instance returns "" from
     * getSpecialInstruction.
     */
    private String specialInstruction="";
    private String status;

    private double rating;

    // Default value set to 0
    private int filterCombinationId=0;

    /**
     * Leaves numbers at 0 and strings null, except specialInstruction, which is empty.
     */
    public JoinRestaurantMenuMenuCategoryMap() {

    }

    /**
     * Copies every field from the source except filterCombinationId, which stays at 0 in the copy.
     * The source must be non-null. String fields share the same immutable instances, so changing a
     * field on either object afterwards does not affect the other.
     */
    public JoinRestaurantMenuMenuCategoryMap(JoinRestaurantMenuMenuCategoryMap restaurantMenuMenuCategoryMap) {
        this.setID(restaurantMenuMenuCategoryMap.getID());
        this.setName(restaurantMenuMenuCategoryMap.getName());
        this.setDescription(restaurantMenuMenuCategoryMap.getDescription());
        this.setImage(restaurantMenuMenuCategoryMap.getImage());
        this.setVideo(restaurantMenuMenuCategoryMap.getVideo());
        this.setIngredients(restaurantMenuMenuCategoryMap.getIngredients());
        this.setPrice(restaurantMenuMenuCategoryMap.getPrice());
        this.setPreparationTime(restaurantMenuMenuCategoryMap.getPreparationTime());
        this.setCurrencyID(restaurantMenuMenuCategoryMap.getCurrencyID());
        this.setQuantity(restaurantMenuMenuCategoryMap.getQuantity());
        this.setSpecialInstruction(restaurantMenuMenuCategoryMap.getSpecialInstruction());
        this.setSortorder(restaurantMenuMenuCategoryMap.getSortorder());
        this.setRestaurantID(restaurantMenuMenuCategoryMap.getRestaurantID());
        this.setLastChanged(restaurantMenuMenuCategoryMap.getLastChanged());

        this.setRating(restaurantMenuMenuCategoryMap.getRating());
        this.setStatus(restaurantMenuMenuCategoryMap.getStatus());

        this.setMenuCategoryMapID(restaurantMenuMenuCategoryMap.getMenuCategoryMapID());
        this.setMenuCategoryMapmenuID(restaurantMenuMenuCategoryMap.getMenuCategoryMapmenuID());
        this.setMenuCategoryMapcategoryID(restaurantMenuMenuCategoryMap.getMenuCategoryMapcategoryID());
    }

    public int getFilterCombinationId() {
        return filterCombinationId;
    }

    public void setFilterCombinationId(int filterCombinationId) {
        this.filterCombinationId = filterCombinationId;
    }

    public long getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(long lastChanged) {
        this.lastChanged = lastChanged;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMenuCategoryMapID() {
        return menuCategoryMapID;
    }

    public void setMenuCategoryMapID(int menuCategoryMapID) {
        this.menuCategoryMapID = menuCategoryMapID;
    }

    public int getMenuCategoryMapmenuID() {
        return menuCategoryMapmenuID;
    }

    public void setMenuCategoryMapmenuID(int menuCategoryMapmenuID) {
        this.menuCategoryMapmenuID = menuCategoryMapmenuID;
    }

    public int getMenuCategoryMapcategoryID() {
        return menuCategoryMapcategoryID;
    }

    public void setMenuCategoryMapcategoryID(int menuCategoryMapcategoryID) {
        this.menuCategoryMapcategoryID = menuCategoryMapcategoryID;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(long preparationTime) {
        this.preparationTime = preparationTime;
    }

    public int getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(int currencyID) {
        this.currencyID = currencyID;
    }

    public int getSortorder() {
        return sortorder;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    /**
     * Lists every field except filterCombinationId, so two instances differing only in that value
     * print the same.
     */
    @Override
    public String toString() {
        return "JoinRestaurantMenuMenuCategoryMap{" +
                "ID=" + ID +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", ingredients='" + ingredients + '\'' +
                ", price=" + price +
                ", preparationTime=" + preparationTime +
                ", currencyID=" + currencyID +
                ", quantity=" + quantity +
                ", specialInstruction=" + specialInstruction +
                ", sortorder=" + sortorder +
                ", restaurantID=" + restaurantID +
                ", lastChanged=" + lastChanged +
                ", rating=" + rating +
                ", status='" + status + '\'' +
                ", menuCategoryMapID=" + menuCategoryMapID +
                ", menuCategoryMapmenuID=" + menuCategoryMapmenuID +
                ", menuCategoryMapcategoryID=" + menuCategoryMapcategoryID +
                '}';
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
