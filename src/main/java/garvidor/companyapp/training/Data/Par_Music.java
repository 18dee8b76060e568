package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the audio player service reports in its "player_string" and "state_string" broadcasts,
 * under the extra "musicpl": the uuid of the file it is playing.
 */
public class Par_Music implements Parcelable {
    @SerializedName("id_current_file")
    @Expose
    private String id_current_file;

    public Par_Music(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    protected Par_Music(Parcel in) {
        id_current_file = in.readString();
    }

    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel in) {
            return new Par_Music(in);
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    public String getId_current_file() {
        return id_current_file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_current_file);
    }
}
