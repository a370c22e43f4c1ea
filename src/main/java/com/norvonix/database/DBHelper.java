/*
 * Defines a local SQLite schema of restaurant, menu, order and feedback tables as public
 * column-name constants and private CREATE TABLE strings built from them. The constructor sets the
 * database name and version on DBHelperManager, then calls DBHelperManager.getDBInstance with a
 * callback whose TableCreator registers all 29 create statements through addTableCreateStatement.
 * It stores the returned SQLiteDatabase. The static setters must run before getDBInstance, because
 * that call receives only the context and the callback. In the registration order, every table
 * named in a FOREIGN KEY clause is registered before the tables that reference it.
 */
package com.norvonix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds no query logic: it holds the schema text and, for each instance, the database handle
 * obtained in the constructor.
 */
public class DBHelper {
	/**
	 * A column named rowid and declared integer primary key becomes an alias of SQLite's built-in
	 * rowid. With autoincrement, SQLite never reuses the key of a deleted row. Many tables share
	 * this constant, so changing it renames the key column in each of them.
	 */
	public static String TABLE_ROW = "rowid";
	/**
	 * Assigned once, in the constructor, from DBHelperManager.getDBInstance. It has package
	 * access, so other classes in this package can read it directly.
	 */
	SQLiteDatabase mSQLiteDatabase;
	/**
	 * Passed to DBHelperManager.setDBVersion before the database is requested. It is static and
	 * not final, so code that reassigns it before a DBHelper is constructed changes the version
	 * that is passed on.
	 */
	public static int DB_VERSION = 1;
	/**
	 * The file name handed to DBHelperManager.setDBName ahead of getDBInstance.
	 */
	private static String DB_NAME = "spicetabkioskbyod.db";

	/** Start - Restaurant Table **/
	public static String RESTAURANT = "restaurant";
	/**
	 * Many constants in this class hold the same string "id". Each one names a column in its own
	 * table, which is separate from the rowid key column that many tables also have.
	 */
	public static String RESTAURANTID = "id";
	public static String RESTAURANTNAME = "name";
	public static String ADDRESS = "address";
	public static String ADDRESSTWO = "address2";
	public static String CITY = "city";
	public static String STATE = "state";
	public static String ZIPCODE = "zipcode";
	public static String COUNTRY = "country";
	public static String CONTACTNAME = "contactName";
	public static String CONTACTEMAIL = "contactEmail";
	public static String RESTAURANTPHONE = "phone";
	public static String LATITUDE = "latitude";
	public static String LONGITUDE = "longitude";
	public static String LOGO = "logo";
	public static String URL = "url";
	/**
	 * The constant keeps its spelling as it stands, but the column it names is companyId.
	 */
	public static String COMAPANYID = "companyId";
	public static String MERCHANTID = "merchantId";

	/**
	 * Declares no foreign keys; many tables point their restaurantId at this table's id. Because
	 * id is unique, inserting a second row with id 5 fails with a constraint error unless the
	 * insert names a conflict algorithm. SQLite treats NULLs in a unique column as distinct, so
	 * several rows with a null id can still coexist.
	 */
	private static String CREATE_RESTAURANT = "Create table " + RESTAURANT + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTID + " integer unique, "
			+ RESTAURANTNAME + " text, "
			+ ADDRESS + " text, "
			+ ADDRESSTWO + " text, "
			+ CITY + " text, "
			+ STATE + " text, "
			+ ZIPCODE + " text, "
			+ COUNTRY + " text, "
			+ CONTACTNAME + " text, "
			+ CONTACTEMAIL + " text, "
			+ RESTAURANTPHONE + " text, "
			+ LATITUDE + " real, "
			+ LONGITUDE + " real, "
			+ LOGO + " text, "
			+ URL + " text, "
			+ COMAPANYID + " integer, "
			+ MERCHANTID + " integer"
			+ " );";
	/** End - Restaurant Table **/

	/** Start - Manager Table **/
	public static String MANAGER = "manager";
	public static String MANAGERID = "id";
	public static String FIRSTNAME = "firstName";
	public static String LASTNAME = "lastName";
	public static String MANAGEREMAIL = "email";
	public static String MANAGERPHONE = "phone";
	public static String AVATAR = "avatar";
	public static String MANAGERTYPE = "type";
	public static String MANAGERSTATUS = "status";
	public static String MANAGER_RESTAURANTID = "restaurantId";
	public static String USERNAME = "userName";
	public static String PASSWORD = "password";
	/**
	 * The constant is named PIN, but the column it names is managerPin.
	 */
	public static String PIN = "managerPin";
	public static String MANAGERSESSION = "session";
	public static String ROLE = "role";

	private static String CREATE_MANAGER = "Create table " + MANAGER + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ MANAGERID + " integer unique, "
			+ FIRSTNAME + " text, "
			+ LASTNAME + " text, "
			+ MANAGEREMAIL + " text, "
			+ MANAGERPHONE + " text, "
			+ AVATAR + " text, "
			+ MANAGERTYPE + " text, "
			+ MANAGERSTATUS + " text, "
			+ USERNAME + " text, "
			+ PASSWORD + " text, "
			+ PIN + " text, "
			+ MANAGERSESSION + " text, "
			+ ROLE + " integer, "
			+ MANAGER_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+MANAGER_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Manager Table **/

	/** Start - Category Table **/
	public static String TIMESTAMP = "time_stamp";
	/**
	 * The constant TIMESTAMP just above, time_stamp, is the column that the specials, currency,
	 * served-type and menu tables add.
	 */
	public static String RESTAURANTMENUCATEGORY = "menu_category";
	public static String RESTAURANTMENUCATEGORYID = "id";
	public static String RESTAURANTMENUCATEGORYNAME = "name";
	public static String RESTAURANTMENUCATEGORYDISPLAYNAME = "displayName";
	public static String RESTAURANTMENUCATEGORYDESCRIPTION = "description";
	public static String RESTAURANTMENUCATEGORYICON = "icon";
	/**
	 * Each SORTORDER constant in this class names a column orderNumber in its own table.
	 */
	public static String RESTAURANTMENUCATEGORYSORTORDER = "orderNumber";
	public static String RESTAURANTMENUCATEGORY_RESTAURANTID = "restaurantId";
	public static String RESTAURANTMENUCATEGORY_TIMESTAMP = "time_stamp";
	/**
	 * The type column defaults to 0, the same value as CATEGORY_TYPE, so a category inserted
	 * without a type gets that value.
	 */
	public static String RESTAURANTMENUCATEGORY_TYPE = "type";

