package com.priralio.cloth_x;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Email/password login screen; users with a saved session are forwarded to user_profile.
 */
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
        checkConnection();
        this.login = (Button) findViewById(R.id.login);
        this.txt4 = (TextView) findViewById(R.id.txt4);
        this.lemail = (EditText) findViewById(R.id.lemail);
        this.lpassword = (EditText) findViewById(R.id.lpassword);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.resetpass = (TextView) findViewById(R.id.resetpassword);
        this.firebaseDatabase = FirebaseDatabase.getInstance();
        this.firebaseAuth = FirebaseAuth.getInstance();
        String text = "Don't have account? create a new account";
        SpannableString ss = new SpannableString(text);
        // Span offsets index into this exact 40-character text, so editing the wording means
        // recomputing both ranges. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span
        // edge is not coloured.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 20, 33);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 20, 40, 33);
        this.txt4.setText(ss);
        this.txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is finished so Back from account creation does not return here.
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
                String email = MainActivity.this.lemail.getText().toString();
                // Only the password is trimmed; the email is sent as typed.
                String pass = MainActivity.this.lpassword.getText().toString().trim();
                // The first failing check wins, so only one field shows an error.
                if (email.isEmpty()) {
                    MainActivity.this.lemail.setError("Please Enter Registered Email Id");
                    MainActivity.this.lemail.requestFocus();
                } else if (pass.isEmpty()) {
                    MainActivity.this.lpassword.setError("Please Enter Registered Password");
                    MainActivity.this.lpassword.requestFocus();
                } else if (email.isEmpty() && pass.isEmpty()) {
                    MainActivity.this.progress.setVisibility(8);
                    MainActivity.this.lemail.setEnabled(true);
                    MainActivity.this.lpassword.setEnabled(true);
                    MainActivity.this.txt4.setClickable(true);
                    MainActivity.this.login.setEnabled(true);
                    MainActivity.this.resetpass.setEnabled(true);
                    Toast.makeText(MainActivity.this, "Error ocurred ,Try Again", 0).show();
                } else {
                    // Controls stay locked while the sign-in request runs so it cannot be sent
                    // twice; only the failure path unlocks them, since success leaves the screen.
                    MainActivity.this.lemail.setEnabled(false);
                    MainActivity.this.lpassword.setEnabled(false);
                    MainActivity.this.txt4.setClickable(false);
                    MainActivity.this.login.setEnabled(false);
                    MainActivity.this.resetpass.setEnabled(false);
                    MainActivity.this.progress.setVisibility(0);
                    MainActivity.this.firebaseAuth.signInWithEmailAndPassword(email, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (!task.isSuccessful()) {
                                MainActivity.this.lemail.setEnabled(true);
                                MainActivity.this.lpassword.setEnabled(true);
                                MainActivity.this.txt4.setClickable(true);
                                MainActivity.this.login.setEnabled(true);
                                MainActivity.this.resetpass.setEnabled(true);
                                MainActivity.this.progress.setVisibility(8);
                                Toast.makeText(MainActivity.this, "Please Enter Registered Email Id/Password", 0).show();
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
     * Called only after a successful sign-in, so getCurrentUser() has a user here.
     */
    private void checkEmailVerification() {
        FirebaseUser firebaseuser = this.firebaseAuth.getCurrentUser();
        Boolean emailflag = Boolean.valueOf(firebaseuser.isEmailVerified());
        Toast.makeText(this, "Login Successfully", 0).show();
        Intent intent = new Intent(this, user_profile.class);
        // NEW_TASK, CLEAR_TOP and CLEAR_TASK together empty the task first, so Back from
        // user_profile cannot reach login.
        intent.addFlags(335577088);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a persisted session skips the form; finish() first keeps login
        // off the back stack.
        if (this.firebaseAuth.getCurrentUser() != null) {
            finish();
            startActivity(new Intent(this, user_profile.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of closing login; the activity stays in
        // its task.
        Intent a = new Intent("android.intent.action.MAIN");
        a.addCategory("android.intent.category.HOME");
        a.setFlags(268435456);
        startActivity(a);
    }

    /**
     * Only warns when there is no active network; it never blocks login.
     */
    public void checkConnection() {
        ConnectivityManager conn = (ConnectivityManager) getApplicationContext().getSystemService("connectivity");
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(this, "Please Enable Your Internet Connection", 1).show();
        } else if (networkInfo.getType() == 1) {
        } else {
            networkInfo.getType();
        }
    }
}
