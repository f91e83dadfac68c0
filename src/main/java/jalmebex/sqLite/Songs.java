/*
 * A plain holder for one song row, with every column kept as a string. The test reads the fields
 * directly from the same package.
 */
package jalmebex.sqLite;

/**
 * One row of the songs table. All values are kept as strings, as SongHelper stores and reads them.
 */
public class Songs {
    /**
     * Stays null after the four-argument constructor until setID fills it, as happens for rows
     * read back from the table.
     */
    String id;
    String name;
    String category;
    String favourite;
    String showName;

    public Songs() {
    }

    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getshowName() {
        return showName;
    }
}
