/*
 * Converts each row of a cursor whose columns come from the order table and the order session map
 * into a JoinOrderOrderSessionMap object, and returns them in cursor row order. Each column is
 * found by its DBHelper name into the static Constants.index field, which
 * ParserJoinRestaurantMenuMenuCategoryMap and ParserJoinRestaurantTaxTaxType also write. Its text
 * is then converted for the model setter. A column the query did not select gets a NOT_AVAILABLE
 * constant, while a selected column holding SQL NULL gets 0, 0.0, an empty string or false.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserJoinOrderOrderSessionMap {

	/**
	 * The cursor must start before its first row, because each pass calls moveToNext before
	 * reading. The cursor is neither closed nor rewound, so it is left on its last row.
	 */
	public static List<JoinOrderOrderSessionMap> getRecordsList(Cursor mCursor) {

		List<JoinOrderOrderSessionMap> JoinOrderOrderSessionMapList = new ArrayList<JoinOrderOrderSessionMap>();

		// Counts passes instead of testing moveToNext, so a 3-row cursor yields 3 objects and an
		// empty cursor returns an empty list.
		for (int j = 0; j < mCursor.getCount(); j++) {
			JoinOrderOrderSessionMap mJoinOrderOrderSessionMap = new JoinOrderOrderSessionMap();
			// Advances first so the reads below target this pass's row; the boolean result is
			// ignored.
			mCursor.moveToNext();

			// Constants.index is reused for every column, so each lookup must be followed directly
			// by its read, or another column's index would be used.
			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERID);
			// A missing column gives NOT_AVAILABLE_INTEGER, NULL gives 0, and text such as "42"
			// gives 42. Non-integer text makes parseInt throw NumberFormatException, which aborts
			// the whole call.
			mJoinOrderOrderSessionMap
					.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERMENUNAME);
			mJoinOrderOrderSessionMap
					.setMenuName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERDATE);
			mJoinOrderOrderSessionMap
					.setDate(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERPRICE);
			// Price follows the same pattern with Double: "12.50" becomes 12.5, NULL becomes 0.0,
			// and a missing column becomes NOT_AVAILABLE_DOUBLE.
			mJoinOrderOrderSessionMap
					.setPrice(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Double
							.parseDouble(mCursor.getString(Constants.index))
							: 0.0)
							: (Constants.NOT_AVAILABLE_DOUBLE));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERQUANTITY);
			mJoinOrderOrderSessionMap
					.setQuantity(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.ORDER_SPECIAL_INSTRUCTION);
			mJoinOrderOrderSessionMap
					.setSpecialInstruction(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERSTATUS);
			mJoinOrderOrderSessionMap
					.setStatus(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDER_MENUID);
			mJoinOrderOrderSessionMap
					.setMenuID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDER_CURRENCYID);
			mJoinOrderOrderSessionMap
					.setCurrencyID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDER_TABLENO);
			mJoinOrderOrderSessionMap
					.setTableno(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDER_RESTAURANTID);
			mJoinOrderOrderSessionMap
					.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.ORDERSESSIONMAP_BATCHNO);
			// The session number is taken from the ORDERSESSIONMAP_BATCHNO column and kept as
			// text.
			mJoinOrderOrderSessionMap
					.setSessionNo(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? mCursor
							.getString(Constants.index) : "")
							: (Constants.NOT_AVAILABLE_STRING));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.ORDERSESSIONMAP_ORDERNO);
			// Order number, and order item number further down, use Long.parseLong, so a value
			// such as "3000000000" beyond the int range still parses.
			mJoinOrderOrderSessionMap
					.setOrderNo(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Long
							.parseLong(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDERSYNCSTATUS);
			// Only a stored value of exactly 1 counts as synced: "1" gives true, and "0" or "2"
			// give false. NULL and a missing column also give false.
			mJoinOrderOrderSessionMap
					.setSyncStatus(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Integer
							.parseInt(mCursor.getString(Constants.index)) == 1
							: false)
							: (false));

			Constants.index = mCursor
					.getColumnIndex(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO);
			mJoinOrderOrderSessionMap
					.setOrderItemNo(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? (mCursor
							.getString(Constants.index) != null ? Long
							.parseLong(mCursor.getString(Constants.index)) : 0)
							: (Constants.NOT_AVAILABLE_INTEGER));

			Constants.index = mCursor.getColumnIndex(DBHelper.ORDER_RATE);
			// Rate is gathered as a string first so that NULL and empty text both end up as 0 in
			// the check below.
			String rate = "";
			if (Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) {
				rate = mCursor.getString(Constants.index) != null ? mCursor
						.getString(Constants.index) : "";
			} else {
				rate = Constants.NOT_AVAILABLE_STRING;
			}
			// Non-empty text is parsed as a float, so "4.5" gives 4.5f. When the column is
			// missing, NOT_AVAILABLE_STRING goes through this same check and parse.
			if (rate.equals("")) {
				mJoinOrderOrderSessionMap.setRate(0);
			} else {
				mJoinOrderOrderSessionMap.setRate(Float.parseFloat(rate));
			}

			JoinOrderOrderSessionMapList.add(mJoinOrderOrderSessionMap);
		}

		return JoinOrderOrderSessionMapList;
	}

}
