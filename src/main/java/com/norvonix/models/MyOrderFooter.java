/*
 * Holds the footer figures of an order as ready-made strings: total, VAT, service tax, service
 * charge and grand total, each paired with a Rate field. Nothing is computed or parsed here.
 * Values are shown as they were set, and each stays null until its setter is called.
 */
package com.norvonix.models;

/**
 * Model to hold detailed my order footer data
 */
public class MyOrderFooter {

    /**
     * Amounts are strings, so any formatting, currency sign or rounding must be applied before
     * they are set.
     */
    private String Total;
    private String TotalRate;
    private String Vat;
    private String VatRate;
    private String GrandTotal;
    private String GrandTotalRate;
    private String ServiceTax;
    private String ServiceTaxRate;
    /**
     * Unlike the capitalised fields above, the two service charge fields start with a lower-case
     * letter; their accessors are named the same way as the rest.
     */
    private String serviceCharge;
    private String serviceChargeRate;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getServiceChargeRate() {
        return serviceChargeRate;
    }

    public void setServiceChargeRate(String serviceChargeRate) {
        this.serviceChargeRate = serviceChargeRate;
    }

    public String getGrandTotalRate() {
        return GrandTotalRate;
    }

    /**
     * Assigns the capitalised field directly, since the parameter name differs only in case and
     * needs no this prefix.
     */
    public void setGrandTotalRate(String grandTotalRate) {
        GrandTotalRate = grandTotalRate;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(String totalRate) {
        TotalRate = totalRate;
    }

    public String getVat() {
        return Vat;
    }

    public void setVat(String vat) {
        Vat = vat;
    }

    public String getVatRate() {
        return VatRate;
    }

    public void setVatRate(String vatRate) {
        VatRate = vatRate;
    }

    public String getServiceTax() {
        return ServiceTax;
    }

    public void setServiceTax(String serviceTax) {
        ServiceTax = serviceTax;
    }

    public String getServiceTaxRate() {
        return ServiceTaxRate;
    }

    public void setServiceTaxRate(String serviceTaxRate) {
        ServiceTaxRate = serviceTaxRate;
    }

    public String getGrandTotal() {
        return GrandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        GrandTotal = grandTotal;
    }
}
