package com.norvonix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norvonix.spicetabbyod.SpiceTab;

import java.util.ArrayList;

/**
 * This is the helper class of the database.
 */
public class DBHelperManager extends SQLiteOpenHelper
{
	/**This is the instance of database.*/
	private static SQLiteDatabase db=null;
	/**
	 * This is the instance of the DBHelperManager class.
	 */
	private static DBHelperManager dbhelper=null;
	/**
	 * This is the name of the database.
	 */
	private static String DB_NAME="";
	/**
	 * This is the version of the database.
	 */
	private static int DB_VERSION=1 ;

	/**
	 * This is the context of the application. 
	 */
	private static Context contexts;

	//This array list stores the create statement of tables.
	private static ArrayList<String> TableCreateStatements=new ArrayList<String>();

	/**This is the Interface which is to set the interface method which is to be implemented before the database gets called.*/
	private static TableCreatorInterface tableCreatorInterface=null;

	private static ArrayList<String> TableNames=new ArrayList<String>();
	public interface TableCreatorInterface
	{
		public void TableCreator();
	}
	
	/**
	 * This method is to create the sqlite database
	 * if it is not already created and return this database instance.
	 * @param context
	 * @return This method is to return the database object.
	 */
     public static SQLiteDatabase retrieveDBInstance(Context context)
	{
			// The helper is built once; DB_NAME and DB_VERSION must be set before the first call,
			// as later changes never reach the constructor.
			if(dbhelper==null)
			{
				dbhelper=new DBHelperManager(context);
			}
			DBInstanceCreator();
			return db;
	}

	public static SQLiteDatabase getDBInstance(Context context,TableCreatorInterface tci)
	{
		// The table-creator callback runs only while no create statements are registered, so
		// statements should be added there before the database is first opened.
		init(tci);
		if(dbhelper==null)
		{
			dbhelper=new DBHelperManager(context);
		}
		DBInstanceCreator();
		return db;
	}
	/**
	 * This is the Constructor of the DBHelperManager Class.
	 * @param context
	 */
	private DBHelperManager(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
		contexts=context;

	}

	private static void init(TableCreatorInterface tci)
	{
		tableCreatorInterface=tci;
		// A size of zero means nothing was registered yet; once statements exist, a new callback
		// is stored but not invoked.
		if(TableCreateStatements.size()<=0) invokeCallbackForTableCreation();
	}

	private static void invokeCallbackForTableCreation()
	{
		if(tableCreatorInterface!=null) tableCreatorInterface.TableCreator();
	}

	/**This method is to specify the name of the database.
	 * this method will not take any effect for the second time the instance is called.
	 * @param DBName
	 */
	public static void setDBName(String DBName)
	{
		// Only the first non-empty name is kept; later calls do nothing.
		if(DB_NAME.equals("")) DB_NAME=DBName;
	}
	
	/**This method is to specify the version of the database.
	 * this method will not take any effect if the db version is already set.
	 * @param DBVersion
	 */
	public static void setDBVersion(int DBVersion)
	{
		// Takes effect until the helper is built, as the version only reaches its constructor.
		if(dbhelper==null) DB_VERSION=DBVersion;
	}
	
	/**This method is to add the table creation statements to the arrayList.
	 * @param statement
	 */
	public static void addTableCreateStatement(String statement)
	{
		TableCreateStatements.add(statement);
	}
	
	/**This method is to remove the Table Creation statement corresponding to the table.
	 * @param statement
	 */
	public static void removeTableCreateStatement(String statement)
	{
		TableCreateStatements.remove(statement);
		
	}
	/**This method is to get the authority to communicate with the database.so that if the database is closed,
	 * it will automatically get opened. 
	 * @return
	 */
	public static SQLiteDatabase checkAndRegainSQLiteDatabaseStatus()
	{
		// retrieveDBInstance opens the database on first use and reopens a closed handle.
		db=retrieveDBInstance(contexts);
		return db;
	}
	
	/**From this function the user can get the data by only passing the raw select query
	 * @param query
	 * @return
	 */
	public static Cursor SelectQuery(String query)throws Exception
	{
		Cursor selectcursor=null;
		// Reopens through DBConnector so a closed handle is revived before querying; the caller
		// owns and must close the returned cursor.
		DBConnector.openDB(contexts);
		if(db!=null)
		{
			selectcursor=db.rawQuery(query, null);
		}
		if(selectcursor==null)
		{
			throw new WrongQueryException("Query has some error in it..");
		}
		return selectcursor;
	}
		
	public static Cursor Select(String query) throws Exception
	{
		Cursor selectcursor=null;
		DBConnector.openDB(contexts);
		if(db!=null)
		{
				selectcursor=db.rawQuery(query, null);
		}
		if(selectcursor==null)
		{
			throw new WrongQueryException("Query has some error in it..");
		}
		return selectcursor;
	}
	
