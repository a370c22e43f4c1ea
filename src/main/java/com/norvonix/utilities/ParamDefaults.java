/*
 * Holds constants used across the app: three API endpoints on one portal host, and key strings for
 * stored and sent user, OTP, order, Wi-Fi and seat data. It also has seat status values, UI
 * messages, a media directory and permission request codes. Most are final.
 * REQUEST_PARAMS_OS_VERSION, OS_TYPE and DEVICE_DETAILS are plain static fields, so code can
 * reassign them at runtime.
 */
package com.norvonix.utilities;

import android.os.Environment;

/**
 * Server URLs, preference keys and other shared constants.
 * 
 * 
 */
public class ParamDefaults {
	public static final String LOGIN_URL = "https://portal-host.example/ice_portal/index.php/ice/api/login";

	
	public static final String OTP_VRIFICATION_URL = "https://portal-host.example/ice_portal/index.php/ice/api/otp_auth";
	
	
	public static final String REGISTRATION_URL = "https://portal-host.example/ice_portal/index.php/ice/api/registration";



	/**
	 * These are key strings, so renaming a value breaks access to data already stored under the
	 * old key.
	 */
	public static final String EMAIL_ID = "email_id";


	public static final String LOGIN_STATUS = "log_in_status";
	public static final String FIRST_NAME = "first_name";
	public static final String LAST_NAME = "last_name";
	public static final String PASSWORD = "password";
	public static final String MOBILE_NUMBER = "mobile_number";

	
	
	public static final String OTP_SENT = "otp_sent";
	public static final String OTP_RECEIVED = "otp_received";
	public static final String OTP = "otp";
	
	public static final String OTP_SENT_STATUS = "otp_sms_sent_status";
	public static final String MOBILE_NUMBER_VERIFICATION_STATUS = "mobile_number_verification_status";
	public static final String MOBILE_NUMBER_VERIFICATION_STATUS_UPDATED = "mobile_number_verifcation_status_updated";

	public static final String REGISTRATION_DETAILS = "registration_details";
	public static final String LOGIN_DETAILS = "login_details";
	public static final String DEVICE_MAC_ADDRESS = "device_mac_address";

	public static final String SP_ORDER_NO = "orderNo";
	public static final String SP_ORDER_STATUS = "orderStatus";
	public static final String SP_BATCH_NO = "batchNo";
	public static final String SP_WIFI_SSID = "wifiSSID";
	public static final String SP_WIFI_PASSWORD = "wifiPassword";

	public static String REQUEST_PARAMS_OS_VERSION = "os_version";
	public static String OS_TYPE = "Android";

	public static String DEVICE_DETAILS = "device_details";

	public static final String SP_MASTER_IP = "masterip";
	public static final String SEAT_NUMBER = "seat_number";
	
	
	/**
	 * Status values are kept exactly as written, because a change in spelling changes what they
	 * match.
	 */
	public static final String SEAT_STATUS_ASSIGNED = "Asssigned";
	public static final String SEAT_STATUS_INSERTED = "Inserted";
	public static final String SEAT_STATUS_EXIST = "Exist";
	
	
	public static final String UI_ERROR_FILE_RCV = "File recievibng error!";
	public static final String UI_FILE_RECEIVED = "File recieved";
	
	
	/**
	 * Worked out once, when the class first loads; the trailing slash lets a file name be appended
	 * directly.
	 */
	public static final String SPICETAB_DIRECTORY = Environment.getExternalStorageDirectory()+ "/SpiceTab/Media/";
	
	
	
	/**
	 * The two codes must stay distinct so the permission result callback can tell the general
	 * storage request from the zip-data one.
	 */
	public static final int STORAGE_PERMISSION_CODE = 1000;
	public static final int STORAGE_PERMISSION_FOR_ZIP_DATA_CODE = 1001;

	

	
	
	
}