	/**
	 * The id column is unique, which lets menu_category_map point at it. SQLite requires a foreign
	 * key's parent column to be a primary key or to carry a unique constraint.
	 */
	private static String CREATE_RESTAURANTMENUCATEGORY = "Create table " + RESTAURANTMENUCATEGORY + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTMENUCATEGORYID + " integer unique, "
			+ RESTAURANTMENUCATEGORYNAME + " text, "
			+ RESTAURANTMENUCATEGORYDISPLAYNAME + " text, "
			+ RESTAURANTMENUCATEGORYDESCRIPTION + " text, "
			+ RESTAURANTMENUCATEGORYICON + " text, "
			+ RESTAURANTMENUCATEGORYSORTORDER + " integer, "
			+ RESTAURANTMENUCATEGORY_RESTAURANTID + " integer, "
			+ RESTAURANTMENUCATEGORY_TYPE + " integer default 0, "
			+ " FOREIGN KEY("+RESTAURANTMENUCATEGORY_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Category Table **/

	/** Start - Menu Specials Table **/
	public static String RESTAURANTMENUSPECIALS = "menu_specials";
	public static String RESTAURANTMENUSPECIALSID = "id";
	public static String RESTAURANTMENUSPECIALSNAME = "name";
	public static String RESTAURANTMENUSPECIALSDISPLAYNAME = "displayName";
	public static String RESTAURANTMENUSPECIALSDESCRIPTION = "description";
	public static String RESTAURANTMENUSPECIALSICON = "icon";
	public static String RESTAURANTMENUSPECIALSSORTORDER = "orderNumber";
	public static String RESTAURANTMENUSPECIALS_RESTAURANTID = "restaurantId";

	/**
	 * time_stamp is declared long. Under SQLite's type-affinity rules, a type name without INT,
	 * TEXT, CHAR, CLOB, BLOB, REAL, FLOA or DOUB gets NUMERIC affinity, so numeric values are
	 * stored as numbers.
	 */
	private static String CREATE_RESTAURANTMENUSPECIALS = "Create table " + RESTAURANTMENUSPECIALS + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTMENUSPECIALSID + " integer unique, "
			+ RESTAURANTMENUSPECIALSNAME + " text, "
			+ RESTAURANTMENUSPECIALSDISPLAYNAME + " text, "
			+ RESTAURANTMENUSPECIALSDESCRIPTION + " text, "
			+ RESTAURANTMENUSPECIALSICON + " text, "
			+ RESTAURANTMENUSPECIALSSORTORDER + " integer, "
			+ TIMESTAMP + " long, "
			+ RESTAURANTMENUSPECIALS_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTMENUSPECIALS_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Menu Specials Table **/

	/** Start - Restaurant Specials Table **/
	public static String RESTAURANTSPECIALS = "restaurant_specials";
	public static String RESTAURANTSPECIALSID = "id";
	public static String RESTAURANTSPECIALSNAME = "name";
	public static String RESTAURANTSPECIALSDISPLAYNAME = "displayName";
	public static String RESTAURANTSPECIALSDESCRIPTION = "description";
	public static String RESTAURANTSPECIALSICON = "icon";
	public static String RESTAURANTSPECIALSSORTORDER = "orderNumber";
	public static String RESTAURANTSPECIALS_RESTAURANTID = "restaurantId";

	/**
	 * Same shape as menu_specials. menu_restaurantspecials_map references this table's unique id.
	 */
	private static String CREATE_RESTAURANTSPECIALS = "Create table " + RESTAURANTSPECIALS + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTSPECIALSID + " integer unique, "
			+ RESTAURANTSPECIALSNAME + " text, "
			+ RESTAURANTSPECIALSDISPLAYNAME + " text, "
			+ RESTAURANTSPECIALSDESCRIPTION + " text, "
			+ RESTAURANTSPECIALSICON + " text, "
			+ RESTAURANTSPECIALSSORTORDER + " integer, "
			+ TIMESTAMP + " long, "
			+ RESTAURANTSPECIALS_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTSPECIALS_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Restaurant Specials Table **/

	/** Start - Restaurant Currency Table **/
	public static String RESTAURANTCURRENCY = "restaurant_currency";
	public static String RESTAURANTCURRENCYID = "id";
	public static String RESTAURANTCURRENCYNAME = "name";
	public static String RESTAURANTCURRENCYDISPLAYNAME = "displayName";
	public static String RESTAURANTCURRENCYDESCRIPTION = "description";
	public static String RESTAURANTCURRENCYICON = "icon";
	public static String RESTAURANTCURRENCYSORTORDER = "orderNumber";
	public static String RESTAURANTCURRENCY_RESTAURANTID = "restaurantId";

	/**
	 * Both menu_details and orders reference this id. Deleting a currency row can therefore
	 * cascade to menu items and, from those menu items, on to orders and map rows.
	 */
	private static String CREATE_RESTAURANTCURRENCY = "Create table " + RESTAURANTCURRENCY + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTCURRENCYID + " integer unique, "
			+ RESTAURANTCURRENCYNAME + " text, "
			+ RESTAURANTCURRENCYDISPLAYNAME + " text, "
			+ RESTAURANTCURRENCYDESCRIPTION + " text, "
			+ RESTAURANTCURRENCYICON + " text, "
			+ RESTAURANTCURRENCYSORTORDER + " integer, "
			+ TIMESTAMP + " long, "
			+ RESTAURANTCURRENCY_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTCURRENCY_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Restaurant Currency Table **/

	/** Start - Restaurant Served Type Table **/
	public static String RESTAURANTSERVEDTYPE = "restaurant_served_type";
	public static String RESTAURANTSERVEDTYPEID = "id";
	public static String RESTAURANTSERVEDTYPENAME = "name";
	public static String RESTAURANTSERVEDTYPEDISPLAYNAME = "displayName";
	public static String RESTAURANTSERVEDTYPEDESCRIPTION = "description";
	public static String RESTAURANTSERVEDTYPESORTORDER = "orderNumber";
	public static String RESTAURANTSERVEDTYPE_RESTAURANTID = "restaurantId";

