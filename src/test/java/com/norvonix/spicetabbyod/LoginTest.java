package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static com.norvonix.spicetabbyod.SignUpTest.enterMobile;
import static com.norvonix.spicetabbyod.SignUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lamudi.phonefield.PhoneEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.portal.PortalStandIn;

/** J3: a registered guest logs in; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private PortalStandIn portal;

    /**
     * Sends raw JSON by POST and returns the whole response body as one string.
     */
    static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The writer is closed before reading, so the request body is complete when the response
        // is awaited.
        try (OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream())) {
            out.write(json);
        }
        // The "\\A" delimiter makes next() return the entire stream as one token; an empty body
        // makes next() throw NoSuchElementException.
        try (Scanner in = new Scanner(connection.getInputStream()).useDelimiter("\\A")) {
            return in.next();
        }
    }

    @Before
    public void registerAGuest() throws Exception {
        // Port 0 lets the system choose a free port.
        portal = new PortalStandIn("127.0.0.1", 0);
        portal.start();
        portal.useAsProxy();
        String api = "https://portal.example/ice_portal/index.php/ice/api/";
        post(api + "registration", "{\"first_name\":\"Meera\",\"last_name\":\"Rao\",\"mobile_number\":\"+919812345678\","
                + "\"password\":\"secret2\",\"email_id\":\"meera@mail.example\"}");
        // The OTP is the text from index 33 onward of the last SMS sent to the number just
        // registered.
        post(api + "otp_auth", "{\"mobile_number\":\"+919812345678\",\"otp_received\":\""
                + portal.lastSms("+919812345678").substring(33) + "\"}");
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    static LoginActivity logIn(String password) {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.buttonAsLogin).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The number is entered without its country code; the first test checks it is stored as
        // "+919812345678".
        enterMobile((PhoneEditText) login.findViewById(R.id.phoneNumberET), "9812345678");
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void registeredGuestLogsIn() throws Exception {
        final LoginActivity login = logIn("secret2");
        // Finishing the activity is how a successful login shows up.
        waitUntil(login::isFinishing);
        SharedPreferences preferences = login.getSharedPreferences(login.getString(R.string.sharedpreference), Context.MODE_PRIVATE);
        assertEquals(true, preferences.getBoolean("log_in_status", false));
        assertEquals("+919812345678|Meera|Rao|meera@mail.example", preferences.getString("mobile_number", "") + "|"
                + preferences.getString("first_name", "") + "|" + preferences.getString("last_name", "") + "|"
                + preferences.getString("email_id", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        final LoginActivity login = logIn("wrong");
        waitUntil(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the activity stays open.
        assertFalse(login.isFinishing());
        assertFalse(login.getSharedPreferences(login.getString(R.string.sharedpreference), Context.MODE_PRIVATE)
                .getBoolean("log_in_status", false));
    }
}
