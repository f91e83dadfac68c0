/*
 * Robolectric tests of SongHelper on the application context, with a fresh helper built before
 * each test. The seeding tests check counts per category and favourite flag. The other tests read
 * rows back by name, shown name or category. Several tests assume the table starts empty, for
 * example by reading their own inserted row at index 0.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import jalmebex.adapter.Item;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {
    SongHelper helper;

    @Before
    public void setUp() {
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSongsSeedsEachCategoryWithNoFavourite() {
        helper.insertSongs();
        // The total of 120 is the sum of the four categories: 19 + 25 + 59 + 17. Every seeded song
        // has favourite "0", so filtering on "0" also returns all 120.
        assertEquals(120, helper.getAllSongs().size());
        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        assertEquals(120, helper.getNameByFavourites("0").size());
    }

    @Test
    public void categoryListsLineUpByPosition() {
        helper.insertSongs();
        // The two lists come back in the same order, so index i pairs a file name with its shown
        // name, such as "apex" with "Apex" at index 0.
        List<String> names = helper.getNameByCat("4");
        List<String> showNames = helper.getShowNameByCat("4");
        assertEquals(17, names.size());
        assertEquals(17, showNames.size());
        assertEquals("apex", names.get(0));
        assertEquals("Apex", showNames.get(0));
        assertEquals("oldcarhorn", names.get(16));
        assertEquals("Old Car Horn", showNames.get(16));
        // A category with no rows gives an empty list, not null.
        assertTrue(helper.getNameByCat("9").isEmpty());
    }

    @Test
    public void insertDataAddsASongToItsCategory() {
        long id = helper.insertData(new Songs("ding", "5", "0", "Ding Dong"));
        // The test treats -1 as a failed insert. Any other value is the row id, which getAllSongs
        // later returns as a string.
        assertNotEquals(-1, id);
        assertEquals(Arrays.asList("ding"), helper.getNameByCat("5"));
        assertEquals(Arrays.asList("Ding Dong"), helper.getShowNameByCat("5"));
        assertEquals(String.valueOf(id), helper.getAllSongs().get(0).id);
    }

    @Test
    public void getAllSongsReadsEachColumnInTableOrder() {
        // Each Songs object is built from the columns by position (id, name, category, favourite,
        // showName), so the values must come back in the same slots.
        helper.insertData(new Songs("first", "2", "1", "First"));
        helper.insertData(new Songs("second", "3", "0", "Second"));
        List<Songs> songs = helper.getAllSongs();
        assertEquals(2, songs.size());
        assertEquals("first", songs.get(0).getName());
        assertEquals("2", songs.get(0).getCategory());
        assertEquals("1", songs.get(0).getFavourite());
        assertEquals("second", songs.get(1).getName());
        assertEquals("3", songs.get(1).getCategory());
        assertEquals("0", songs.get(1).getFavourite());
    }

    @Test
    public void favouritesAreMarkedAndRemovedByShowName() {
        helper.insertSongs();
        // Favourites are matched by shown name, so both rows shown as "Alarm" (files "opening1"
        // and "alarm") are marked "1".
        helper.addFavourites("Alarm");
        assertEquals(Arrays.asList("opening1", "alarm"), helper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("Alarm", "Alarm"), helper.getShowNameByFavourites("1"));
        assertEquals("1", helper.getFavByShowName("Alarm"));
        assertEquals("1", helper.getFavByName("alarm"));
        assertEquals("0", helper.getFavByName("apex"));
        assertEquals("0", helper.getFavByShowName("Apex"));

        // Removing by shown name resets both rows, including "opening1". An unknown shown name
        // changes nothing, and lookups for it return null rather than "0".
        helper.removeFavourites("Alarm");
        assertEquals("0", helper.getFavByName("opening1"));
        assertTrue(helper.getNameByFavourites("1").isEmpty());

        helper.addFavourites("Nobody");
        assertTrue(helper.getNameByFavourites("1").isEmpty());
        assertNull(helper.getFavByShowName("Nobody"));
        assertNull(helper.getFavByName("nobody"));
    }

    @Test
    public void getNameByShowNameFindsTheFileName() {
        helper.insertSongs();
        // The shown name "Mozart" maps to the file name "silentmusic". A shown name with no row
        // gives null.
        assertEquals("silentmusic", helper.getNameByShowName("Mozart"));
        assertNull(helper.getNameByShowName("Nobody"));
    }

    @Test
    public void getItemByCatGivesAHeaderWithOneHiddenChildPerSong() {
        helper.insertSongs();
        List<Item> items = helper.getItemByCat("1");
        // There is one header per song in category 1. The header's fileName carries ".mp3", unlike
        // the bare names from getNameByCat.
        assertEquals(19, items.size());
        Item header = items.get(0);
        assertEquals(0, header.type);
        assertEquals("Maher zain 2019", header.showName);
        assertEquals("opening.mp3", header.fileName);
        assertEquals(1, header.invisibleChildren.size());
        Item child = header.invisibleChildren.get(0);
        assertEquals(1, child.type);
        assertEquals("Maher zain 2019", child.showName);
        assertEquals("opening.mp3", child.fileName);
        // Each header gets its own child list, so two headers never share one list.
        assertNotSame(header.invisibleChildren, items.get(1).invisibleChildren);
    }

    @Test
    public void deleteAllSongsReturnsTheRowsRemoved() {
        helper.insertSongs();
        // The row count comes back boxed as an Integer.
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
    }
}
