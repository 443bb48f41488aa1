/*
 * Immutable pair of a display name and an int image id, both set once in the constructor and only
 * read through the getters.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

/**
 * Holds one makeup hack row: its display name and an int image id.
 */
public class Player {
    private String name;
    private int img;

    public Player(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
