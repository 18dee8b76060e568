package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One story of the home page. It is Parcelable so the list can be handed to Act_Story, and the
 * whole object is stored as JSON in the local story table.
 */
public class Obj_Story implements Parcelable {

    public static final Creator<Obj_Story> CREATOR = new Creator<Obj_Story>() {
        @Override
        public Obj_Story createFromParcel(Parcel in) {
            return new Obj_Story(in);
        }

        @Override
        public Obj_Story[] newArray(int size) {
            return new Obj_Story[size];
        }
    };

    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Path of the story's file under the file URL: the picture itself for type_file 0, the
     * video for type_file 1. The placeholders put a drawable id here.
     */
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    /**
     * Thumbnail path shown in the list for a video story (type_file 1).
     */
    @SerializedName("icon_path")
    @Expose
    private String icon_path;
    /**
     * 0 for a picture, 1 for a video.
     */
    @SerializedName("type_file")
    @Expose
    private int type_file;
    /**
     * Local watch state, kept in the story table across server reloads: 1 watched, 2 marked as
     * not watched by the list adapter, 0 not set.
     */
    @SerializedName("is_watch")
    @Expose
    private int is_watch;

    public Obj_Story() {
    }

    protected Obj_Story(Parcel in) {
        uuid = in.readString();
        imgPath = in.readString();
        icon_path = in.readString();
        type_file = in.readInt();
        is_watch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(imgPath);
        dest.writeString(icon_path);
        dest.writeInt(type_file);
        dest.writeInt(is_watch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public int getType_file() {
        return type_file;
    }

    public void setType_file(int type_file) {
        this.type_file = type_file;
    }

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }
}
