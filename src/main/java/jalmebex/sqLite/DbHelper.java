package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the songs database. The columns are made in the order that SongHelper reads by position:
 * id, name, category, favourite, showName.
 */
public class DbHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "songs.db";
    static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs ("
                + "id INTEGER PRIMARY KEY, "
                + "name TEXT, "
                + "category TEXT, "
                + "favourite TEXT, "
                + "showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
