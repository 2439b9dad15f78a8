/*
 * Signs a user in with email and password through Firebase Authentication and routes them to
 * user_profile. onStart skips the form when Firebase already holds a current user. The login
 * button checks the two fields in order, locks the form and shows a spinner during sign-in, and
 * unlocks everything on failure. On success it calls checkEmailVerification, which clears the task
 * and opens user_profile. Two links lead to account creation and password reset, and Back sends
 * the app to the home screen instead of closing this activity.
 */
package com.priralio.cloth_x;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class MainActivity extends AppCompatActivity {
    FirebaseAuth firebaseAuth;
    FirebaseDatabase firebaseDatabase;
    EditText lemail;
    Button login;
    EditText lpassword;
    ProgressBar progress;
    TextView resetpass;
    TextView txt4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When offline, only a toast is shown, and the form is still built and usable.
        checkConnection();
        this.login = (Button) findViewById(R.id.login);
        this.txt4 = (TextView) findViewById(R.id.txt4);
        this.lemail = (EditText) findViewById(R.id.lemail);
        this.lpassword = (EditText) findViewById(R.id.lpassword);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.resetpass = (TextView) findViewById(R.id.resetpassword);
        this.firebaseDatabase = FirebaseDatabase.getInstance();
        // firebaseAuth must be set here because onStart, which runs after onCreate, reads its
        // current user.
        this.firebaseAuth = FirebaseAuth.getInstance();
        String text = "Don't have account? create a new account";
        SpannableString ss = new SpannableString(text);
        // Span offsets index into this exact 40-character text, so editing the wording means
        // recomputing both ranges.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 20 to 40 are "create a new account" in the primary color; the first 20,
        // ending with the space after the question mark, stay black.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 20, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.txt4.setText(ss);
        this.txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens create_Account and finishes this screen, so Back from account
                // creation does not return to login.
                MainActivity.this.finish();
                Intent i = new Intent(MainActivity.this, create_Account.class);
                MainActivity.this.startActivity(i);
                MainActivity.this.finish();
            }
        });
        this.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.checkConnection();
                // Only the password is trimmed, so spaces around the email are sent as typed,
                // while a password made only of spaces counts as empty.
                String email = MainActivity.this.lemail.getText().toString();
                String pass = MainActivity.this.lpassword.getText().toString().trim();
                // The email is checked first, so with both fields empty only the email error and
                // focus appear.
                if (email.isEmpty()) {
                    MainActivity.this.lemail.setError("Please Enter Registered Email Id");
                    MainActivity.this.lemail.requestFocus();
                } else if (pass.isEmpty()) {
                    MainActivity.this.lpassword.setError("Please Enter Registered Password");
                    MainActivity.this.lpassword.requestFocus();
                } else if (email.isEmpty() && pass.isEmpty()) {
                    MainActivity.this.progress.setVisibility(View.GONE);
                    MainActivity.this.lemail.setEnabled(true);
                    MainActivity.this.lpassword.setEnabled(true);
                    MainActivity.this.txt4.setClickable(true);
                    MainActivity.this.login.setEnabled(true);
                    MainActivity.this.resetpass.setEnabled(true);
                    Toast.makeText(MainActivity.this, "Error ocurred ,Try Again", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling every input and link while the request runs stops a second sign-in
                    // or a jump to another screen in the middle of the request.
                    MainActivity.this.lemail.setEnabled(false);
                    MainActivity.this.lpassword.setEnabled(false);
                    MainActivity.this.txt4.setClickable(false);
                    MainActivity.this.login.setEnabled(false);
                    MainActivity.this.resetpass.setEnabled(false);
                    MainActivity.this.progress.setVisibility(View.VISIBLE);
                    MainActivity.this.firebaseAuth.signInWithEmailAndPassword(email, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            // Any failed sign-in, whatever its cause, shows the same message and
                            // unlocks the form for another try.
                            if (!task.isSuccessful()) {
                                MainActivity.this.lemail.setEnabled(true);
                                MainActivity.this.lpassword.setEnabled(true);
                                MainActivity.this.txt4.setClickable(true);
                                MainActivity.this.login.setEnabled(true);
                                MainActivity.this.resetpass.setEnabled(true);
                                MainActivity.this.progress.setVisibility(View.GONE);
                                Toast.makeText(MainActivity.this, "Please Enter Registered Email Id/Password", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            MainActivity.this.checkEmailVerification();
                        }
                    });
                }
            }
        });
        this.resetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, resetpassword.class));
            }
        });
    }

    /**
     * Called only after a successful sign-in.
     */
    private void checkEmailVerification() {
        // Shows the success toast and opens user_profile; it reads no verification state of the
        // user, so any successful sign-in passes through.
        Toast.makeText(this, "Login Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, user_profile.class);
        // The task is emptied first, so Back from user_profile cannot reach login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A signed-in user kept from an earlier session skips login, and finish is called first so
        // this screen is not kept behind user_profile.
        if (this.firebaseAuth.getCurrentUser() != null) {
            finish();
            startActivity(new Intent(this, user_profile.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Launching the home intent moves the app to the background instead of finishing, so this
        // activity stays alive for when the user returns.
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    /**
     * Warns with a long toast when there is no active network; it blocks nothing, and callers
     * proceed.
     */
    public void checkConnection() {
        ConnectivityManager conn = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(this, "Please Enable Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
