/*
 * Takes an email, asks FirebaseAuth to send a reset mail for it and reports the result in a toast.
 * An empty field is caught here and never reaches FirebaseAuth; a failed request, such as one for
 * an email with no account, keeps the screen open for another try; only success finishes the
 * activity, returning to the screen that started it.
 */
package com.priralio.cloth_x;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Sends a password reset mail to a registered email, then returns to login.
 */
public class resetpassword extends AppCompatActivity {
    FirebaseAuth firebaseAuth;
    EditText remail;
    Button reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        this.remail = (EditText) findViewById(R.id.remail);
        this.reset = (Button) findViewById(R.id.reset);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not trimmed, so the address is sent exactly as typed.
                String email = resetpassword.this.remail.getText().toString();
                if (email.isEmpty()) {
                    resetpassword.this.remail.setError("Please Enter Registered Email Id");
                    resetpassword.this.remail.requestFocus();
                    return;
                }
                resetpassword.this.firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(resetpassword.this, "Password Reset Failed, Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(resetpassword.this, "Password Reset Email Sent", Toast.LENGTH_SHORT).show();
                        // Reached only on success, so a failed attempt leaves the typed email in
                        // place for correction.
                        resetpassword.this.finish();
                    }
                });
            }
        });
    }
}
