package welrelia.com.oa.model;

// A tile of the work board: icon and name.
public class FunctionModel {
    private int image;
    private String name;

    public FunctionModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
