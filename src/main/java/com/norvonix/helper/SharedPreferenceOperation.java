package com.norvonix.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/*This class takes care of operations with any number of shared preferences data needed to
 * save in system*/
public class SharedPreferenceOperation {
	private Context context;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	/**
	 * One shared instance; the name and mode passed to later getInstance calls are ignored.
	 */
	private static SharedPreferenceOperation preferences;
	
	/*Constants to indicate DataType which is interested to save*/
	public static final int INTEGER=1;
	public static final int BOOLEAN=2;
	public static final int STRING=3;
	public static final int FLOAT=4;
	public static final int LONG=5;
	public static final int SET_OF_STRINGS=6;
	public static final int MAP=7;

	/**
	 * Static and shared by all callers, so it holds the last value fetched by any thread.
	 */
	public static Object value=null;
	private SharedPreferenceOperation(Context context,String preferenceName,int preferenceMode) {
		this.context=context;
		sharedpreferences = context.getSharedPreferences(preferenceName, preferenceMode);	
	}

	/*This method is working like a constructor when calling by outer class*/
	public static SharedPreferenceOperation getInstance(Context context,String preferenceName,int mode){

		if(preferences==null){
			preferences=new SharedPreferenceOperation(context,preferenceName,mode);	
		}
		return preferences;
	}
	/**
	 * Call this method to saved any datatype like Int String float long etc...
	 * @param key where the data is saved in preference
	 * @param value is the actual data which is to be saved
	 * @param type indicates the datatype to be saved like 1 for int, 2 for boolean etc..
	 * @throws Exception if anything goes wrong
	 */
	@SuppressLint("NewApi")
	public void putData(String  key,Object value,int type) throws Exception{		

		// A fresh editor is used per call; apply below commits asynchronously.
		this.editor=sharedpreferences.edit();

		switch (type) {
		case INTEGER:
			// value must match type, or the cast throws ClassCastException; a null Integer throws
			// on unboxing.
			Integer intnum = (Integer) value;
			editor.putInt(key,intnum);
			
			break;
			
		case BOOLEAN:
			Boolean bool = (Boolean) value;
			editor.putBoolean(key, bool);
			break;
		
		case STRING:
			String str = (String) value;
			editor.putString(key, str);
			break;
			
		case FLOAT:
			Float floatnumber = (Float) value;
			editor.putFloat(key, floatnumber);
			break;
			
		case LONG:
			Long longnumber = (Long) value;
			editor.putLong(key, longnumber);
			break;
		
		case SET_OF_STRINGS:
			@SuppressWarnings("unchecked")
			Set<String> setofvalues=(Set<String>)value;
			editor.putStringSet(key, setofvalues);
			break;
		case MAP:
			
			@SuppressWarnings("rawtypes")
			Map setofmapvalues=(Map) value;
			Iterator iterator = setofmapvalues.entrySet().iterator(); 
			
			// Each map value is written under its own map key, as getData's MAP case reads them back.
			while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			editor.putString(entry.getKey().toString(), entry.getValue().toString());
			}
			break;
			
		}
		editor.apply();

	}
	/**
	 * Fetch data from the shared preference call this method with passing key and type
	 * @param key key for fetch data of key
	 * @param type indicates the datatype to be returned like 1 for int, 2 for boolean etc..
	 * @throws Exception if anything goes wrong
	 * @return the stored value
	 */
	@SuppressLint("NewApi")
	public Object getData(String key,int type) throws Exception{
		
		switch (type) {
		case INTEGER:
			// -999 marks a missing int key; 0 is the default for float and long.
			value=sharedpreferences.getInt(key, -999);
			break;
			
		case BOOLEAN:
			value=sharedpreferences.getBoolean(key, false);
			break;
		
		case STRING:
			// A missing string key returns "Not Available", not null.
			value=sharedpreferences.getString(key, "Not Available");
			break;
			
		case FLOAT:
			value=sharedpreferences.getFloat(key, 0);
			break;
			
		case LONG:
			value=sharedpreferences.getLong(key, 0);
			break;
		
		case SET_OF_STRINGS:
			value=sharedpreferences.getStringSet(key, null);
			break;
		case MAP:
			// MAP ignores key and returns every entry in the file.
			value=sharedpreferences.getAll();
			break;
		}
		return value;	
	}
	

	/**
	 * Fetch data from the shared preference call this method with passing key,type,defaultValue
	 * @param key key for fetch data of key
	 * @param type indicates the datatype to be returned like 1 for int, 2 for boolean etc..
	 * @param defaultValue it is used for fetch the default values if the preferences are not available 
	 * @throws Exception if anything goes wrong
	 * @return the stored value
	 */
	@SuppressLint("NewApi")
	public Object getData(String key,int type,Object defaultValue) throws Exception{
		
		switch (type) {
		case INTEGER:
			// A null default for a primitive type throws NullPointerException on unboxing.
			value = sharedpreferences.getInt(key,(Integer)defaultValue);
			break;

		case BOOLEAN:
			value=sharedpreferences.getBoolean(key, (Boolean)defaultValue);
			break;

		case STRING:
			value=sharedpreferences.getString(key, (String)defaultValue);
			break;

		case FLOAT:
			value=sharedpreferences.getFloat(key, (Float)defaultValue);
			break;

		case LONG:
			value=sharedpreferences.getLong(key, (Long)defaultValue);
			break;

		case SET_OF_STRINGS:
			@SuppressWarnings("unchecked")
			Set<String> defaultSet=(Set<String>)defaultValue;
			value=sharedpreferences.getStringSet(key, defaultSet);
			break;
			
		case MAP:
			value=sharedpreferences.getAll();
			break;
		}
		return value;	
	}
}