	/**
	 * Parent of restaurant_timings and menu_servedtype_map, both of which reference this id with
	 * cascading deletes.
	 */
	private static String CREATE_RESTAURANTSERVEDTYPE = "Create table " + RESTAURANTSERVEDTYPE + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTSERVEDTYPEID + " integer unique, "
			+ RESTAURANTSERVEDTYPENAME + " text, "
			+ RESTAURANTSERVEDTYPEDISPLAYNAME + " text, "
			+ RESTAURANTSERVEDTYPEDESCRIPTION + " text, "
			+ RESTAURANTSERVEDTYPESORTORDER + " integer, "
			+ TIMESTAMP + " long, "
			+ RESTAURANTSERVEDTYPE_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTSERVEDTYPE_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Restaurant Served Type Table **/

	/** Start - Restaurant Timings Table **/
	public static String RESTAURANTTIMINGS = "restaurant_timings";
	public static String RESTAURANTTIMINGSID = "id";
	public static String RESTAURANTTIMINGSSTARTTIME = "startTime";
	public static String RESTAURANTTIMINGSENDTIME = "endTime";
	/**
	 * Holds a restaurant_served_type id and is one of the two foreign keys declared below.
	 */
	public static String RESTAURANTTIMINGS_SERVEDTYPEID = "served_type_id";
	public static String RESTAURANTTIMINGS_RESTAURANTID = "restaurantId";

	/**
	 * A timing row has two parents, and deleting either its restaurant or its served type removes
	 * it. The start and end times are stored as text, so comparing them in SQL compares the
	 * strings, not the times.
	 */
	private static String CREATE_RESTAURANTTIMINGS = "Create table " + RESTAURANTTIMINGS + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTTIMINGSID + " integer unique, "
			+ RESTAURANTTIMINGSSTARTTIME + " text, "
			+ RESTAURANTTIMINGSENDTIME + " text, "
			+ RESTAURANTTIMINGS_SERVEDTYPEID + " integer, "
			+ RESTAURANTTIMINGS_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTTIMINGS_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+RESTAURANTTIMINGS_SERVEDTYPEID+") REFERENCES "+ RESTAURANTSERVEDTYPE +" ("+RESTAURANTSERVEDTYPEID+") ON DELETE CASCADE"
			+ ");";
	/** End - Restaurant Timings Table **/

	/** Start - Menu Table **/
	public static String RESTAURANTMENU = "menu_details";
	public static String RESTAURANTMENUID = "id";
	public static String RESTAURANTMENUNAME = "name";
	public static String RESTAURANTMENUDESCRIPTION = "description";
	public static String RESTAURANTMENUIMAGE = "image";
	public static String RESTAURANTMENUVIDEO = "video";
	public static String RESTAURANTMENUINGREDIENTS = "ingredients";
	public static String RESTAURANTMENUPRICE = "price";
	public static String RESTAURANTMENUPREPARATIONTIME = "preptime";
	public static String RESTAURANTMENUSORTORDER = "orderNumber";
	/**
	 * The string category_id is also the column name that menu_category_map uses for its category
	 * reference.
	 */
	public static String RESTAURANTMENU_CATEGORYID = "category_id";
	public static String RESTAURANTMENU_MENUSPECIALSID = "menu_specials_id";
	public static String RESTAURANTMENU_RESTAURANTSPECIALSID = "restaurant_specials_id";
	public static String RESTAURANTMENU_SERVEDTYPEID = "servedtype_id";
	public static String RESTAURANTMENU_CURRENCYID = "currency_id";
	public static String RESTAURANTMENU_RESTAURANTID = "restaurantId";
	public static String RESTAURANTMENU_LASTCHANGED = "lastChanged";
	public static String RESTAURANTMENU_RATING = "rating";
	public static String RESTAURANTMENU_STATUS = "status";
	
	/**
	 * preptime is declared long and so gets NUMERIC affinity, while price is real. The currency_id
	 * and restaurantId foreign keys cascade, so removing either parent deletes the menu item. That
	 * deletion then cascades into orders and the four map tables that reference this unique id.
	 */
	private static String CREATE_RESTAURANTMENU = "Create table " + RESTAURANTMENU + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTMENUID + " integer unique, "
			+ RESTAURANTMENUNAME + " text, "
			+ RESTAURANTMENUDESCRIPTION + " text, "
			+ RESTAURANTMENUIMAGE + " text, "
			+ RESTAURANTMENUVIDEO + " text, "
			+ RESTAURANTMENUINGREDIENTS + " text, "
			+ RESTAURANTMENUPREPARATIONTIME + " long, "
			+ RESTAURANTMENUPRICE + " real, "
			+ RESTAURANTMENUSORTORDER + " integer, "
			+ RESTAURANTMENU_CURRENCYID + " integer, "
			+ TIMESTAMP + " long, "
			+ RESTAURANTMENU_LASTCHANGED + " text, "
			+ RESTAURANTMENU_RATING + " text, "
			+ RESTAURANTMENU_STATUS + " text, "
			+ RESTAURANTMENU_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTMENU_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+RESTAURANTMENU_CURRENCYID+") REFERENCES "+ RESTAURANTCURRENCY +" ("+RESTAURANTCURRENCYID+") ON DELETE CASCADE"
			+ ");";

	/** End - Menu Table **/
	/** Start - Restaurant Tax Type Table **/
	public static String RESTAURANTTAXTYPE = "restaurant_tax_type";
	/**
	 * Parent of restaurant_tax through tax_type_id.
	 */
	public static String RESTAURANTTAXTYPEID = "id";
	public static String RESTAURANTTAXTYPENAME = "name";
	public static String RESTAURANTTAXTYPEDISPLAYNAME = "displayName";
	public static String RESTAURANTTAXTYPEDESCRIPTION = "description";
	public static String RESTAURANTTAXTYPESORTORDER = "orderNumber";
	public static String RESTAURANTTAXTYPE_RESTAURANTID = "restaurantId";

	/**
	 * The unique id is what restaurant_tax's tax_type_id references. Without that uniqueness,
	 * SQLite reports a foreign key mismatch when the key is enforced.
	 */
	private static String CREATE_RESTAURANTTAXTYPE = "Create table " + RESTAURANTTAXTYPE + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTTAXTYPEID + " integer unique, "
			+ RESTAURANTTAXTYPENAME + " text, "
			+ RESTAURANTTAXTYPEDISPLAYNAME + " text, "
			+ RESTAURANTTAXTYPEDESCRIPTION + " text, "
			+ RESTAURANTTAXTYPESORTORDER + " integer, "
			+ RESTAURANTTAXTYPE_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTTAXTYPE_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ " );";
	/** End - Restaurant Tax Type Table **/

