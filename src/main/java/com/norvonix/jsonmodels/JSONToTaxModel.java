/*
 * Read-only tax record: id, tax value, tax type id and restaurant id as strings, plus the nested
 * tax type.
 */
package com.norvonix.jsonmodels;

public class JSONToTaxModel {
    String id;
    String tax;
    String tax_type_id;
    String restaurantId;
    /**
     * Nested tax type object, held alongside the plain tax_type_id string.
     */
    JSONToTaxTypeModel taxType;

    public String getId() {
        return id;
    }

    public String getTax() {
        return tax;
    }

    public String getTax_type_id() {
        return tax_type_id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public JSONToTaxTypeModel getTaxType() {
        return taxType;
    }
}
