/*
 * Stores and reads song records in an SQLite table named songs through a DbHelper, with the
 * columns id, name, category, favourite and showName all handled as strings. insertSongs seeds the
 * table by calling insertData once per record. The query methods filter by category, favourite
 * flag, name or showName and turn rows into strings, Item trees or Songs objects, while
 * addFavourites and removeFavourites switch the favourite flag between "1" and "0". Each method
 * that opens a database handle from the shared DbHelper closes it before returning, except
 * deleteAllSongs. Rows are read by column position, so the projection order is shared by all the
 * cursor helpers.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

public class SongHelper {
    Context context;
    DbHelper mDbHelper;
    /**
     * Column order is relied on elsewhere: index 1 is name, 3 is favourite and 4 is showName.
     * cursorToName, cursorToshowName, getFavByName, getNameByShowName and getItemByCat read those
     * positions, so reordering or inserting a column here shifts what they return.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName"
    };

    /**
     * One DbHelper is created per SongHelper and reused by every method, but each method still
     * asks it for its own database handle.
     */
    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Seeds the table with a fixed catalogue, grouped by the second constructor argument "1" to
     * "4", with every record passing "0" as its third argument. Nothing checks whether rows
     * already exist, so a second call inserts every record again. Because each insertData call
     * opens and closes the database, seeding costs one open and one close per row.
     */
    public void insertSongs() {
        insertData(new Songs("opening", "1", "0", "Maher zain 2019"));
        insertData(new Songs("xylophone", "1", "0", "Hamaki Koly Youm"));
        insertData(new Songs("applering", "1", "0", "Arab Ringtone"));
        insertData(new Songs("perfect", "1", "0", "Nokia Arab"));
        insertData(new Songs("portland", "1", "0", "Msj Msj"));
        insertData(new Songs("noflavor", "1", "0", "naghma hazina"));
        insertData(new Songs("mrex", "1", "0", "Top Ringtone"));
        insertData(new Songs("opening2", "1", "0", "Cool Ringtone"));
        insertData(new Songs("ormix", "1", "0", "Douce"));
        insertData(new Songs("im", "1", "0", "Samsung S10"));
        insertData(new Songs("il", "1", "0", "turkish_nay"));
        insertData(new Songs("opening1", "1", "0", "Alarm"));
        insertData(new Songs("openingmix", "1", "0", "Arab Drama"));
        insertData(new Songs("atone", "1", "0", "Best Ringtone"));
        insertData(new Songs("despacito", "1", "0", "Samsung Whistle"));
        insertData(new Songs("gooff", "1", "0", "Arab Happy"));
        insertData(new Songs("xo", "1", "0", "Rai Smati"));
        insertData(new Songs("humble", "1", "0", "Arab Ring"));
        insertData(new Songs("iletme", "1", "0", "Sami Yusuf Happiness"));

        insertData(new Songs("djdespacito", "2", "0", "Freaky Friday"));
        insertData(new Songs("shape", "2", "0", "S10-Over-the-Horizon"));
        insertData(new Songs("wouldjump", "2", "0", "Daddy Yankee Con Calma"));
        insertData(new Songs("getflow", "2", "0", "Arms Around you"));
        insertData(new Songs("fast", "2", "0", "iPhone remix"));
        insertData(new Songs("oldphone", "2", "0", "Remix son"));
        insertData(new Songs("amazed", "2", "0", "costa vlastara"));
        insertData(new Songs("banana", "2", "0", "Moon-Discovery"));
        insertData(new Songs("let", "2", "0", "Luis Fonsi - Sola"));
        insertData(new Songs("xy", "2", "0", "taki taki"));
        insertData(new Songs("tommorrow", "2", "0", "Survival"));
        insertData(new Songs("behappy", "2", "0", "Cradles"));
        insertData(new Songs("bestmusical", "2", "0", "Rockstar-Marimba"));
        insertData(new Songs("jaiho", "2", "0", "XXXTentacion sauce"));
        insertData(new Songs("bytheseaside", "2", "0", "Latest iPhone"));
        insertData(new Songs("circuit", "2", "0", "Xylophone Heavy Metal"));
        insertData(new Songs("darthvader", "2", "0", "scary phone call"));
        insertData(new Songs("galaxy", "2", "0", "Girls Like You"));
        insertData(new Songs("jumppingdance", "2", "0", "Rubel"));
        insertData(new Songs("mili", "2", "0", "Evrething Is Over"));
        insertData(new Songs("nokia", "2", "0", "progress"));
        insertData(new Songs("oldsimple", "2", "0", "best alarm"));
        insertData(new Songs("police", "2", "0", "BTS FAKE LOVE Marimba"));
        insertData(new Songs("zigzag", "2", "0", "Dj Kantik Kul"));
        insertData(new Songs("twinkle", "2", "0", "lay lay lay"));

        insertData(new Songs("drump", "3", "0", "Tsunami"));
        insertData(new Songs("uplift", "3", "0", "Old phone Sound Mix"));
        insertData(new Songs("playtime", "3", "0", "Imagine Dragons - Natural"));
        insertData(new Songs("morning", "3", "0", "Cool Marimba"));
        insertData(new Songs("tschaikowsky", "3", "0", "Xiaomi Mi 9"));
        insertData(new Songs("silk", "3", "0", "Iphone Xs Max"));
        insertData(new Songs("sencha", "3", "0", "Titanic Flute"));
        insertData(new Songs("redbone", "3", "0", "Real Police"));
        insertData(new Songs("ascending", "3", "0", "Guitare Rock"));
        insertData(new Songs("silentmusic", "3", "0", "Mozart"));
        insertData(new Songs("summer", "3", "0", "Christmas People"));
        insertData(new Songs("oweme", "3", "0", "Decpacito Violin"));
        insertData(new Songs("brazil", "3", "0", "in my feelings"));
        insertData(new Songs("ambiental", "3", "0", "Alarm Crazy"));
        insertData(new Songs("crystals", "3", "0", "Messageeee"));
        insertData(new Songs("coldpyano", "3", "0", "KGF Dheera Dheera BGM"));
        insertData(new Songs("ingto", "3", "0", "life Is good"));
        insertData(new Songs("elegent", "3", "0", "dilbar dilbar"));
        insertData(new Songs("strum", "3", "0", "Last moments in the world"));
        insertData(new Songs("cool", "3", "0", "Rock Rouleau"));
        insertData(new Songs("kishna", "3", "0", "Car lock"));
        insertData(new Songs("stone", "3", "0", "dj snake magenta riddim"));
        insertData(new Songs("sflute", "3", "0", "Bird Vs Ringtones"));
        insertData(new Songs("li", "3", "0", "bella ciao"));
        insertData(new Songs("ringtone", "3", "0", "annoying"));
        insertData(new Songs("opazic", "3", "0", "Ringtone Calm"));
        insertData(new Songs("belltower", "3", "0", "Hala madrid"));
        insertData(new Songs("blues", "3", "0", "Fcb Ringtones"));
        insertData(new Songs("bulletin", "3", "0", "Flute Best Bans"));
        insertData(new Songs("coldlife", "3", "0", "Panda"));
        insertData(new Songs("constellation", "3", "0", "hes a pirate"));
        insertData(new Songs("cosmic", "3", "0", "Orange Xiaomo"));
        insertData(new Songs("digitaltone", "3", "0", "Champion League"));
        insertData(new Songs("fabtingtong", "3", "0", "Msj"));
        insertData(new Songs("frozen", "3", "0", "different-world-marimba"));
        insertData(new Songs("galliard", "3", "0", "Baby remix"));
        insertData(new Songs("harp", "3", "0", "iphone crystal"));
        insertData(new Songs("illusion", "3", "0", "spanish_guitar"));
        insertData(new Songs("infinity", "3", "0", "nice ringtone"));
        insertData(new Songs("loclz", "3", "0", "samsung note 9"));
        insertData(new Songs("mixup", "3", "0", "Hoohah"));
        insertData(new Songs("nice", "3", "0", "cristal Ringtone"));
        insertData(new Songs("nightowl", "3", "0", "Jurassic World"));
        insertData(new Songs("old", "3", "0", "Goodluck iphone x"));
        insertData(new Songs("ring", "3", "0", "Car Alarm"));
        insertData(new Songs("pianoriff", "3", "0", "Feel my love"));
        insertData(new Songs("popstar", "3", "0", "New whatsapp Msg"));
        insertData(new Songs("radiate", "3", "0", "Feista"));
        insertData(new Songs("robot", "3", "0", "Guitar Mexican"));
        insertData(new Songs("scifi", "3", "0", "Laser Msg"));
        insertData(new Songs("silkremix", "3", "0", "turkish nay"));
        insertData(new Songs("tictoc", "3", "0", "Marimba Rolex"));
        insertData(new Songs("slowrise", "3", "0", "despacito-marimba"));
        insertData(new Songs("summit", "3", "0", "Marimba Orchestra"));
        insertData(new Songs("timba", "3", "0", "Server The Tie"));
        insertData(new Songs("timepassing", "3", "0", "Time Passing"));
        insertData(new Songs("tiptip", "3", "0", "Tiptip"));
        insertData(new Songs("trill", "3", "0", "Trill"));
        insertData(new Songs("waves", "3", "0", "Waves"));

        insertData(new Songs("apex", "4", "0", "Apex"));
        insertData(new Songs("beacon", "4", "0", "Beacon"));
        insertData(new Songs("hillside", "4", "0", "Hillside"));
        insertData(new Songs("illuminate", "4", "0", "Illuminate"));
        insertData(new Songs("presto", "4", "0", "Presto"));
        insertData(new Songs("abstracts", "4", "0", "Abstracts"));
        insertData(new Songs("radar", "4", "0", "Radar"));
        insertData(new Songs("pinball", "4", "0", "Pinball"));
        insertData(new Songs("ripples", "4", "0", "Ripples"));
        insertData(new Songs("signal", "4", "0", "Signal"));
        insertData(new Songs("sonar", "4", "0", "Sonar"));
        insertData(new Songs("stargaze", "4", "0", "Stargaze"));
        insertData(new Songs("alarm", "4", "0", "Alarm"));
        insertData(new Songs("bark", "4", "0", "Bark"));
        insertData(new Songs("duck", "4", "0", "Duck"));
        insertData(new Songs("motorcycle", "4", "0", "Motorcycle"));
        insertData(new Songs("oldcarhorn", "4", "0", "Old Car Horn"));

    }

    /**
     * Writes one row from the getters of songs, leaving id out of the values. It returns the row
     * id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public long insertData(Songs songs) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", songs.getName());
        values.put("category", songs.getCategory());
        values.put("favourite", songs.getFavourite());
        values.put("showName", songs.getshowName());

        long newRowId = db.insert("songs", null, values);
        // The handle is closed after each single insert, so bulk callers such as insertSongs
        // reopen the database for every row.
        db.close();
        return newRowId;
    }

    /**
     * Returns the name column of every row whose category string equals the argument exactly. An
     * unknown category gives an empty list, never null.
     */
    public ArrayList<String> getNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {category};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> nameList = new ArrayList<>();
        // The moveToFirst test guards the do-while. Without it, the loop body would read a row
        // before checking whether the result holds any rows at all.
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String name = cursorToName(c);
                    nameList.add(name);
                }
                while (c.moveToNext());
            }
            c.close();
        }
        db.close();
        return nameList;
    }

    /**
     * Uses the same scan as getNameByCat but filters on the favourite flag. Passing "1" lists the
     * names of favourites and "0" lists the rest, since those are the values addFavourites and
     * removeFavourites write.
     */
    public ArrayList<String> getNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] selectionArgs = {fav};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> nameList = new ArrayList<>();
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String name = cursorToName(c);
                    nameList.add(name);
                }
                while (c.moveToNext());
            }
            c.close();
        }
        db.close();
        return nameList;
    }

    /**
     * Works like getNameByFavourites but collects showName (index 4) instead of name. This gives
     * the display labels that addFavourites and removeFavourites expect as keys.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] selectionArgs = {fav};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> nameList = new ArrayList<>();
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String showName = cursorToshowName(c);
                    nameList.add(showName);
                }
                while (c.moveToNext());
            }
            c.close();
        }
        // Close database
        db.close();
        return nameList;
    }


    /**
     * Looks up the favourite flag of a row by its name column. If several rows share the name,
     * only the first row returned counts, and with no match the result stays null. Unlike the list
     * methods, this one uses the cursor without a null check.
     */
    public String getFavByName(String name) {
        String fav = null;
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "name= ?";
        String[] selectionArgs = {name};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        // Checking getCount first means an empty result skips the read entirely, so getString is
        // only called on a positioned cursor.
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Index 3 of projection is the favourite column.
            fav = c.getString(3);
        }
        c.close();
        // Close database
        db.close();
        return fav;
    }

    /**
     * Maps a display label back to its name value, taking the first matching row or returning null
     * when none matches. getItemByCat builds file names from this same name column.
     */
    public String getNameByShowName(String showName) {
        String name = null;
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] selectionArgs = {showName};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Index 1 of projection is the name column.
            name = c.getString(1);
        }
        c.close();
        // Close database
        db.close();
        return name;
    }


    /**
     * Filters by category like getNameByCat but returns the showName labels rather than the names.
     */
    public ArrayList<String> getShowNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {category};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> nameList = new ArrayList<>();
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String showName = cursorToshowName(c);
                    nameList.add(showName);
                }
                while (c.moveToNext());
            }
            c.close();
        }
        db.close();
        return nameList;
    }


    /**
     * Builds one Item per row of the category. The first constructor argument is 0 for the entry
     * and 1 for its hidden child, and both carry the same label and file name.
     */
    public ArrayList<Item> getItemByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {category};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<Item> itemList = new ArrayList<>();
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String showName = c.getString(4);
                    // The stored name gets ".mp3" appended, so a row named "apex" yields the file
                    // name "apex.mp3", while showName supplies the label.
                    String fileName = c.getString(1) + ".mp3";

                    // Each header item carries a single hidden child item for the same song
                    Item parent = new Item(0, showName, fileName);
                    // Each parent gets a new list, so no two entries share a children list.
                    parent.invisibleChildren = new ArrayList<Item>();
                    parent.invisibleChildren.add(new Item(1, showName, fileName));
                    itemList.add(parent);
                }
                while (c.moveToNext());
            }
            c.close();
        }
        // Close database
        db.close();
        return itemList;
    }

    /**
     * Sets favourite to "1" on every row whose showName equals the argument, so despite the
     * parameter name the caller must pass the display label. A label that matches no row changes
     * nothing and raises no error.
     */
    public void addFavourites(String name) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("favourite", "1");
        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {name};
        // The count of updated rows returned by update is discarded, so the caller cannot tell
        // whether the label matched any row.
        db.update("songs", values, selection, selectionArgs);
        // Close database
        db.close();
    }

    /**
     * Reads the favourite flag by display label, mirroring getFavByName. With the seeded data and
     * the two update methods the value is "1" or "0", and it is null when no row has that label.
     */
    public String getFavByShowName(String showName) {
        String fav = null;
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] selectionArgs = {showName};
        Cursor c = db.query("songs", projection, selection, selectionArgs, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            fav = c.getString(3);
        }
        c.close();
        // Close database
        db.close();
        return fav;
    }


    /**
     * Counterpart of addFavourites: it writes "0" to every row with the given showName, so
     * getNameByFavourites("1") and getShowNameByFavourites("1") stop listing it.
     */
    public void removeFavourites(String name) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("favourite", "0");
        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {name};
        db.update("songs", values, selection, selectionArgs);
        // Close database
        db.close();
    }

    /**
     * Reads every row with a raw SELECT *, so the columns come in the table's declared order
     * rather than the projection order. cursorToSongs then takes positions 0 to 3 from that order.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM songs";

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // When the table is empty, moveToFirst returns false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Songs song = cursorToSongs(cursor);
                // Adding song to list
                songsList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return list
        return songsList;
    }

    /**
     * Copies the first four columns by position into a new Songs object. showName is never set, so
     * Songs objects from getAllSongs carry no label.
     */
    Songs cursorToSongs(Cursor c) {
        Songs song = new Songs();

        song.setID(c.getString(0));
        song.setName(c.getString(1));
        song.setCategory(c.getString(2));
        song.setFavourite(c.getString(3));
        return song;
    }

    /**
     * Position 1 is name under projection, so this is only valid for cursors built with that
     * array.
     */
    String cursorToName(Cursor c) {
        return c.getString(1);
    }

    /**
     * Position 4 is showName under projection, so this is only valid for cursors built with that
     * array.
     */
    String cursorToshowName(Cursor c) {
        return c.getString(4);
    }

    /**
     * Passing null as the where clause deletes every row, and the result is the number of rows
     * removed. Unlike the other methods, this one leaves the handle open.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete("songs",
                null,
                null);
    }
}