	/** Start - Restaurant Tax Table **/
	public static String RESTAURANTTAX = "restaurant_tax";
	public static String RESTAURANTTAXID = "id";
	public static String RESTAURANTTAXTAX = "tax";
	public static String RESTAURANTTAX_TAXTYPEID = "tax_type_id";
	public static String RESTAURANTTAX_RESTAURANTID = "restaurantId";

	/**
	 * Stores one real tax value per row. Deleting its restaurant or its tax type removes the row.
	 */
	private static String CREATE_RESTAURANTTAX = "Create table " + RESTAURANTTAX + " ( "
			+ TABLE_ROW + " integer primary key autoincrement ,"
			+ RESTAURANTTAXID + " integer unique, "
			+ RESTAURANTTAXTAX + " real, "
			+ RESTAURANTTAX_TAXTYPEID + " integer, "
			+ RESTAURANTTAX_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+RESTAURANTTAX_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+RESTAURANTTAX_TAXTYPEID+") REFERENCES "+ RESTAURANTTAXTYPE +" ("+RESTAURANTTAXTYPEID+") ON DELETE CASCADE"
			+ ");";
	/** End - Restaurant Tax Table **/


	/** Start - Restaurant Table **/
	public static String RESTAURANTTABLE = "restaurant_table";
	/**
	 * Unlike most id columns here, this one carries no unique constraint, so duplicate ids are
	 * accepted.
	 */
	public static String RESTAURANTTABLEID = "id";
	public static String RESTAURANTTABLENO = "table_no";
	public static String RESTAURANTTABLENAME = "name";
	public static String RESTAURANTTABLEIPADDRESS = "ip_address";
	public static String RESTAURANTTABLEDISPLAYNAME = "displayName";
	public static String RESTAURANTTABLEISACTIVE = "isActive";
	/**
	 * ismaster, isActive and sent_status are all text columns, so any flag values in them are
	 * stored as strings.
	 */
	public static String RESTAURANTTABLEMASTER = "ismaster";
	public static String RESTAURANTTABLE_RESTAURANTID = "restaurantId";
	public static String RESTAURANTTABLE_SENTSTATUS = "sent_status";

	/**
	 * Uniqueness is enforced only on table_no. Inserting a second row with table_no 4 fails even
	 * if its id differs, while two rows with the same id and different table numbers are accepted.
	 * restaurantId has no foreign key here, so deleting a restaurant leaves these rows in place.
	 */
	private static String CREATE_RESTAURANTTABLE =
			"Create table " + RESTAURANTTABLE + " ( "
					+ TABLE_ROW + " integer primary key autoincrement,"
					+ RESTAURANTTABLEID+" integer , "
					+ RESTAURANTTABLENO + " text ,"
					+ RESTAURANTTABLENAME + " text, "
					+ RESTAURANTTABLEIPADDRESS + " text, "
					+ RESTAURANTTABLEDISPLAYNAME + " text,"
					+ RESTAURANTTABLEMASTER + " text, "
					+ RESTAURANTTABLEISACTIVE + " text,"
					+ RESTAURANTTABLE_SENTSTATUS + " text,"
					+ RESTAURANTTABLE_RESTAURANTID + " integer,"
					+ "unique("+RESTAURANTTABLENO+")"
					+ ");";


	/** Start - Batch **/
	public static String BATCH = "batch";
	/**
	 * Here the key column is named id instead of rowid. As an integer primary key it still aliases
	 * SQLite's rowid.
	 */
	public static String BATCHID = "id";
	public static String BATCHNO = "batchNo";
	public static String BATCHDATE = "date";
	public static String BATCHSTARTTIME = "start_time";
	public static String BATCHENDTIME = "end_time";
	public static String BATCHSTATUS = "status";
	public static String BATCHTIMEDIFFERENCETIME = "difference_in_time";
	public static String BATCH_TABLENO = "table_no";
	public static String BATCH_IPADDRESS = "ip_address";
	public static String BATCH_DISCOUNT = "discount";
	public static String BATCH_RESTAURANTID = "restaurantId";
	public static String BATCH_ORDER_NO = "orderNo";

	/**
	 * The pair of batchNo and orderNo must be unique. Inserting ("B1", 7) twice fails on the
	 * second insert, while ("B1", 8) is accepted, and rows whose orderNo is NULL never collide.
	 * The start, end and difference times are declared long and so get NUMERIC affinity.
	 */
	private static String CREATE_BATCH = "Create table " + BATCH + " ( "
			+ BATCHID + " integer primary key autoincrement, "
			+ BATCHNO + " text, "
			+ BATCH_ORDER_NO + " long, "
			+ BATCHDATE + " text, "
			+ BATCHSTARTTIME + " long, "
			+ BATCHENDTIME + " long, "
			+ BATCHTIMEDIFFERENCETIME + " long, "
			+ BATCH_DISCOUNT + " real, "
			+ BATCHSTATUS + " integer, "
			+ BATCH_TABLENO + " integer, "
			+ BATCH_RESTAURANTID + " integer, "
			+ BATCH_IPADDRESS + " text, "
			+ "unique( "+BATCHNO+","+ BATCH_ORDER_NO +" ) "
			+ ");";

	/** End - Batch **/


	/** Start - Order **/
	public static String ORDER = "orders";
	/**
	 * The primary key of orders is named orderid, not rowid or id.
	 */
	public static String ORDERID = "orderid";
	public static String ORDERNO = "orderno";
	/**
	 * Together with orderno, this number identifies one line of an order.
	 */
	public static String ORDER_ITEM_NO = "orderItemNo";
	public static String ORDER_TABLENO = "table_no";
	public static String ORDERMENUNAME = "menu_name";
	public static String ORDER_MENUID = "menu_id";
	public static String ORDERDATE = "date";
	public static String ORDERQUANTITY = "quantity";
	public static String ORDER_SPECIAL_INSTRUCTION = "special_instruction";
	public static String ORDERSTATUS = "status";
	public static String ORDER_RATE = "rate";
	public static String ORDERPRICE = "price";
	/**
	 * SQLite has no boolean storage class. A column declared boolean gets NUMERIC affinity, and
	 * true and false are kept as numbers.
	 */
	public static String ORDERSYNCSTATUS = "sync_status";
	public static String ORDER_CURRENCYID = "currency_id";
	public static String ORDER_RESTAURANTID = "restaurantId";
	public static String ORDER_IPADDRESS = "ip_address";
	public static String ORDER_SENTSTATUS = "sent_status";
	
