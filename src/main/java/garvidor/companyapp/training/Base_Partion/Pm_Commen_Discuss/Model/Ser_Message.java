/*
 * Wraps one Gson-read response that lists messages: a data list and a separate pinned_messages
 * list, both of Obj_Message, plus count text, meta and links objects, and upload limits. Accessors
 * only store and return the fields. Nothing here moves pinned entries into data or sets their pin
 * flag.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Links;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Message
{
    @Expose
    @SerializedName("count_text")
    private String count_text;
    @Expose
    @SerializedName("meta")
    private Obj_Meta meta;
    @Expose
    @SerializedName("data")
    private List<Obj_Message> data;
    @Expose
    @SerializedName("links")
    private Obj_Links links;
    /**
     * Read into its own list, which is not merged with data or removed from it; null when the
     * response has no pinned_messages key.
     */
    @Expose
    @SerializedName("pinned_messages")
    private List<Obj_Message> pinned_messages;
    /**
     * The mime and size fields are kept as raw strings, so callers parse them themselves; only
     * max_upload_size comes as an int, which stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("sound_mime")
    private String sound_mime;
    @Expose
    @SerializedName("video_mime")
    private String video_mime;
    @Expose
    @SerializedName("sound_size")
    private String sound_size;
    @Expose
    @SerializedName("video_size")
    private String video_size;
    @Expose
    @SerializedName("max_upload_size")
    private int max_upload_size;

    public String getSound_mime()
    {
        return sound_mime;
    }

    public String getSound_size()
    {
        return sound_size;
    }

    public String getVideo_mime()
    {
        return video_mime;
    }

    public String getVideo_size()
    {
        return video_size;
    }
    public String getCount_text() {
        return count_text;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    /**
     * Returns the stored list itself, so edits through it change this response object.
     */
    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Links getLinks() {
        return links;
    }

    public void setCount_text(String count_text) {
        this.count_text = count_text;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public void setLinks(Obj_Links links) {
        this.links = links;
    }
    public void setSound_mime(String sound_mime)
    {
        this.sound_mime = sound_mime;
    }

    public void setSound_size(String sound_size)
    {
        this.sound_size = sound_size;
    }

    public void setVideo_mime(String video_mime)
    {
        this.video_mime = video_mime;
    }

    public void setVideo_size(String video_size)
    {
        this.video_size = video_size;
    }

    public void setMax_upload_size(int max_upload_size)
    {
        this.max_upload_size = max_upload_size;
    }

    public List<Obj_Message> getPinned_messages()
    {
        return pinned_messages;
    }

    public void setPinned_messages(List<Obj_Message> pinned_messages)
    {
        this.pinned_messages = pinned_messages;
    }

    public int getMax_upload_size()
    {
        return max_upload_size;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
