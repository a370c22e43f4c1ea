/*
 * Runs the sign-up screen: it checks the form, registers the user with a web service, then
 * confirms the mobile number with a one-time code before saving the account locally. A passing
 * validate starts a connection check. When LoginTaskHandler gets a REGISTER message whose text is
 * "true", RegistrationAsyncTask posts the form. If the server reports a code was sent, a dialog
 * asks for it, filled by hand or by otpReceived from an SMS, and OTPVerificationAsyncTask checks
 * it. On success the account goes to shared preferences and the screen closes with RESULT_OK.
 */
package com.norvonix.spicetabbyod;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvonix.utilities.ConnectionDetectorUtil;
import com.norvonix.utilities.DfoeProgressDialog;
import com.norvonix.utilities.ParamDefaults;
import com.lamudi.phonefield.Countries;
import com.lamudi.phonefield.Country;
import com.lamudi.phonefield.PhoneEditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import alvevan.smscodereader.interfaces.OTPListener;
import alvevan.smscodereader.receivers.OtpReader;

public class SignUpActivity extends AppCompatActivity implements OTPListener {
    private static final String TAG = "SignupActivity";
    /**
     * Static, so it is reached through the class. Each onCreate replaces it with a handler tied to
     * that newest activity instance.
     */
    public static LoginTaskHandler mLoginTaskHandler;
    SharedPreferences mPref;
    /**
     * otpDialog, verify_pass_key and et_otp stay null until the server confirms a code was sent;
     * otpReceived relies on et_otp being null before then.
     */
    Dialog otpDialog = null;
    Button verify_pass_key;
    @Bind(R.id.input_firstName)
    EditText _firstNameText;
    @Bind(R.id.input_lastName)
    EditText _lastNameText;
    @Bind(R.id.input_email)
    EditText _emailText;
    @Bind(R.id.phoneNumberET)
    PhoneEditText phoneNumberET;
    @Bind(R.id.et_signUpPassword)
    EditText _etSignUpPassword;
    @Bind(R.id.et_signUpConfirmedPassword)
    EditText _etSignUpConfirmPassword;
    @Bind(R.id.btn_signup)
    Button _signupButton;
    @Bind(R.id.link_login)
    TextView _loginLink;
    EditText et_otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // The device locale's country code picks the phone field's starting country. For example,
        // a locale country of "IN" selects the entry whose code equals "in" ignoring case.
        String locale = getResources().getConfiguration().locale.getCountry();
        int localeIndex = getLocaleIndex(locale);
        phoneNumberET.getSpinner().setSelection(localeIndex);
        phoneNumberET.setHint(R.string.phoneNumberHint);
        // Registers this activity with OtpReader as its OTPListener, so incoming SMS text reaches
        // otpReceived.
        OtpReader.bind(this, "DFOE");
        // OTPVerificationAsyncTask later stores the registered account in this same preferences
        // file.
        mPref = getSharedPreferences(getString(R.string.sharedpreference), MODE_PRIVATE);
        mLoginTaskHandler = new LoginTaskHandler();
        _signupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                signup();
            }
        });

        _loginLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finish the registration screen
                finish();
            }
        });
    }

    /**
     * Returns the index of the first entry in Countries.COUNTRIES whose code matches locale
     * ignoring case, or 0 when none does, so an unknown country falls back to the first entry. For
     * a list starting with codes "af", "al", "dz", the locale "DZ" gives 2.
     */
    static int getLocaleIndex(String locale) {
        int localeIndex = 0;

        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            Country c = (Country) Countries.COUNTRIES.get(i);
            if (c.getCode().equalsIgnoreCase(locale)) {
                localeIndex = i;
                break;
            }
        }

        return localeIndex;
    }

    public void signup() {
        Log.d(TAG, "Signup");
        // On failure only a toast is added, because validate has already set the per-field errors.
        if (!validate()) {
            onSignupFailed();
        } else {
            // The 2 passed here has the same value as LoginTaskHandler.REGISTER.
            new ConnectionDetectorUtil(this, 2).execute();
        }
    }


    public void onSignupSuccess() {
        _signupButton.setEnabled(true);
        setResult(RESULT_OK, null);
        finish();
    }

    /**
     * Both tasks' onPostExecute also call this when their response cannot be parsed.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "Registration failed", Toast.LENGTH_LONG).show();

        _signupButton.setEnabled(true);
    }

    /**
     * Checks every field in turn instead of stopping at the first failure, so all errors appear
     * together. Each field that passes has any old error cleared with setError(null). The rules
     * are: first name at least 3 characters, last name at least 1, phone matching Patterns.PHONE,
     * email matching Patterns.EMAIL_ADDRESS, and both passwords equal and at least 6 long.
     */
    public boolean validate() {
        boolean valid = true;

        String firstName = _firstNameText.getText().toString();
        String lastName = _lastNameText.getText().toString();
        String email = _emailText.getText().toString();
        String mobileNo = phoneNumberET.getPhoneNumber();
        String password = _etSignUpPassword.getText().toString();
        String confirmedPassword = _etSignUpConfirmPassword.getText().toString();
        if (firstName.isEmpty() || firstName.length() < 3) {
            _firstNameText.setError("at least 3 characters");
            valid = false;
        } else {
            _firstNameText.setError(null);
        }
        if (lastName.isEmpty() || lastName.length() < 1) {
            _lastNameText.setError("at least 1 character");
            valid = false;
        } else {
            _lastNameText.setError(null);
        }
        if (!Patterns.PHONE.matcher(mobileNo).matches()) {
            phoneNumberET.setError("Must be a valid mobile number");
            valid = false;
        } else {
            phoneNumberET.setError(null);
        }
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _emailText.setError("enter a valid email address");
            valid = false;
        } else {
            _emailText.setError(null);
        }

        // Length is checked only when the two passwords match. A mismatch shows a toast and sets
        // no field error. So "abc12" typed twice gives the "at least 6" error, while "abc123" and
        // "abc124" only show the toast.
        if (password.equals(confirmedPassword)) {
            if (password.length() < 6) {
                _etSignUpPassword.setError("at least 6 character");
                valid = false;
            } else {
                _etSignUpPassword.setError(null);
            }
        } else {
            Toast.makeText(SignUpActivity.this, "Both Password should match...", Toast.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }

    @Override
    public void otpReceived(String message) {
        // The OTP dialog may not be open yet
        if(et_otp!=null) {
            // Keeps the four characters at indexes 33 to 36 of the SMS text as the code, so the
            // message layout must place the code there.
            message = message.substring(33, 37);
            et_otp.setText(message);
            Toast.makeText(this, "Got " + message, Toast.LENGTH_LONG).show();
            Log.d("Otp", message);
            // Clicking verify in code starts OTPVerificationAsyncTask with the code just filled
            // in, with no tap from the user.
            verify_pass_key.callOnClick();
        }
    }

    /**
     * A Handler built with no Looper runs on the thread that created it, here the UI thread from
     * onCreate, so it may touch views. Only the REGISTER case is handled; other what values do
     * nothing.
     */
    @SuppressLint("HandlerLeak")
    public class LoginTaskHandler extends Handler {
        public static final int LOGIN = 1;
        public static final int REGISTER = 2;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER:
                    // msg.obj must be a String. It is trimmed, so a reply such as "true\n" still
                    // matches.
                    String response = (String) msg.obj;
                    response = response.trim();
                    // The form values are read again here and passed as first name, last name,
                    // mobile number, password and email. doInBackground reads them in that order
                    // as params[0] to params[4].
                    String first_name = SignUpActivity.this._firstNameText.getText().toString();
                    String last_name = SignUpActivity.this._lastNameText.getText().toString();
                    String emailId = SignUpActivity.this._emailText.getText().toString();
                    String mobileNumber = SignUpActivity.this.phoneNumberET.getPhoneNumber();
                    String password = SignUpActivity.this._etSignUpPassword.getText().toString();


                    if (response.equalsIgnoreCase("true")) {
                        new RegistrationAsyncTask().execute(first_name, last_name, mobileNumber, password, emailId);
                    } else {
                        Toast toast = Toast.makeText(SignUpActivity.this, "Check your internet connectivity and try again!", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.getView().setBackgroundColor(Color.RED);
                        toast.show();
                    }
                    break;
            }
        }
    }

    /**
     * Posts the registration form as JSON on a background thread. Back on the UI thread it then
     * either opens the OTP dialog or shows the server's message.
     */
    class RegistrationAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Each task object builds its own progress dialog, and an AsyncTask runs only once, so
         * every registration attempt has a separate dialog.
         */
        private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(SignUpActivity.this, "Login", R.layout.dfoe_progress_spinner, false);


        @Override
        protected void onPreExecute() {

            progressDialog.setMessage("Registration in progress");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // resp stays null on a non-200 reply or on any exception. onPostExecute then fails to
            // parse it and calls onSignupFailed.
            String resp = null;
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;
            JSONObject json = new JSONObject();
            try {
                URL url = new URL("https://portal.example/ice_portal/index.php/ice/api/registration");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.connect();
                json.put(ParamDefaults.FIRST_NAME, params[0]);
                json.put(ParamDefaults.LAST_NAME, params[1]);
                json.put(ParamDefaults.MOBILE_NUMBER, params[2]);
                json.put(ParamDefaults.PASSWORD, params[3]);
                json.put(ParamDefaults.EMAIL_ID, params[4]);

                OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
                out.write(json.toString());
                out.close();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // Each line gets "\n" appended, so the text ends with a newline, which the
                        // JSON parse skips as whitespace.
                        sb.append(line + "\n");
                    }
                    br.close();
                    resp = sb.toString();
                    System.out.println("" + sb.toString());
                } else {
                    System.out.println(urlConnection.getResponseMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    // The finally block disconnects on success and on failure alike.
                    urlConnection.disconnect();
                }
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Expects a JSON object with OTP_SENT_STATUS. When that is not "true", a "message"
                // field is required and shown. A null or non-JSON response, or a missing field,
                // throws and lands in the catch.
                JSONObject json = new JSONObject(resp);
                if (json.getString(ParamDefaults.OTP_SENT_STATUS).equals("true")) {
                    otpDialog = new Dialog(SignUpActivity.this);
                    otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    otpDialog.setContentView(R.layout.pass_key_verification_layout);
                    // Assigning et_otp here is what lets otpReceived start filling in the code
                    // from an SMS.
                    et_otp = (EditText) otpDialog.findViewById(R.id.reg_passKey);

                    verify_pass_key = (Button) otpDialog.findViewById(R.id.pass_key_verify);
                    Button cancel_pass_key = (Button) otpDialog.findViewById(R.id.pass_key_cancel);
                    otpDialog.show();
                    verify_pass_key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String otpText = et_otp.getText().toString();
                            // An empty code is ignored. Otherwise the number is read again from
                            // the phone field and sent with the code.
                            if (!otpText.isEmpty()) {
                                new OTPVerificationAsyncTask()
                                        .execute(phoneNumberET.getPhoneNumber(), otpText);
                            }
                        }
                    });

                    cancel_pass_key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling only hides the dialog. et_otp and verify_pass_key keep
                            // their views, so a later SMS still fills the hidden field and starts
                            // verification.
                            otpDialog.dismiss();
                        }
                    });

                } else {
                    String message = json.getString("message");
                    Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                onSignupFailed();
            }
            super.onPostExecute(resp);
        }
    }




    /**
     * Sends the mobile number and the entered code. On success it stores the account details the
     * server sends back.
     */
    class OTPVerificationAsyncTask extends AsyncTask<String, String, String> {
        private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(SignUpActivity.this, "Login", R.layout.dfoe_progress_spinner, false);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Verifying OTP");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String resp = null;
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;
            JSONObject json = new JSONObject();
            try {
                URL url = new URL("https://portal.example/ice_portal/index.php/ice/api/otp_auth");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.connect();
                json.put(ParamDefaults.MOBILE_NUMBER, params[0]);
                json.put(ParamDefaults.OTP_RECEIVED, params[1]);

                OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
                out.write(json.toString());
                out.close();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    // The response carries the password, so it is not printed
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
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                JSONObject json = new JSONObject(resp);
                // The saved values come from the server's reply, not from the form. LOGIN_STATUS
                // true is written with them in one apply, which updates memory at once and writes
                // to disk in the background.
                if (json.getString(ParamDefaults.MOBILE_NUMBER_VERIFICATION_STATUS).equals("true")) {
                    otpDialog.dismiss();
                    String mNo = json.getString(ParamDefaults.MOBILE_NUMBER);
                    String pass = json.getString(ParamDefaults.PASSWORD);
                    String firstName = json.getString(ParamDefaults.FIRST_NAME);
                    String lastName = json.getString(ParamDefaults.LAST_NAME);
                    String emailId = json.getString(ParamDefaults.EMAIL_ID);
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putString(ParamDefaults.MOBILE_NUMBER, mNo);
                    editor.putString(ParamDefaults.PASSWORD, pass);
                    editor.putString(ParamDefaults.FIRST_NAME, firstName);
                    editor.putString(ParamDefaults.LAST_NAME, lastName);
                    editor.putString(ParamDefaults.EMAIL_ID, emailId);
                    editor.putBoolean(ParamDefaults.LOGIN_STATUS, true);
                    editor.apply();
                    Toast.makeText(getApplicationContext(), "User Registered Successfully...", Toast.LENGTH_LONG).show();
                    Intent returnIntent = new Intent();
                    // The caller receives RESULT_OK with an int extra "result" of 0.
                    returnIntent.putExtra("result", 0);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    // When the code is rejected, the field is cleared and the dialog stays open
                    // for another try.
                    et_otp.setText("");
                    Toast toast = Toast.makeText(getApplicationContext(), "Wrong OTP entered...", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onSignupFailed();
            }
            super.onPostExecute(resp);
        }
    }

}
