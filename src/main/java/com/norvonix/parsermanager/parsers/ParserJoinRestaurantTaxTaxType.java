/*
 * Builds a list of JoinRestaurantTaxTaxType objects from a cursor whose rows combine restaurant
 * tax columns with tax type columns, one object per row in cursor order. Each column is looked up
 * into the shared static Constants.index and its text is converted. Missing columns map to
 * NOT_AVAILABLE constants, and SQL NULL maps to 0, 0.0 or an empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.JoinRestaurantTaxTaxType;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserJoinRestaurantTaxTaxType {

	/**
	 * Reads getCount rows and calls moveToNext at the start of each pass, so the cursor must begin
	 * before its first row. An empty cursor returns an empty list.
	 */
	public static List<JoinRestaurantTaxTaxType> getRecordsList(Cursor mCursor) {

		List<JoinRestaurantTaxTaxType> JoinRestaurantTaxTaxTypeList = new ArrayList<JoinRestaurantTaxTaxType>();

		for (int j = 0; j < mCursor.getCount(); j++) {
			JoinRestaurantTaxTaxType mJoinRestaurantTaxTaxType = new JoinRestaurantTaxTaxType();
			mCursor.moveToNext();

			Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXID);
			mJoinRestaurantTaxTaxType
					.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTAX);
			// Tax is parsed as a double, so "7.5" gives 7.5 and NULL gives 0.0. Non-numeric text
			// throws NumberFormatException.
			mJoinRestaurantTaxTaxType
					.setTax(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Double
							.parseDouble(mCursor.getString(Constants.index))
							: 0.0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAX_TAXTYPEID);
			// Tax type ID and restaurant ID below are integers: NULL gives 0 and a missing column
			// gives NOT_AVAILABLE_INTEGER.
			mJoinRestaurantTaxTaxType
					.setTaxtypeID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAX_RESTAURANTID);
			mJoinRestaurantTaxTaxType
					.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAXTYPENAME);
			// Name, display name and description are the tax type's text columns, and NULL becomes
			// an empty string.
			mJoinRestaurantTaxTaxType
					.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAXTYPEDISPLAYNAME);
			mJoinRestaurantTaxTaxType
					.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAXTYPEDESCRIPTION);
			mJoinRestaurantTaxTaxType
					.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTTAXTYPESORTORDER);
			// Sort order is parsed as an integer, so "2" gives 2.
			mJoinRestaurantTaxTaxType
					.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			// The object is added only after all its fields are set, so a parse failure on any
			// column aborts the call before a partly filled object reaches the list.
			JoinRestaurantTaxTaxTypeList.add(mJoinRestaurantTaxTaxType);
		}

		return JoinRestaurantTaxTaxTypeList;
	}

}