	/**
	 * UNIQUE(orderno, orderItemNo) allows one row per item number within an order. For example,
	 * order 12 may hold items 1 and 2, but a second (12, 1) fails. menu_id, currency_id and
	 * restaurantId each cascade deletes from their parent tables. table_no is text here but an
	 * integer in batch.
	 */
	private static String CREATE_ORDER = "Create table " + ORDER + " ( "
			+ ORDERID + " integer primary key autoincrement, "
			+ ORDERNO + " long, "
			+ ORDER_ITEM_NO + " long, " //orderItemno
			+ ORDERMENUNAME + " text, "
			+ ORDER_MENUID + " integer, "
			+ ORDERDATE + " text, "
			+ ORDERQUANTITY + " integer, "
			+ ORDER_SPECIAL_INSTRUCTION + " text, "
			+ ORDERSTATUS + " text, "
			+ ORDER_RATE + " text, "
			+ ORDERSYNCSTATUS + " boolean, "
			+ ORDERPRICE + " real, "
			+ ORDER_CURRENCYID + " integer, "
			+ ORDER_TABLENO + " text, "
			+ ORDER_RESTAURANTID + " integer, "
			+ "UNIQUE(" + ORDERNO + "," + ORDER_ITEM_NO + ")"
			+ " FOREIGN KEY("+ORDER_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+ORDER_MENUID+") REFERENCES "+ RESTAURANTMENU +" ("+RESTAURANTMENUID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+ORDER_CURRENCYID+") REFERENCES "+ RESTAURANTCURRENCY +" ("+RESTAURANTCURRENCYID+") ON DELETE CASCADE"
			+ ");";
	/** End - Order **/

	/** Start - Order Table Session Map **/
	public static String ORDERSESSIONMAP = "order_session_map";
	/**
	 * Links an order line, by order number and item number, to a batch number.
	 */
	public static String ORDERSESSIONMAPID = "id";
	public static String ORDERSESSIONMAP_ORDERNO = "order_no";
	public static String ORDERSESSIONMAP_BATCHNO = "batch_no";
	public static String ORDERSESSIONMAP_ORDER_ITEM_NO = "order_item_no";

	/**
	 * At most one mapping row can exist per (order_no, order_item_no), so an order line can be
	 * mapped to only one batch number. batch_no is text, matching batch.batchNo.
	 */
	private static String CREATE_ORDERSESSIONMAP = "Create table " + ORDERSESSIONMAP + " ( "
			+ ORDERSESSIONMAPID + " integer primary key autoincrement, "
			+ ORDERSESSIONMAP_ORDERNO + " long, "
			+ ORDERSESSIONMAP_ORDER_ITEM_NO + " long, "
			+ ORDERSESSIONMAP_BATCHNO + " text, "
			+ "unique( "+ORDERSESSIONMAP_ORDERNO+","+ ORDERSESSIONMAP_ORDER_ITEM_NO +")"
			+ ");";
	/** End - Order Table Session Map **/

	/** Start - Feedback Table **/
	public static String FEEDBACK = "feedback";
	/**
	 * Answers are recorded per table number and batch number, and both are stored as text.
	 */
	public static String FEEDBACKID = "id";
	public static String FEEDBACK_TABLENO = "tableNo";
	public static String FEEDBACKQUESTION_ID = "feedbackQuestionId";
	public static String FEEDBACKANSWER = "feedbackValue";
	public static String FEEDBACK_BATCHID = "batchNo";
	public static String FEEDBACK_QUSTION = "feedbackQuestionName";
	public static String FEEDBACK_RESTAURANTID = "restaurantId";
	
	/**
	 * Question ids and answers are stored as text. Only restaurantId is a foreign key, so batch
	 * and table numbers are not checked against any other table.
	 */
	private static String CREATE_FEEDBACK = "Create table " + FEEDBACK + " ( "
			+ FEEDBACKID + " integer primary key autoincrement, "
			+ FEEDBACK_TABLENO + " text, "
			+ FEEDBACKQUESTION_ID + " text, "
			+ FEEDBACKANSWER + " text, "
			+ FEEDBACK_QUSTION + " text, "
			+ FEEDBACK_BATCHID + " text, "
			+ FEEDBACK_RESTAURANTID + " integer, "
			+ " FOREIGN KEY("+FEEDBACK_RESTAURANTID+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ ");";
	/** End - Feedback Table **/

	/** Start - Feedback Rating Table **/
	public static String FEEDBACK_RATING = "feedback_rating";
	/**
	 * Each row holds one menu item's rating for a table and batch, and it is removed with its
	 * restaurant.
	 */
	public static String FEEDBACKID_RATING = "id";
	public static String FEEDBACK_RESTAURANTID_RATING = "restaurantId";
	public static String FEEDBACK_TABLENO_RATING = "tableNo";
	public static String FEEDBACK_BATCHID_RATING = "batchNo";
	public static String FEEDBACK_MENU_ID_RATING = "menuItemId";
	public static String FEEDBACK_MENU_ITEM__RATING = "menuItemName";
	public static String FEEDBACK_RATING_VALUE = "ratingValue";

	/**
	 * menuItemId and ratingValue are text, while menuItemName is declared integer. Under integer
	 * affinity, SQLite still keeps a non-numeric string as text.
	 */
	private static String CREATE_FEEDBACK_RATING = "Create table " + FEEDBACK_RATING + " ( "
			+ FEEDBACKID_RATING + " integer primary key autoincrement, "
			+ FEEDBACK_RESTAURANTID_RATING + " integer, "
			+ FEEDBACK_TABLENO_RATING + " text, "
			+ FEEDBACK_BATCHID_RATING + " text, "
			+ FEEDBACK_MENU_ID_RATING + " text, "
			+ FEEDBACK_RATING_VALUE + " text, "
			+ FEEDBACK_MENU_ITEM__RATING + " integer, "
			+ " FOREIGN KEY("+FEEDBACK_RESTAURANTID_RATING+") REFERENCES "+ RESTAURANT +" ("+RESTAURANTID+") ON DELETE CASCADE"
			+ ");";
	/** End - Feedback Rating Table **/