	/**user this method to insert the details in table.

	 * @param tablename
	 * @param cv
	 * @return
	 * @throws Exception
	 */
	public static Long InsertQuery(String tablename,ContentValues  cv) throws Exception
	{

		// Stays 0 when db is null, so neither the update branch nor the exception path runs and 0
		// is returned.
		long insertstatus=0L;
		DBConnector.openDB(contexts);
		try
		{
			if(db!=null)
			{
				insertstatus=db.insertOrThrow(tablename, null,cv);
			}
			// insertOrThrow throws on a conflict, so the row is updated by its key columns in the
			// catch below.
			if(insertstatus==-1)
			{
				insertstatus=db.update(tablename, cv,null, null);
				Log.i("info", "Updating----->"+tablename+"----------->"+insertstatus);
				if(insertstatus<0)
				{
					throw new WrongQueryException("Cannot insert or update .. d14..");
				}
			}
		}
		catch(Exception e)
		{
			// Reached when an insert or update throws; the row is then updated by its key columns,
			// chosen per table name below.
			e.printStackTrace();
			// the row already exists, so update it by its key columns
			switch (tablename) {
			case "restaurant":
					insertstatus = db.update(tablename, cv, "id = " + Integer.parseInt(cv.getAsString("id")),
							null);
				break;
			case "manager":
				insertstatus = db.update(tablename, cv, "id = "
						+ Integer.parseInt(cv.getAsString("id")), null);
				break;
			case "menu_category":
				insertstatus = db.update(tablename, cv, "id = "
						+ Integer.parseInt(cv.getAsString("id")), null);
				break;
			case "feedbackquestions":
				insertstatus = db.update(tablename, cv,
						"defQuestionId = "
								+ Integer.parseInt(cv
										.getAsString("defQuestionId")), null);
				
				break;
			case "fbansopt":				
				insertstatus = db
						.update(tablename,
								cv,
								"fbquesid = "
										+ Integer.parseInt(cv
												.getAsString("fbquesid"))
										+ " and ordernumber = "
										+ Integer.parseInt(cv
												.getAsString("ordernumber")),
								null);
				break;

			case "menu_category_map":
				insertstatus = db
						.update(tablename,
								cv,
								"menu_id = "
										+ Integer.parseInt(cv
												.getAsString("menu_id"))
										+ " and category_id = "
										+ Integer.parseInt(cv
												.getAsString("category_id")),
								null);
				break;
			case "menu_specials":
				insertstatus = db.update(tablename, cv, "id = "
						+ Integer.parseInt(cv.getAsString("id")), null);
				break;
			case "menu_menuspecials_map":
				insertstatus = db
						.update(tablename,
								cv,
								"menu_id = "
										+ Integer.parseInt(cv
												.getAsString("menu_id"))
										+ " and menuspecials_id = "
										+ Integer.parseInt(cv
												.getAsString("menuspecials_id")),
								null);
				break;
			case "menu_restaurantspecials_map":
				insertstatus = db
						.update(tablename,
								cv,
								"menu_id = "
										+ Integer.parseInt(cv
												.getAsString("menu_id"))
										+ " and restaurantspecials_id = "
										+ Integer.parseInt(cv
												.getAsString("restaurantspecials_id")),
								null);
				break;
			case "menu_servedtype_map":
				insertstatus = db.update(tablename, cv, "menu_id = "
						+ Integer.parseInt(cv.getAsString("menu_id"))
						+ " and servedtype_id = "
						+ Integer.parseInt(cv.getAsString("servedtype_id")),
						null);
				break;
			case "restaurant_currency":
				insertstatus = db.update(
						tablename,
						cv,
						"id = " + Integer.parseInt(cv.getAsString("id")),
						null);
				break;

					case "restaurant_table":

						insertstatus = db.update(tablename, cv,
								"ip_address = ? "
                                        +" and restaurantId = "
										+ Integer.parseInt(cv.getAsString("restaurantId")),
								new String[]{String.valueOf(cv.getAsString("ip_address"))});
						break;
                case "restaurant_served_type":
                    insertstatus = db.update(tablename, cv,
					"id = " + Integer.parseInt(cv.getAsString("id")), null);
		            break;
				case "batch":
					insertstatus = db.update(
							tablename,
							cv,"batchNo = ? and orderNo = ?",
							new String[]{String.valueOf(cv.getAsString("batchNo")), String.valueOf(cv.getAsString("orderNo"))});
					break;
			case "orders":
				insertstatus = db.update(tablename, cv, "orderno = " + Long.parseLong(cv.getAsString("orderno"))
						+ " and orderItemNo = " + Long.parseLong(cv.getAsString("orderItemNo")), null);
				break;
			case "order_session_map":
				insertstatus = db.update(tablename, cv, "order_no = ?"+
						" and order_item_no = ?",
						new String[]{String.valueOf(cv.getAsString("order_no")), String.valueOf(cv.getAsString("order_item_no"))});
				break;
			case "restaurant_tax_type":
				insertstatus = db
	                    .update(tablename,cv, "id = "
                                                         + Integer.parseInt(cv.getAsString("id")), null);
				
                break;
			case "restaurant_tax":
				insertstatus = db
	                    .update(tablename,
								cv, "id"
                                                         + " = "
                                                         + Integer.parseInt(cv
										.getAsString("id")), null);
				break;
			case "restaurant_timings":
				insertstatus = db
	                    .update(tablename,
								cv, "id"
                                                         + " = "
                                                         + Integer.parseInt(cv
										.getAsString("id")), null);
				break;
			case "restaurant_specials":
				insertstatus = db
	                    .update(tablename,
								cv, "id"
                                                         + " = "
										+ Integer.parseInt(cv
										.getAsString("id")), null);
				break;
					case "menu_details":
						insertstatus = db
								.update(tablename,
										cv, "id"
										+ " = "
										+ Integer.parseInt(cv
										.getAsString("id")), null);
						break;
					}
			// A count above 0 means rows were changed; 0 or -1 is logged as not updated.
			if(insertstatus>0)
			{
				Log.i("info", "Updating----->"+tablename+"----------->"+insertstatus);
			}
			else
			{
				Log.i("info", "Not Updated----->"+tablename+"----------->"+insertstatus);
			}
		}
		return insertstatus;
	}
	
