/*
 * Logs the guest in through three steps. The login button starts a connectivity check, the check's
 * answer reaches LoginTaskHandler, and a positive answer runs LoginAsyncTask, which posts the
 * phone number and password as JSON and reads the reply. On success the number, password, names,
 * email and a logged-in flag go into shared preferences and the activity closes; otherwise a red
 * toast shows the error.
 */
package com.norvonix.spicetabbyod;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lamudi.phonefield.PhoneEditText;
import com.norvonix.utilities.ConnectionDetectorUtil;
import com.norvonix.utilities.DfoeProgressDialog;
import com.norvonix.utilities.ParamDefaults;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Logs a registered guest in at the portal and stores the guest's details as sign-up does.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Static, so code outside this activity can post the connectivity answer here; each onCreate
     * replaces it with a handler bound to the newest instance.
     */
    public static LoginTaskHandler mLoginTaskHandler;
    SharedPreferences mPref;
    PhoneEditText phoneNumberET;
    EditText _passwordText;
    Button _loginButton;
    TextView _signupLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneNumberET = (PhoneEditText) findViewById(R.id.phoneNumberET);
        _passwordText = (EditText) findViewById(R.id.input_password);
        _loginButton = (Button) findViewById(R.id.btn_login);
        _signupLink = (TextView) findViewById(R.id.link_signup);
        // Preselects the country in the phone field from the device locale's country code, using
        // the same index lookup as sign-up.
        phoneNumberET.getSpinner().setSelection(
                SignUpActivity.getLocaleIndex(getResources().getConfiguration().locale.getCountry()));
        phoneNumberET.setHint(R.string.phoneNumberHint);
        mPref = getSharedPreferences(getString(R.string.sharedpreference), MODE_PRIVATE);
        mLoginTaskHandler = new LoginTaskHandler();
        _loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request itself is sent later from LoginTaskHandler, and only once a LOGIN
                // message says the connection is up.
                new ConnectionDetectorUtil(LoginActivity.this, 1).execute();
            }
        });

        _signupLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                // Closing this activity means that pressing back in sign-up does not return here.
                finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public class LoginTaskHandler extends Handler {
        public static final int LOGIN = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN:
                    // obj must be a String. Trimming, together with the case-blind check, lets an
                    // answer such as "TRUE" with a trailing newline still pass.
                    String response = ((String) msg.obj).trim();
                    if (response.equalsIgnoreCase("true")) {
                        // The fields are read at this moment, so any edits made while the check
                        // was running are what get sent.
                        new LoginAsyncTask().execute(phoneNumberET.getPhoneNumber(), _passwordText.getText().toString());
                    } else {
                        showError("Check your internet connectivity and try again!");
                    }
                    break;
            }
        }
    }

    private void showError(String message) {
        Toast toast = Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.getView().setBackgroundColor(Color.RED);
        toast.show();
    }

    class LoginAsyncTask extends AsyncTask<String, String, String> {
        private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(LoginActivity.this, "Login", R.layout.dfoe_progress_spinner, false);
        private String password;

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Logging in");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String resp = null;
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;
            JSONObject json = new JSONObject();
            // Kept for onPostExecute, which receives only the response but must store the password
            // the user typed.
            password = params[1];
            try {
                URL url = new URL(ParamDefaults.LOGIN_URL);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Method, output and header must all be set before connect(), because changing
                // them on a connected HttpURLConnection throws.
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.connect();
                json.put(ParamDefaults.MOBILE_NUMBER, params[0]);
                json.put(ParamDefaults.PASSWORD, params[1]);

                OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
                out.write(json.toString());
                out.close();
                // Only a 200 reply is read; any other code, and any exception, leaves resp null.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    resp = sb.toString();
                } else {
                    System.out.println(urlConnection.getResponseMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String resp) {
            // Dismissed first, so the dialog closes even when the reply cannot be handled below.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // A null, non-JSON or incomplete reply lands in the catch, which only prints the
                // stack trace, so the user sees no message.
                JSONObject json = new JSONObject(resp);
                // Compared exactly, so "True" counts as a failure here, unlike the case-blind
                // connectivity check.
                if (json.getString(ParamDefaults.LOGIN_STATUS).equals("true")) {
                    // apply() is reached only after every getString below succeeds, so a reply
                    // missing any field saves nothing at all.
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putString(ParamDefaults.MOBILE_NUMBER, json.getString(ParamDefaults.MOBILE_NUMBER));
                    editor.putString(ParamDefaults.PASSWORD, password);
                    editor.putString(ParamDefaults.FIRST_NAME, json.getString(ParamDefaults.FIRST_NAME));
                    editor.putString(ParamDefaults.LAST_NAME, json.getString(ParamDefaults.LAST_NAME));
                    editor.putString(ParamDefaults.EMAIL_ID, json.getString(ParamDefaults.EMAIL_ID));
                    // Saved as a boolean, although the reply carries the status as text.
                    editor.putBoolean(ParamDefaults.LOGIN_STATUS, true);
                    editor.apply();
                    Toast.makeText(getApplicationContext(), "Logged in successfully", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // A failed login shows the server's own message; if the reply has no message
                    // field, nothing is shown.
                    showError(json.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(resp);
        }
    }
}
