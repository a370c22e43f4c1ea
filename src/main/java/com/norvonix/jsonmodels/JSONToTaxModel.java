package com.norvonix.jsonmodels;

public class JSONToTaxModel {
    String id;
    String tax;
    String tax_type_id;
    String restaurantId;
    JSONToTaxTypeModel taxType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTax_type_id() {
        return tax_type_id;
    }

    public void setTax_type_id(String tax_type_id) {
        this.tax_type_id = tax_type_id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public JSONToTaxTypeModel getTaxType() {
        return taxType;
    }

    public void setTaxType(JSONToTaxTypeModel taxType) {
        this.taxType = taxType;
    }
}
