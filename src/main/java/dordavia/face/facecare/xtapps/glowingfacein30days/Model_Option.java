/*
 * Holds one option as an int image value and four strings. The constructor sets all five together,
 * and each can be read and replaced through its own getter and setter.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

public class Model_Option {
    /**
     * Kept as a plain int; nothing here checks what value it holds.
     */
    private int image;
    private String option_number;
    private String ingredient_name;
    private String ingredient_item;
    private String ingredient_time;

    /**
     * Makes no checks: nulls or empty strings are stored as given and come back unchanged from the
     * getters.
     */
    public Model_Option(int image, String option_number, String ingredient_name, String ingredient_item, String ingredient_time) {
        this.image = image;
        this.option_number = option_number;
        this.ingredient_name = ingredient_name;
        this.ingredient_item = ingredient_item;
        this.ingredient_time = ingredient_time;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getOption_number() {
        return option_number;
    }

    public void setOption_number(String option_number) {
        this.option_number = option_number;
    }

    public String getIngredient_name() {
        return ingredient_name;
    }

    public void setIngredient_name(String ingredient_name) {
        this.ingredient_name = ingredient_name;
    }

    public String getIngredient_item() {
        return ingredient_item;
    }

    public void setIngredient_item(String ingredient_item) {
        this.ingredient_item = ingredient_item;
    }

    public String getIngredient_time() {
        return ingredient_time;
    }

    public void setIngredient_time(String ingredient_time) {
        this.ingredient_time = ingredient_time;
    }
}