	/**From this method the user can delete the records from the table by passing the particular table name and where this method is called the particular record gets deleted for which the condition is satisfied.
	 * @param tablename
	 * @param wherequery
	 * @return
	 * @throws Exception
	 */
	public static Integer DeleteQuery(String tablename,String wherequery) throws Exception
	{
		Integer deletestatus=null;
		DBConnector.openDB(contexts);
		if(db!=null)
		{
			deletestatus=db.delete(tablename,wherequery,null);
		}
		// delete returns a primitive count, so this is null only when db was null.
		if(deletestatus==null)
		{
			throw new WrongQueryException("Query has some error in it..");
		}
		return deletestatus;
	}
	
	/**From this method the user can Update the records in the table by passing the particular table name , where this method is called the particular record gets updated and  ContentValues are the records that are to be updated
	 * @param tablename
	 * @param wherequery
	 * @param cv
	 * @return
	 * @throws Exception
	 */
	public static Integer UpdateQuery(String tablename,String wherequery,ContentValues cv) throws Exception
	{
		Integer updatestatus=null;
		DBConnector.openDB(contexts);
		if(db!=null)
		{
			updatestatus=db.update(tablename, cv, wherequery, null);
		}
		if(updatestatus==null)
		{
			throw new WrongQueryException("Query has some error in it..");
		}
		return updatestatus;
	}
	
	/**This method is to get the DBHelperManager instance.
	 * @return
	 */
	public static DBHelperManager getDBHelperMInstance()
	{
		return dbhelper;
	}
	
	private static String passwd="";
	/**This method is to create the new instance of the SQLiteDatabase.
	 */
	private static void DBInstanceCreator()
	{
		passwd="PASSWORD_PLACEHOLDER";
		try
		{
			// Opens only when there is no handle or it has been closed, so repeated calls share
			// one connection.
			if(db==null||db.isOpen()==false)
			{
				db=dbhelper.getWritableDatabase();
			}
		}
		catch(Exception e)
		{
			SpiceTab.mLog.error("Error :",e);
			e.printStackTrace();
			// A second attempt after failure; if it also fails the exception reaches the caller.
			db=dbhelper.getWritableDatabase();
		}
	}

	/**
	 * this function will return boolean value if the result of the total query is fetched or not
	 * Requires the query of the select type
	 * @param query
	 * @return
	 */
	public static boolean doesRecordExist(String query) throws Exception {
		Cursor doesRecordExistCursor = SelectQuery(query);
		boolean exists = doesRecordExistCursor.getCount() != 0;
		doesRecordExistCursor.close();
		return exists;
	}


