/*
 * A plain record of nine public String fields filled by one constructor; nothing is checked, so
 * any field may be null or empty.
 */
package com.priralio.cloth_x;

/**
 * One clothes donation, as Add_Items stores it under the user's "donation" node.
 */
public class Other_detail {
    public String location;
    public String organisation;
    public String items;
    public String description;
    public String alternatenumber;
    public String pickupaddress;
    public String date;
    public String status;
    public String note;

    /**
     * Every parameter is a String, so swapping two of them compiles silently; pass them in field
     * order, location first and note last.
     */
    public Other_detail(String location, String organisation, String items, String description, String alternatenumber, String pickupaddress, String date, String status, String note) {
        this.location = location;
        this.organisation = organisation;
        this.items = items;
        this.description = description;
        this.alternatenumber = alternatenumber;
        this.pickupaddress = pickupaddress;
        this.date = date;
        this.status = status;
        this.note = note;
    }
}
