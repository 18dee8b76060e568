package garvidor.companyapp.training.Base_Partion.Course.Model;

/**
 * The training or course a file list belongs to, built in code from the file list reply and
 * copied onto downloaded and bookmarked files.
 */
public class Obj_Model {
    private String title;
    private String uuid;
    private String image_path;
    /**
     * Only set for the course; null for the training.
     */
    private String price;

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_uuid() {
        return uuid;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }

    public String get_image_path() {
        return image_path;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