	/** Start - MenuCategory Map Table **/
	public static String MENUCATEGORYMAP = "menu_category_map";
	/**
	 * This map's key column is named menucategorymapid. The other map tables name theirs id.
	 */
	public static String MENUCATEGORYMAPID = "menucategorymapid";
	public static String MENUCATEGORYMAP_CATEGORYID = "category_id";
	public static String MENUCATEGORYMAP_MENUID = "menu_id";
	
	/**
	 * The unique clause spells menu_id and category_id as literal text instead of using the
	 * constants, so renaming those constants requires editing this text as well. A menu item can
	 * therefore be linked to a given category only once.
	 */
	private static String CREATE_MENUCATEGORYMAP = "Create table " + MENUCATEGORYMAP + " ( "
			+ MENUCATEGORYMAPID + " integer primary key autoincrement, "
			+ MENUCATEGORYMAP_MENUID + " integer, "
			+ MENUCATEGORYMAP_CATEGORYID + " integer, "
			+ "unique(menu_id, category_id)"
			+ " FOREIGN KEY("+MENUCATEGORYMAP_CATEGORYID+") REFERENCES "+ RESTAURANTMENUCATEGORY +" ("+RESTAURANTMENUCATEGORYID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+MENUCATEGORYMAP_MENUID+") REFERENCES "+ RESTAURANTMENU +" ("+RESTAURANTMENUID+") ON DELETE CASCADE"
			+ ");";
	/** End - MenuCategory Map Table **/

	/** Start - MenuMenuSpecials Map Table **/
	public static String MENUMENUSPECIALSMAP = "menu_menuspecials_map";
	/**
	 * Primary key of the menu-to-menu-specials link table.
	 */
	public static String MENUMENUSPECIALSMAPID = "id";
	public static String MENUMENUSPECIALSMAP_MENUSPECIALSID = "menuspecials_id";
	public static String MENUMENUSPECIALSMAP_MENUID = "menu_id";
	
	/**
	 * Each (menu_id, menuspecials_id) pair may occur only once. Deleting either the menu item or
	 * the special removes the link. The column names inside unique() are literal text.
	 */
	private static String CREATE_MENUMENUSPECIALSMAP = "Create table " + MENUMENUSPECIALSMAP + " ( "
			+ MENUMENUSPECIALSMAPID + " integer primary key autoincrement, "
			+ MENUMENUSPECIALSMAP_MENUID + " integer, "
			+ MENUMENUSPECIALSMAP_MENUSPECIALSID + " integer,"
			+ "unique(menu_id, menuspecials_id) "
			+ " FOREIGN KEY("+MENUMENUSPECIALSMAP_MENUSPECIALSID+") REFERENCES "+ RESTAURANTMENUSPECIALS +" ("+RESTAURANTMENUSPECIALSID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+MENUMENUSPECIALSMAP_MENUID+") REFERENCES "+ RESTAURANTMENU +" ("+RESTAURANTMENUID+") ON DELETE CASCADE"
			+ ");";
	/** End - MenuMenuSpecials Map Table **/

	/** Start - MenuRestaurantSpecials Map Table **/
	public static String MENURESTAURANTSPECIALSMAP = "menu_restaurantspecials_map";
	public static String MENURESTAURANTSPECIALSMAPID = "id";
	public static String MENURESTAURANTSPECIALSMAP_RESTAURANTSPECIALSID = "restaurantspecials_id";
	public static String MENURESTAURANTSPECIALSMAP_MENUID = "menu_id";
	
	/**
	 * Same rule as the menu-specials map, applied to restaurant specials. The pair must be unique,
	 * both sides cascade, and the column names in unique() are literal.
	 */
	private static String CREATE_MENURESTAURANTSPECIALSMAP = "Create table " + MENURESTAURANTSPECIALSMAP + " ( "
			+ MENURESTAURANTSPECIALSMAPID + " integer primary key autoincrement, "
			+ MENURESTAURANTSPECIALSMAP_MENUID + " integer, "
			+ MENURESTAURANTSPECIALSMAP_RESTAURANTSPECIALSID + " integer,"
			+ "unique(menu_id, restaurantspecials_id) "
			+ " FOREIGN KEY("+MENURESTAURANTSPECIALSMAP_RESTAURANTSPECIALSID+") REFERENCES "+ RESTAURANTSPECIALS +" ("+RESTAURANTSPECIALSID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+MENURESTAURANTSPECIALSMAP_MENUID+") REFERENCES "+ RESTAURANTMENU +" ("+RESTAURANTMENUID+") ON DELETE CASCADE"
			+ ");";
	/** End - MenuRestaurantSpecials Map Table **/

	/** Start - MenuServedType Map Table **/
	public static String MENUSERVEDTYPEMAP = "menu_servedtype_map";
	public static String MENUSERVEDTYPEMAPID = "id";
	public static String MENUSERVEDTYPEMAP_SERVEDTYPEID = "servedtype_id";
	public static String MENUSERVEDTYPEMAP_MENUID = "menu_id";
	
	/**
	 * A menu item can be linked to each served type only once, and the link is removed when either
	 * side is deleted.
	 */
	private static String CREATE_MENUSERVEDTYPEMAP = "Create table " + MENUSERVEDTYPEMAP + " ( "
			+ MENUSERVEDTYPEMAPID + " integer primary key autoincrement, "
			+ MENUSERVEDTYPEMAP_MENUID + " integer, "
			+ MENUSERVEDTYPEMAP_SERVEDTYPEID + " integer,"
			+ "unique(menu_id, servedtype_id)"
			+ " FOREIGN KEY("+MENUSERVEDTYPEMAP_SERVEDTYPEID+") REFERENCES "+ RESTAURANTSERVEDTYPE +" ("+RESTAURANTSERVEDTYPEID+") ON DELETE CASCADE, "
			+ " FOREIGN KEY("+MENUSERVEDTYPEMAP_MENUID+") REFERENCES "+ RESTAURANTMENU +" ("+RESTAURANTMENUID+") ON DELETE CASCADE"
			+ ");";
	/** End - MenuServedType Map Table **/