	/**
	 * Create the database .
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
			// Each statement runs on its own, so one failing statement is logged and the rest are
			// still created.
			int noTablesCreated=0;
			for(int i=0;i<TableCreateStatements.size();i++)
			{
				try
				{
					db.execSQL(TableCreateStatements.get(i));
					noTablesCreated++;
				}
				catch(Exception e)
				{
					SpiceTab.mLog.error("Error :",e);
					e.printStackTrace();
					Log.v("DBCREATE",e.toString());
				}
			}
		// Fills TableNames for later drops; it is appended to, so names collect again on each
		// call.
		getTableNames();

	}

	private void getTableNames()
	{
		for(int i=0;i<TableCreateStatements.size();i++)
		{
			// The name is the text between "table " and the first "("; for "create table orders
			// (id ...)" the start index is 7, the name begins at 13 and ends at the "(" at 20,
			// giving "orders " with its trailing space. A statement with no "(" gives -1 and
			// substring throws.
			int starting=TableCreateStatements.get(i).toLowerCase().indexOf("table");
			int ending=TableCreateStatements.get(i).indexOf("(");
			TableNames.add(TableCreateStatements.get(i).substring(starting+6,ending));
		}
	}
	/**This method is to change the structure of the database.
	 * i.e if the table has to be changed then it should be done from here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Any version change drops every known table and recreates it, so all stored rows are
		// lost.
		getTableNames();
		try
		{
			for(int i=0;i<TableNames.size();i++)
			db.execSQL("drop table if exists "+TableNames.get(i));
			onCreate(db);
		}
		catch(Exception e)
		{
			SpiceTab.mLog.error("Error :",e);
			e.printStackTrace();
		}
	}
	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onDowngrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		getTableNames();
		try
		{
			for(int i=0;i<TableNames.size();i++)
			db.execSQL("drop table if exists "+TableNames.get(i));
			onCreate(db);
		}
		catch(Exception e)
		{
			SpiceTab.mLog.error("Error :",e);
			e.printStackTrace();
		}
	}

	//to update the record
	public static boolean upDateRecord(ContentValues contentValues,String Table,String id){
		int i;
		// The ORDER table is keyed by menu_id; all others by id. Uses db directly, so it fails if
		// no handle was ever opened.
		if(Table.equals(DBHelper.ORDER)){
			 i = db.update(Table,contentValues,"menu_id =?", new String[]{id});
		}
		else {
		 i = db.update(Table,contentValues,"id =?", new String[]{id});}
		return i >0;

	}

	public static Cursor checkMaster(String name){
		Cursor c = db.rawQuery("select * from restaurant_table where displayName = ?",new String[]{String.valueOf(name)} );


		// Empty results come back as null, so callers must check for null rather than count.
		if (c == null || c.getCount()<=0) {
			c = null;
		}

		return  c;


	}
	public static void DeleteAllRecords(String Table)
	{
		db.delete(Table, null,null);
	}
	/**From this method the user can Update the records in the table by passing the particular table name , where this method is called the particular record gets updated and  ContentValues are the records that are to be updated
	 * @param tablename
	 * @param wherequery
	 * @param cv
	 * @return
	 * @throws Exception
	 */
	public static Integer UpdateFeedback(String tablename, String wherequery,ContentValues cv) throws Exception
	{
		Integer updatestatus=null;
		DBConnector.openDB(contexts);
		if(db!=null)
		{
			updatestatus=db.update(tablename, cv, wherequery, null);
		}
		if(updatestatus==null)
		{
			throw new WrongQueryException("Query has some error in it..");
		}
		return updatestatus;
	}
	//to check if the table has any restuarant id
	public static Cursor checkTable(String Tablename){
		Cursor c = db.rawQuery("select * from restaurant_table",null);
		if (c == null || c.getCount()<=0) {
			c = null;
		}
		return c;
	}
	//to get the time of the restaurant
	public static Cursor getTiming(){
		Cursor c = db.rawQuery("Select * from "+DBHelper.RESTAURANTTIMINGS,null);
		if (c == null || c.getCount()<=0) {
			c = null;
		}
		return c;
	}


	//timing of Dinner and lunch
	public static Cursor getCodeForLunch_Dinner(String name){
		Cursor c = db.rawQuery("Select * from "+DBHelper.RESTAURANTSERVEDTYPE+" where name = ?",new String[]{String.valueOf(name)});
		if (c == null || c.getCount()<=0) {
			c = null;
		}
		return  c;
	}
	public static Cursor getMasterIp(String Table){
		// Table is joined into the SQL as given; only rows named MASTER are matched.
		Cursor c = db.rawQuery("Select * from "+Table+" "+ " where displayName = 'MASTER'",null);
		if(c == null || c.getCount() <= 0)
		{
			c = null;
		}
		return c;
	}

	public static void UpdatemasterID(ContentValues value )
	{
		db.update(DBHelper.RESTAURANTTABLE,value, " displayName = ? ", new String[]{"MASTER"});
	}

	public static boolean MasterExists()
	{
		Cursor c = db.rawQuery("Select * from restaurant_table where displayName = 'MASTER'",null);
		boolean exists = c != null && c.getCount()>0;
		if(c != null) c.close();
		return exists;
	}
}
