package welrelia.com.oa.model;

// Request body of api/AliYunPlate/GetPlateNo: the uploaded plate photo to read the plate number from.
public class AliYunImageModel {
    private String ImageUrl;

    public AliYunImageModel(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
