package jalmebex.adapter;

import java.util.List;

/**
 * One entry of a category's list: a header (type 0) or its hidden child (type 1) for a song.
 */
public class Item {
    public int type;
    public String showName;
    public String fileName;
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String fileName) {
        this.type = type;
        this.showName = showName;
        this.fileName = fileName;
    }
}