	/** Start - Buzz Table **/
	public static String BUZZWAITER = "buzzwaiter";
	/**
	 * Each buzz row has its own key here. Nothing in the schema ties buzzwaiterno or table_no to
	 * another table.
	 */
	public static String BUZZWAITERID = "buzzwaiterid";
	public static String BUZZWAITERNO = "buzzwaiterno";
	public static String BUZZWAITER_TABLENO = "table_no";
	public static String BUZZWAITER_IPADRESS = "ip_address";
	public static String BUZZWAITERMESSAGE = "buzzmessage";
	public static String BUZZWAITERBUZZEDTIME = "buzzedtime";
	public static String BUZZWAITERSTATUS = "status";
	public static String BUZZWAITERRESPONSETIME = "respondedtime";


	/**
	 * Has no foreign keys and no unique constraint, so repeated buzzes from the same table are all
	 * kept. status is declared boolean, which gives it NUMERIC affinity, and the buzzed and
	 * responded times are declared long.
	 */
	private static String CREATE_BUZZWAITER = "Create table " + BUZZWAITER + " ( "
			+ BUZZWAITERID + " integer primary key autoincrement, "
			+ BUZZWAITERNO + " integer, "
			+ BUZZWAITERMESSAGE + " text, "
			+ BUZZWAITERBUZZEDTIME + " long, "
			+ BUZZWAITERSTATUS + " boolean, "
			+ BUZZWAITERRESPONSETIME + " long, "
			+ BUZZWAITER_TABLENO + " integer, "
			+ BUZZWAITER_IPADRESS + " text "
			+ ");";
	/** End - Buzz Table **/

	/** Start - Feedback Questions Table **/
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS = "feedbackquestions";
	/**
	 * The id column has no unique constraint; uniqueness is enforced on defQuestionId instead.
	 */
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ID = "id";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID = "defQuestionId";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_QUESTION = "question";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWERTYPE = "answerType";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWER = "answer";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER = "orderNumber";

	/**
	 * Keyed by rowid, with unique(defQuestionId) allowing one question per defQuestionId value. A
	 * second insert with the same value fails unless the insert names a conflict algorithm such as
	 * replace.
	 */
	private static String CREATE_TABLE_GETRESTAURANTFEEDBACKQUESTIONS = "Create table " + TABLE_GETRESTAURANTFEEDBACKQUESTIONS + " ( " +
			TABLE_ROW + " integer primary key autoincrement ,"
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ID + " integer  , "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID + " integer, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_QUESTION + " text, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWERTYPE + " text, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWER + " text, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER + " integer, "
			+ "unique("+TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID+")"+
			");";
	/** End - Feedback Questions Table **/


	/** Start - Feedback Questions Answer's Options Table **/
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS = "fbansopt";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ID = "id";
	/**
	 * Holds the question that an answer option belongs to.
	 */
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_TABLEID = "fbquesid";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_NAME = "name";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_VALUE = "value";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ORDERNUMBER = "ordernumber";
	public static String TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_SELECTED = "selected";


	/**
	 * Declares no primary key, so rows are keyed only by SQLite's hidden rowid. unique(fbquesid,
	 * ordernumber) allows one option per position per question: question 3 may have options 1 and
	 * 2, but not two options at position 1. selected is stored as text.
	 */
	private static String CREATE_TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS = "Create table " + TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS + " ( " +
			TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ID + " integer , "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_NAME + " text, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_VALUE + " text, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ORDERNUMBER + " integer, "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_TABLEID + " integer  , "
			+ TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_SELECTED + " text,"
			+ "unique("+TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_TABLEID+","
			+TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ORDERNUMBER+")"+
			");";
	/** End - Feedback Questions Answer's Options Table **/


	/** Start - Feedback Table **/
	public static String TABLE_UPLOAD_FEEDBACK = "uploadfeedback";
	public static String TABLE_UPLOAD_FEEDBACKID = "id";
	public static String TABLE_UPLOAD_FEEDBACK_FEEDBACKQUESTIONID = "feedbackQuestionId";
	public static String TABLE_UPLOAD_FEEDBACK_FEEDBACKQUESTIONNAME = "feedbackQuestionName";
	public static String TABLE_UPLOAD_FEEDBACK_FEEDBACKVALUE = "feedbackValue";

	/**
	 * Holds feedback answers by question id and name, with no restaurant, table or batch column
	 * and no foreign key.
	 */
	private static String CREATE_TABLE_TABLE_UPLOAD_FEEDBACK = "Create table " + TABLE_UPLOAD_FEEDBACK + " ( "
			+ TABLE_UPLOAD_FEEDBACKID + " integer primary key autoincrement, "
			+ TABLE_UPLOAD_FEEDBACK_FEEDBACKQUESTIONID + " integer, "
			+ TABLE_UPLOAD_FEEDBACK_FEEDBACKQUESTIONNAME + " text, "
			+ TABLE_UPLOAD_FEEDBACK_FEEDBACKVALUE + " text"
			+ ");";

	/** End - Feedback Table **/

	/** Start - Restaurant History Table **/
	public static String RESTAURANTHISTORY = "restaurant_history";
	public static String RESTAURANTHISTORYID = "id";
	public static String RESTAURANTHISTORYRESTAURANTID = "restaurant_id";
	public static String RESTAURANTHISTORYDETAILS = "restaurant_history";

	/**
	 * restaurant_id is text and has no foreign key. The details column has the same name as its
	 * table, which SQL accepts because table and column names are resolved separately.
	 */
	private static String CREATE_RESTAURANTHISTORY = "Create table " + RESTAURANTHISTORY + " ( "
			+ RESTAURANTHISTORYID + " integer primary key autoincrement, "
			+ RESTAURANTHISTORYRESTAURANTID + " text, "
			+ RESTAURANTHISTORYDETAILS + " text"
			+ ");";
	/** End - Restaurant History Table **/


	/** Start - Restaurant Home Special Table **/
	public static String RESTAURANTHOMESPECIAL = "restaurant_home_special";
	public static String RESTAURANTHOMESPECIALID = "id";
	public static String RESTAURANTHOMESPECIALMENUNAME = "restaurant_home_special_menuname";
	public static String RESTAURANTHOMESPECIALMENUDESCRIPTION = "restaurant_home_special_menudescription";

