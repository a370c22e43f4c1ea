package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import com.lamudi.phonefield.Countries;
import com.lamudi.phonefield.PhoneEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import standin.portal.PortalStandIn;

/** J2: signing up at the portal, with the OTP SMS read by the app itself. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the system choose any free port.
        portal = new PortalStandIn("127.0.0.1", 0);
        portal.start();
        portal.useAsProxy();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /** Types the guest's mobile number for India into the phone field. */
    static void enterMobile(PhoneEditText phone, String number) {
        // Countries is sorted by region code, so India's index is found by searching rather than
        // fixed.
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            if (Countries.COUNTRIES.get(i).getCode().equals("IN")) {
                phone.getSpinner().setSelection(i);
            }
        }
        ((EditText) phone.getChildAt(1)).setText(number);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender, as the radio hands it to Android. */
    static byte[] smsPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // An SMS centre address length of 0 means no centre address follows; next comes the first
        // octet 0x04, an SMS-DELIVER with no more messages waiting.
        pdu.write(0x00);
        pdu.write(0x04);
        // The sender length counts semi-octets of the packed septets: for a 6-letter sender, 42
        // bits round up to (42 + 3) / 4 = 11.
        pdu.write((sender.length() * 7 + 3) / 4);
        // Type of address for an alphanumeric sender.
        pdu.write(0xD0);
        pdu.write(packSeptets(sender), 0, packSeptets(sender).length);
        // Protocol identifier 0 and data coding scheme 0, the default 7-bit alphabet, so the body
        // is read as packed septets.
        pdu.write(0x00);
        pdu.write(0x00);
        // Seven octets fill the service-centre time stamp field.
        byte[] timestamp = {0x62, 0x21, 0x21, 0x01, 0x00, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        // With 7-bit coding the user data length counts characters, not octets.
        pdu.write(text.length());
        pdu.write(packSeptets(text), 0, packSeptets(text).length);
        return pdu.toByteArray();
    }

    // Letters, digits, space and ':' have the same codes in the GSM 7-bit alphabet as in ASCII
    static byte[] packSeptets(String text) {
        // The array holds length × 7 bits rounded up to whole octets: 3 characters need 21 bits,
        // so (21 + 7) / 8 = 3 octets.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            int septet = text.charAt(i) & 0x7f;
            packed[bit / 8] |= (byte) (septet << (bit % 8));
            // A septet that starts at offset 0 or 1 fits in its octet; from offset 2 on, its high
            // bits spill into the next octet. For character 2, bit 14 is offset 6, so its low two
            // bits go into octet 1 and the top five, septet >> 2, into octet 2.
            if (bit % 8 > 1) {
                packed[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
            }
        }
        return packed;
    }

    @Test
    public void guestSignsUpWithTheOtpFromTheSms() throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().findViewById(R.id.buttonAsReg).performClick();
        // StartActivity starts sign-up for a result; its intent is reused so that SignUpActivity
        // gets the same extras.
        Intent signUpIntent = shadowOf(start.get()).getNextStartedActivityForResult().intent;
        final SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        type(signUp, R.id.input_firstName, "Ra");
        type(signUp, R.id.input_lastName, "Kumar");
        type(signUp, R.id.input_email, "ravi@mail.example");
        enterMobile((PhoneEditText) signUp.findViewById(R.id.phoneNumberET), "9876543210");
        type(signUp, R.id.et_signUpPassword, "secret1");
        type(signUp, R.id.et_signUpConfirmedPassword, "secret1");

        // A first name that is too short is refused before anything is sent
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("at least 3 characters", ((EditText) signUp.findViewById(R.id.input_firstName)).getError());
        assertEquals("Registration failed", ShadowToast.getTextOfLatestToast());
        // No SMS reaches the portal for a refused form.
        assertNull(portal.lastSms("+919876543210"));

        // So is a mobile number left empty
        type(signUp, R.id.input_firstName, "Ravi");
        PhoneEditText phone = (PhoneEditText) signUp.findViewById(R.id.phoneNumberET);
        enterMobile(phone, "");
        // Both refusals show the same toast text, so only the toast count proves that a new one
        // was shown.
        int toasts = ShadowToast.shownToastCount();
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Registration failed", ShadowToast.getTextOfLatestToast());

        enterMobile(phone, "9876543210");
        signUp.findViewById(R.id.btn_signup).performClick();
        waitUntil(() -> portal.lastSms("+919876543210") != null);
        String sms = portal.lastSms("+919876543210");
        waitUntil(() -> signUp.otpDialog != null && signUp.otpDialog.isShowing());

        // The PDU comes from the portal's SMS sender and carries the body the portal sent, in the
        // pdus and format extras that Telephony.Sms.Intents.getMessagesFromIntent reads.
        signUp.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu(PortalStandIn.SMS_SENDER, sms)}).putExtra("format", "3gpp"));
        waitUntil(signUp::isFinishing);
        assertEquals(sms.substring(33), ((EditText) signUp.otpDialog.findViewById(R.id.reg_passKey)).getText().toString());
        SharedPreferences preferences = signUp.getSharedPreferences(signUp.getString(R.string.sharedpreference), Context.MODE_PRIVATE);
        // The mobile number is kept in E.164 form, built from the chosen country and the typed
        // digits.
        assertEquals("+919876543210|Ravi|Kumar|ravi@mail.example", preferences.getString("mobile_number", "") + "|"
                + preferences.getString("first_name", "") + "|" + preferences.getString("last_name", "") + "|"
                + preferences.getString("email_id", ""));

        // After a pause and resume, the start screen must show the signed-in buttons, since
        // sign-up has just completed.
        start.pause().resume();
        assertEquals(View.VISIBLE, start.get().findViewById(R.id.buttonAsCheckIn).getVisibility());
        assertEquals(View.GONE, start.get().findViewById(R.id.buttonAsReg).getVisibility());
    }

    @Test
    public void withoutAConnectionNothingIsSent() throws Exception {
        // The portal is down before the form is sent, so the connectivity check fails.
        portal.stop();
        final SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
        type(signUp, R.id.input_firstName, "Ravi");
        type(signUp, R.id.input_lastName, "Kumar");
        type(signUp, R.id.input_email, "ravi@mail.example");
        enterMobile((PhoneEditText) signUp.findViewById(R.id.phoneNumberET), "9876543210");
        type(signUp, R.id.et_signUpPassword, "secret1");
        type(signUp, R.id.et_signUpConfirmedPassword, "secret1");
        signUp.findViewById(R.id.btn_signup).performClick();
        // The connectivity check can be cancelled from its progress dialog
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.progress_spinner_cancel_button).getVisibility());
        waitUntil(() -> "Check your internet connectivity and try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signUp.otpDialog == null);
    }
}
