/*
 * Opens one of two SQLite files chosen by kind and lays out its schema. Kind 2 opens
 * DM_DATABASE_NAME and gets one table per DM_TABLES row; any other kind opens DATABASE_NAME and
 * gets five tables built from contract column lists. SQLiteOpenHelper calls onCreate when a file
 * is first made, and onUpgrade drops every table of that kind before rebuilding, so stored rows
 * are lost. Each table starts with an autoincrement integer key, followed by its columns in array
 * order.
 */
package app.attic.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's databases, by kind: 0 the settings search index behind SearchContentProvider (one
 * table per contract class, each with an _id key and the contract's columns); 2 the update
 * client's database (its agent state rows, one table per row kind, read and written by rowid).
 */
public class SearchDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "search_index.db";
    /**
     * onUpgrade drops only these names, so they must match the tables onCreate makes; a table
     * missing here would survive and make its CREATE TABLE fail.
     */
    public static final String[] TABLES = {"prefs_index", "saved_queries", "tag_table", "word_table", "tag_entry_table"};
    public static final String DM_DATABASE_NAME = "torritix_dm.db";

    /** Held by whoever opens the update client's database across several steps. */
    public static final Object lock = new Object();

    /** The update client's tables and their columns. */
    private static final String[][] DM_TABLES = {
            {"accessory", "deviceid", "model", "cc", "fwv", "hwv", "uniq", "serial", "status", "mcc", "pushtype", "operator", "name"},
            {"register", "terms", "register", "push", "consumer"},
            {"LastUpdate", "Date", "Version", "Description", "ResultCode", "DeltaSize"},
            {"profile", "protocol", "serverport", "serverurl", "serverip", "path", "protocol_org", "serverport_org",
                    "serverurl_org", "serverip_org", "path_org", "changedprotocol", "obextype", "authtype",
                    "serverauthtype", "appid", "authlevel", "serverauthlevel", "prefconref", "username", "password",
                    "serverid", "serverpwd", "clientnonce", "servernonce", "servernonceformat", "clientnonceformat",
                    "profilename", "networkconnname", "networkconnindex", "magicnumber"},
            {"profilelist", "networkconnname", "proxyindex", "profileindex", "profilename1", "profilename2",
                    "sessionid", "notievent", "notiopmode", "notijobid", "destorynotitime", "notiresyncmode",
                    "ddfparsernodeindex", "skipdevdiscovery", "magicnumber", "sessionsavestate", "notiuievent",
                    "notiretrycount", "status", "appid", "uictype", "result", "number", "text", "len", "size",
                    "wifionly", "autoupdate", "pushmessage", "savedeltafileindex", "devicereqister"},
            {"fumo", "protocol", "obextype", "authtype", "serverport", "serverurl", "serverip",
                    "objectdownloadprotocol", "objectdownloadurl", "objectdownloadip", "objectdownloadport",
                    "statusnotifyprotocol", "statusnotifyurl", "statusnotifyip", "statusnotifyport", "reporturi",
                    "objectsize", "ffswritesize", "status", "statusnodename", "resultcode", "updatemechanism",
                    "downloadmode", "correlator", "contenttype", "accepttype", "updatewait", "initiatedtype",
                    "description", "optionalupdate", "optionalcancel", "downloadResultcode", "wifionlydownload",
                    "checkRooting", "currentdownloadmode", "bigDeltaDownload", "copyretrycount", "networkconntype",
                    "lowbatteryretrycount", "objecthash", "updatefwver", "uimode", "dlexpdt"},
            {"postpone", "currenttime", "endtime", "afterdownloadbatterystatus", "postponetime", "postponecount",
                    "postponemaxcount", "postponedownload", "currentversion", "autoinstall", "force", "wifipostponecount"},
            {"polling", "originalurl", "url", "versionfilename", "period", "periodunit", "time", "range",
                    "cycleofdeviceheartbeat", "serviceurl", "nextpollingtime", "nextreporttime"},
            {"siminfo", "imsi", "imsi2"},
            {"network"},
            {"resyncmode", "nonceresyncmode"},
            {"DmAgnetInfo", "AgentType"},
            {"accxlistnode", "account", "appaddr", "appaddrport", "serverappauth", "clientappauth", "toconref"},
            {"NOTIFICATION", "appId", "serverId", "sessinoId", "jobId", "uiMode", "opmode"}};

    /** 0 for the app's own index, the only kind the provider opens. */
    public final int kind;

    public SearchDatabaseHelper(Context context, int kind) {
        // The version is fixed at 1; SQLiteOpenHelper calls onUpgrade only when this number is
        // raised above the one stored in an existing file.
        super(context, kind == 2 ? DM_DATABASE_NAME : DATABASE_NAME, null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the value 2 is tested, so kinds 0, 1 and any others all get the index schema.
        if (kind == 2) {
            for (String[] table : DM_TABLES) {
                // Row index 0 is the table name and the rest are columns, so {"network"} yields a
                // table with only the rowid key.
                StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table[0]).append(" (rowid INTEGER PRIMARY KEY AUTOINCREMENT");
                for (int i = 1; i < table.length; i++) {
                    // Each column is quoted and has no declared type, so
                    // {"siminfo","imsi","imsi2"} becomes CREATE TABLE siminfo (rowid INTEGER
                    // PRIMARY KEY AUTOINCREMENT, "imsi", "imsi2").
                    sql.append(", \"").append(table[i]).append('"');
                }
                db.execSQL(sql.append(")").toString());
            }
            // Returning here keeps the index tables out of the update client's file.
            return;
        }
        // These five names must stay in step with TABLES so an upgrade drops exactly what is
        // created.
        createTable(db, "prefs_index", PrefsIndex.COLUMNS);
        createTable(db, "saved_queries", SavedQueries.COLUMNS);
        createTable(db, "tag_table", Tag.COLUMNS);
        createTable(db, "word_table", Word.COLUMNS);
        createTable(db, "tag_entry_table", TagEntry.COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (kind == 2) {
            for (String[] table : DM_TABLES) {
                db.execSQL("DROP TABLE IF EXISTS " + table[0]);
            }
            // kind is unchanged, so onCreate takes the same kind 2 branch and rebuilds the tables
            // it just dropped.
            onCreate(db);
            return;
        }
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Column names are appended unquoted, so each must be a valid SQL identifier.
     */
    private static void createTable(SQLiteDatabase db, String table, String[] columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : columns) {
            // Only a column named exactly "timestamp" is typed INTEGER, so {"title","timestamp"}
            // gives title TEXT, timestamp INTEGER.
            sql.append(", ").append(column).append(column.equals("timestamp") ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }
}
