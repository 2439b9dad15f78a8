/*
 * Collects a clothing donation from the signed-in user and writes it to Firebase Realtime
 * Database. onCreate binds the form, builds the database path from the user's uid, fills the
 * location suggestions and wires three click handlers. Submitting validates the fields in a fixed
 * order and stops at the first failure with an inline error. When all pass, it locks the form,
 * pushes one Other_detail record, and then either unlocks the form on failure or returns to
 * user_profile on success. The date field is filled through a date picker.
 */
package com.priralio.cloth_x;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Add_Items extends AppCompatActivity {
    EditText alternateno;
    ImageButton close;
    EditText date;
    EditText description;
    FirebaseAuth firebaseAuth;
    FirebaseDatabase firebaseDatabase;
    FirebaseUser firebaseUser;
    EditText item;
    AutoCompleteTextView location;
    EditText pickupadd;
    ProgressBar progress;
    DatabaseReference reference;
    DatePickerDialog.OnDateSetListener setListener;
    Button submitd;
    /**
     * String.matches must match the whole input, so only exactly ten digits pass: "9876543210" is
     * accepted, while "+919876543210" or a nine-digit number is rejected.
     */
    String MobilePattern = "[0-9]{10}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__items);
        // The connectivity check only shows a toast, so the screen still loads without a network.
        checkConnection();
        this.location = (AutoCompleteTextView) findViewById(R.id.location);
        this.item = (EditText) findViewById(R.id.items);
        this.description = (EditText) findViewById(R.id.des);
        this.alternateno = (EditText) findViewById(R.id.alternatenumber);
        this.pickupadd = (EditText) findViewById(R.id.pickupadd);
        this.submitd = (Button) findViewById(R.id.submitd);
        this.close = (ImageButton) findViewById(R.id.close);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.date = (EditText) findViewById(R.id.date);
        // They seed the date picker; MONTH is zero-based.
        Calendar c = Calendar.getInstance();
        // These values are read once here, so every opening of the picker starts on the day the
        // screen was created, not on a date picked earlier.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.firebaseDatabase = FirebaseDatabase.getInstance();
        // Every record lands under root, then the uid, then "donation", so a user must be signed
        // in before this screen opens because the path is built from getUid.
        this.reference = this.firebaseDatabase.getReference().child(this.firebaseAuth.getUid()).child("donation");
        List<String> locations = new ArrayList<>();
        // The suggestion list holds one entry, but the field is free text, so a typed value that
        // is not in the list still passes validation.
        locations.add("Lucknow U.P.");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, locations);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.location.setAdapter(adapter);
        this.submitd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Add_Items.this.checkConnection();
                // None of the values is trimmed, so a field holding only spaces counts as filled.
                String location = Add_Items.this.location.getText().toString();
                String itemno = Add_Items.this.item.getText().toString();
                String desc = Add_Items.this.description.getText().toString();
                String alterno = Add_Items.this.alternateno.getText().toString();
                String pickup = Add_Items.this.pickupadd.getText().toString();
                String date = Add_Items.this.date.getText().toString();
                // Checks run in this order and only the first failing field gets an error and
                // focus; for example, an empty description with a bad phone number reports only
                // the description.
                if (location.isEmpty()) {
                    Add_Items.this.location.setError("Please Select Location");
                    Add_Items.this.location.requestFocus();
                } else if (itemno.isEmpty()) {
                    Add_Items.this.item.setError("Please Enter No. of Item");
                    Add_Items.this.item.requestFocus();
                } else if (desc.isEmpty()) {
                    Add_Items.this.description.setError("Please Enter Cloth Description");
                    Add_Items.this.description.requestFocus();
                } else if (alterno.isEmpty()) {
                    Add_Items.this.alternateno.setError("Please Enter Your Calling Number");
                    Add_Items.this.alternateno.requestFocus();
                } else if (!alterno.matches(Add_Items.this.MobilePattern)) {
                    Add_Items.this.alternateno.setError("Please Enter Valid Phone No");
                    Add_Items.this.alternateno.requestFocus();
                } else if (pickup.isEmpty()) {
                    Add_Items.this.pickupadd.setError("Please Enter Pickup Address");
                    Add_Items.this.pickupadd.requestFocus();
                } else if (date.isEmpty()) {
                    Add_Items.this.date.setError("Please Enter Today's Date");
                    Add_Items.this.date.requestFocus();
                } else if (location.isEmpty() && itemno.isEmpty() && desc.isEmpty() && alterno.isEmpty() && pickup.isEmpty() && date.isEmpty()) {
                    Toast.makeText(Add_Items.this, "Error Occured , Try Again", Toast.LENGTH_SHORT).show();
                } else {
                    // Locking the controls and showing the spinner keeps a second tap from pushing
                    // a duplicate record while the write is in flight.
                    Add_Items.this.location.setEnabled(false);
                    Add_Items.this.item.setEnabled(false);
                    Add_Items.this.description.setEnabled(false);
                    Add_Items.this.alternateno.setEnabled(false);
                    Add_Items.this.pickupadd.setClickable(false);
                    Add_Items.this.submitd.setEnabled(false);
                    Add_Items.this.progress.setVisibility(View.VISIBLE);
                    // Besides the six inputs, the record carries the fixed values "Cloth X",
                    // "Pickup Pending" and an empty string, in the constructor's argument order.
                    Other_detail product = new Other_detail(location, "Cloth X", itemno, desc, alterno, pickup, date, "Pickup Pending", "");
                    // push() creates a new child with a unique key under the donation node, so
                    // each submit adds a record rather than overwriting an earlier one.
                    Add_Items.this.reference.push().setValue(product).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Add_Items.this.progress.setVisibility(View.GONE);
                            // On failure each locked control is unlocked again so the user can
                            // retry with the same input.
                            if (!task.isSuccessful()) {
                                Add_Items.this.location.setEnabled(true);
                                Add_Items.this.item.setEnabled(true);
                                Add_Items.this.description.setEnabled(true);
                                Add_Items.this.alternateno.setEnabled(true);
                                Add_Items.this.pickupadd.setClickable(true);
                                Add_Items.this.submitd.setEnabled(true);
                                Toast.makeText(Add_Items.this, "Error Occured , Try Again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent i = new Intent(Add_Items.this, user_profile.class);
                            // An existing user_profile is reused and activities above it are removed.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Add_Items.this.startActivity(i);
                            Add_Items.this.finish();
                            Toast.makeText(Add_Items.this, "Item Added Successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike a successful submit, this opens user_profile without finishing or adding
                // flags, so this form stays on the back stack.
                Add_Items.this.startActivity(new Intent(Add_Items.this, user_profile.class));
            }
        });
        this.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(Add_Items.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month is zero-based, hence the +1: picking day 7 in month 0 of year Y
                        // writes "7/1/Y".
                        String date = dayOfMonth + "/" + (month + 1) + "/" + year;
                        Add_Items.this.date.setText(date);
                    }
                }, year, month, day);
                dialog.show();
            }
        });
    }

    /**
     * Shows a long toast when there is no active network; it returns nothing, and callers carry on
     * regardless.
     */
    public void checkConnection() {
        ConnectivityManager conn = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(this, "Please Enable Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
