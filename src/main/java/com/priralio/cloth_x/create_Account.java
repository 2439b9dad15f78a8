/*
 * Checks that both fields are filled, locks the form with setLocked(true) and asks FirebaseAuth to
 * create the account. The completion callback either unlocks the form and shows a failure toast,
 * or opens user_profile as the only screen of a fresh task and finishes this one. Every path that
 * ends without leaving the screen must call setLocked(false), or the form stays disabled.
 */
package com.priralio.cloth_x;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Email/password sign-up; a new account is signed in and sent to user_profile.
 */
public class create_Account extends AppCompatActivity {
    EditText cemail;
    EditText cpassword;
    FirebaseAuth firebaseAuth;
    ProgressBar progress;
    Button signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create__account);
        this.cemail = (EditText) findViewById(R.id.cemail);
        this.cpassword = (EditText) findViewById(R.id.cpassword);
        this.signup = (Button) findViewById(R.id.signup);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = create_Account.this.cemail.getText().toString();
                // Only the password is trimmed, so " secret1 " is registered as "secret1"; the
                // email is sent as typed.
                String pass = create_Account.this.cpassword.getText().toString().trim();
                // Fields are checked in order, and only the first empty one gets an error and
                // focus, as happens for a form submitted blank.
                if (email.isEmpty()) {
                    create_Account.this.cemail.setError("Please Enter Email Id");
                    create_Account.this.cemail.requestFocus();
                } else if (pass.isEmpty()) {
                    create_Account.this.cpassword.setError("Please Enter Password");
                    create_Account.this.cpassword.requestFocus();
                } else {
                    create_Account.this.setLocked(true);
                    create_Account.this.firebaseAuth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (!task.isSuccessful()) {
                                // Unlocking here lets the user correct the input and retry, for
                                // example after using an email that is already registered; the
                                // screen stays open and nothing is started.
                                create_Account.this.setLocked(false);
                                Toast.makeText(create_Account.this, "Account Creation Failed, Try Again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(create_Account.this, "Account Created Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(create_Account.this, user_profile.class);
                            // CLEAR_TASK together with NEW_TASK empties the current task first, so
                            // Back from user_profile leaves the app instead of returning to
                            // sign-up or login.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            create_Account.this.startActivity(intent);
                            create_Account.this.finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Controls stay locked while the request runs so it cannot be sent twice.
     */
    void setLocked(boolean locked) {
        this.cemail.setEnabled(!locked);
        this.cpassword.setEnabled(!locked);
        this.signup.setEnabled(!locked);
        // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
        this.progress.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
