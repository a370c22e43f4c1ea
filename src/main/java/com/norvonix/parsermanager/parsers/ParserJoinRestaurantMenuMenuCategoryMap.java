/*
 * Turns each row of a cursor carrying restaurant menu columns together with menu category map
 * columns into a JoinRestaurantMenuMenuCategoryMap object, and returns them in a list in row
 * order. Every column is found by its DBHelper name through the shared static Constants.index,
 * then read as text and converted for its setter. A column the query did not select yields the
 * matching NOT_AVAILABLE constant, while a selected column holding SQL NULL yields 0, 0.0 or an
 * empty string. Numeric text that cannot be parsed throws and aborts the whole conversion.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserJoinRestaurantMenuMenuCategoryMap {

	/**
	 * The cursor must start before its first row, because each of the getCount passes calls
	 * moveToNext before reading. The cursor is not closed or rewound afterwards, and an empty
	 * cursor gives an empty list.
	 */
	public static List<JoinRestaurantMenuMenuCategoryMap> getRecordsList(
			Cursor mCursor) {

		List<JoinRestaurantMenuMenuCategoryMap> JoinRestaurantMenuMenuCategoryMapList = new ArrayList<JoinRestaurantMenuMenuCategoryMap>();

		for (int j = 0; j < mCursor.getCount(); j++) {
			JoinRestaurantMenuMenuCategoryMap mJoinRestaurantMenuMenuCategoryMap = new JoinRestaurantMenuMenuCategoryMap();
			// Moves to the row read in this pass. Its boolean result is not checked, so the loop
			// count alone bounds the reads.
			mCursor.moveToNext();

			// This overwrites the shared Constants.index, so the lookup and its read below must
			// stay next to each other to avoid using another column's index.
			Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUID);
			// A missing column gives NOT_AVAILABLE_INTEGER, NULL gives 0, and "17" gives 17.
			// Non-integer text throws NumberFormatException.
			mJoinRestaurantMenuMenuCategoryMap
					.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUNAME);
			// Text columns are copied as they are, with NULL turned into an empty string, so a
			// selected column never hands null to the model.
			mJoinRestaurantMenuMenuCategoryMap
					.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUDESCRIPTION);
			mJoinRestaurantMenuMenuCategoryMap
					.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUIMAGE);
			mJoinRestaurantMenuMenuCategoryMap
					.setImage(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUVIDEO);
			mJoinRestaurantMenuMenuCategoryMap
					.setVideo(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUINGREDIENTS);
			mJoinRestaurantMenuMenuCategoryMap
					.setIngredients(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUPRICE);
			// Price accepts decimal text such as "9.99". NULL becomes 0.0 and a missing column
			// becomes NOT_AVAILABLE_DOUBLE.
			mJoinRestaurantMenuMenuCategoryMap
					.setPrice(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Double
							.parseDouble(mCursor.getString(Constants.index))
							: 0.0)
							: (Constants.NOT_AVAILABLE_DOUBLE));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUPREPARATIONTIME);
			// Preparation time is parsed as a long, so text above the int maximum of 2147483647
			// still parses. NULL gives 0.
			mJoinRestaurantMenuMenuCategoryMap
					.setPreparationTime(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Long
							.parseLong(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENU_CURRENCYID);
			mJoinRestaurantMenuMenuCategoryMap
					.setCurrencyID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENUSORTORDER);
			mJoinRestaurantMenuMenuCategoryMap
					.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENU_RESTAURANTID);
			mJoinRestaurantMenuMenuCategoryMap
					.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			// The three map fields come from the menu category map side of the row: its own ID,
			// the menu ID it stores, and the category ID. They are kept apart from the menu ID set
			// above.
			Constants.index = mCursor
					.getColumnIndex(DBHelper.MENUCATEGORYMAPID);
			mJoinRestaurantMenuMenuCategoryMap
					.setMenuCategoryMapID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.MENUCATEGORYMAP_MENUID);
			mJoinRestaurantMenuMenuCategoryMap
					.setMenuCategoryMapmenuID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.MENUCATEGORYMAP_CATEGORYID);
			mJoinRestaurantMenuMenuCategoryMap
					.setMenuCategoryMapcategoryID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENU_LASTCHANGED);
			// The last-changed value is parsed with Long.parseLong, like preparation time, so
			// large numeric values fit.
			mJoinRestaurantMenuMenuCategoryMap
					.setLastChanged(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Long
							.parseLong(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENU_RATING);
			// Rating is read as a double, so "4.2" gives 4.2. The order parser reads its rate as a
			// float instead.
			mJoinRestaurantMenuMenuCategoryMap
					.setRating(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Double
							.parseDouble(mCursor.getString(Constants.index))
							: 0.0)
							: (Constants.NOT_AVAILABLE_DOUBLE));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.RESTAURANTMENU_STATUS);
			mJoinRestaurantMenuMenuCategoryMap
					.setStatus(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			// One object is added per pass, so the list size equals getCount unless a parse
			// throws.
			JoinRestaurantMenuMenuCategoryMapList
					.add(mJoinRestaurantMenuMenuCategoryMap);
		}

		return JoinRestaurantMenuMenuCategoryMapList;
	}

}