	/**
	 * Each row holds a menu name and description as text, with no link to menu_details.
	 */
	private static String CREATE_RESTAURANTHOMESPECIAL = "Create table " + RESTAURANTHOMESPECIAL + " ( "
			+ RESTAURANTHOMESPECIALID + " integer primary key autoincrement, "
			+ RESTAURANTHOMESPECIALMENUNAME + " text, "
			+ RESTAURANTHOMESPECIALMENUDESCRIPTION + " text"
			+ ");";
	/** End - Restaurant Home Special Table **/

	/** Start - Share Message Table **/
	public static String SHAREMESSAGETABLE = "share_message_table";
	public static String SHAREMESSAGEID = "id";
	public static String SHAREMESSAGE = "message";
	public static String SHAREMESSAGETABLENUMBER = "table_no";

	/**
	 * table_no is text and is not tied to restaurant_table.
	 */
	private static String CREATE_SHAREMESSAGETABLE = "Create table " + SHAREMESSAGETABLE + " ( "
			+ SHAREMESSAGEID + " integer primary key autoincrement, "
			+ SHAREMESSAGE + " text, "
			+ SHAREMESSAGETABLENUMBER + " text"
			+ ");";
	/** End - Share Message Table **/

	public static final int CATEGORY_TYPE = 0;
	/**
	 * CATEGORY_TYPE just above equals the default 0 of menu_category's type column.
	 */
	public static final int FILTER_TYPE = 1;

	/** Start - Batch History Table **/
	public static final String BATCH_HISTORY_TABLE_NAME = "batch_history_table";
	public static final String BATCH_HISTORY_TABLE_DATE = "date";
	public static final String BATCH_HISTORY_TABLE_ID = "id";
	public static final String BATCH_HISTORY_TABLE_ITEM_NAME = "item_name";
	public static final String BATCH_HISTORY_TABLE_ITEM_QUANTITY = "quantity";
	public static final String BATCH_HISTORY_TABLE_ITEM_PRICE = "price";
	public static final String BATCH_HISTORY_TABLE_RESTAURANT_ID = "restaurant_id";
	public static final String BATCH_HISTORY_TABLE_RESTAURANT_NAME = "restaurant_name";
	public static final String BATCH_HISTORY_TABLE_TOTAL_PRICE = "total_price";

	/**
	 * Declares no primary key and no unique constraint, so identical rows, including repeated id
	 * values, are all stored. Rows are keyed only by the hidden rowid. The keywords are in upper
	 * case here, which SQLite treats the same as lower case.
	 */
	private static final String CREATE_BATCH_HISTORY_TABLE = "CREATE TABLE " + BATCH_HISTORY_TABLE_NAME + " ( "
			+ BATCH_HISTORY_TABLE_ID + " INTEGER, "
			+ BATCH_HISTORY_TABLE_DATE + " TEXT, "
			+ BATCH_HISTORY_TABLE_ITEM_NAME + " TEXT, "
			+ BATCH_HISTORY_TABLE_ITEM_QUANTITY + " INTEGER, "
			+ BATCH_HISTORY_TABLE_ITEM_PRICE + " REAL, "
			+ BATCH_HISTORY_TABLE_TOTAL_PRICE + " REAL, "
			+ BATCH_HISTORY_TABLE_RESTAURANT_ID +" INTEGER, "
			+ BATCH_HISTORY_TABLE_RESTAURANT_NAME+" TEXT"
			+ " );";
	/** End - Batch History Table **/

	public DBHelper(Context context) {
		// The name and version go to DBHelperManager through static setters. They must be set
		// before getDBInstance below, which receives only the context and the callback.
		DBHelperManager.setDBName(DB_NAME);
		DBHelperManager.setDBVersion(DB_VERSION);
		// The callback only registers statements. This constructor never calls TableCreator
		// itself, and it keeps whatever database getDBInstance returns in mSQLiteDatabase.
		mSQLiteDatabase = DBHelperManager.getDBInstance(context, new DBHelperManager.TableCreatorInterface() {
			@Override
			public void TableCreator() {
				// The restaurant table is registered first because most of the tables registered
				// after it name it in a foreign key.
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANT);
				DBHelperManager.addTableCreateStatement(CREATE_MANAGER);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTMENUCATEGORY);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTMENUSPECIALS);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTSPECIALS);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTCURRENCY);
				// menu_details comes after restaurant_currency, which its currency_id references.
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTMENU);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTTAXTYPE);
				// restaurant_tax comes after restaurant_tax_type, its tax_type_id parent.
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTTAX);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTSERVEDTYPE);
				// restaurant_timings comes after restaurant_served_type, registered just above,
				// because it references that table.
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTTIMINGS);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTTABLE);
				DBHelperManager.addTableCreateStatement(CREATE_BATCH);
				// orders comes after restaurant, menu_details and restaurant_currency, the three
				// tables its foreign keys name.
				DBHelperManager.addTableCreateStatement(CREATE_ORDER);
				DBHelperManager.addTableCreateStatement(CREATE_ORDERSESSIONMAP);
				DBHelperManager.addTableCreateStatement(CREATE_FEEDBACK);
				DBHelperManager.addTableCreateStatement(CREATE_TABLE_TABLE_UPLOAD_FEEDBACK);
				// Each map table is registered after both of the tables it references.
				DBHelperManager.addTableCreateStatement(CREATE_MENUCATEGORYMAP);
				DBHelperManager.addTableCreateStatement(CREATE_MENUSERVEDTYPEMAP);
				DBHelperManager.addTableCreateStatement(CREATE_MENUMENUSPECIALSMAP);
				DBHelperManager.addTableCreateStatement(CREATE_MENURESTAURANTSPECIALSMAP);
				DBHelperManager.addTableCreateStatement(CREATE_BUZZWAITER);
				DBHelperManager.addTableCreateStatement(CREATE_TABLE_GETRESTAURANTFEEDBACKQUESTIONS);
				DBHelperManager.addTableCreateStatement(CREATE_TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS);
				DBHelperManager.addTableCreateStatement(CREATE_FEEDBACK_RATING);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTHISTORY);
				DBHelperManager.addTableCreateStatement(CREATE_RESTAURANTHOMESPECIAL);
				DBHelperManager.addTableCreateStatement(CREATE_SHAREMESSAGETABLE);
				// The batch history table is registered last, and nothing references it.
				DBHelperManager.addTableCreateStatement(CREATE_BATCH_HISTORY_TABLE);
			}
		});
	}
}
