/*
 * Checks the donation form a signed-in user opens from user_profile: a complete entry is stored as
 * one Other_detail under the user's donation node and leads back to user_profile, while a refused
 * write or any missing or bad field keeps the form open and stores nothing. Each test uses a new
 * account, so that node starts empty.
 */
package com.priralio.cloth_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Add_ItemsTest {
    private Add_Items form;
    private DatabaseReference donations;

    @Before
    public void openForm() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // System.nanoTime makes the email unique, so creating never fails as taken; creating also
        // signs the user in, which gives getUid a value on the next line.
        auth.createUserWithEmailAndPassword("donor" + System.nanoTime() + "@cloth.x", "secret1");
        this.donations = FirebaseDatabase.getInstance().getReference().child(auth.getUid()).child("donation");
        user_profile home = Flow.start(user_profile.class);
        home.additems.performClick();
        this.form = Flow.next(home, Add_Items.class);
    }

    /**
     * Values pass every check the form makes; the phone number is ten digits with no space, and
     * idling runs the write's completion callback.
     */
    private void fillAndSubmit() {
        this.form.location.setText("Lucknow U.P.");
        this.form.item.setText("3");
        this.form.description.setText("Shirts");
        this.form.alternateno.setText("9876543210");
        this.form.pickupadd.setText("12 Mall Road");
        this.form.date.setText("7/3/2026");
        this.form.submitd.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offerIsStoredUnderUserThenProfileOpens() {
        fillAndSubmit();
        Flow.next(this.form, user_profile.class);
        assertEquals("Item Added Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = this.donations.getChildValues();
        assertEquals(1, stored.size());
        Other_detail offer = (Other_detail) stored.values().iterator().next();
        // The trailing bar means note is an empty string, since a null would join as "null";
        // organisation and status are set by the form, not by fillAndSubmit.
        assertEquals("Lucknow U.P.|Cloth X|3|Shirts|9876543210|12 Mall Road|7/3/2026|Pickup Pending|",
                String.join("|", offer.location, offer.organisation, offer.items, offer.description, offer.alternatenumber, offer.pickupaddress, offer.date, offer.status, offer.note));
    }

    @Test
    public void deniedWriteUnlocksFormAndSaysSo() {
        // Signing out after the form opened makes the write be refused for want of a signed-in
        // user, while donations still names this user's node.
        FirebaseAuth.getInstance().signOut();
        fillAndSubmit();
        assertEquals("Error Occured , Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(this.form.submitd.isEnabled() && !this.form.isFinishing());
        assertTrue(this.donations.getChildValues().isEmpty());
    }

    @Test
    public void eachEmptyOrBadFieldInOrderGetsItsErrorAndNothingIsStored() {
        // alternateno appears twice: empty, it gets the calling-number error, then "98765 43210",
        // with a space, gets the valid-phone error before "9876543210" is set. values has six
        // entries for seven checks, so date stays empty and the last click still fails.
        EditText[] fields = {this.form.location, this.form.item, this.form.description, this.form.alternateno, this.form.alternateno, this.form.pickupadd, this.form.date};
        String[] errors = {"Please Select Location", "Please Enter No. of Item", "Please Enter Cloth Description", "Please Enter Your Calling Number", "Please Enter Valid Phone No", "Please Enter Pickup Address", "Please Enter Today's Date"};
        String[] values = {"Lucknow U.P.", "3", "Shirts", "98765 43210", "9876543210", "12 Mall Road"};
        for (int i = 0; i < fields.length; i++) {
            this.form.submitd.performClick();
            assertEquals(errors[i], fields[i].getError().toString());
            // A field that cannot take focus must not be focused; every other field must hold
            // focus after its error.
            assertEquals(fields[i].isFocusable(), fields[i].isFocused());
            if (i < values.length) {
                fields[i].setText(values[i]);
            }
        }
        assertTrue(this.donations.getChildValues().isEmpty());
        assertTrue(this.form.submitd.isEnabled());
    }

    @Test
    public void closeOpensProfile() {
        this.form.close.performClick();
        Flow.next(this.form, user_profile.class);
    }

    @Test
    public void pickedDateFillsField() {
        this.form.date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 2 is March and the field should read day/month/year as
        // 7/3/2026.
        picker.updateDate(2026, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("7/3/2026", this.form.date.getText().toString());
    }
}
