/*
 * Holds one slider entry deserialized by Gson: a title, cover, sort order, action fields, an
 * optional file and a color set. The inner classes Obj_file and Obj_color map the nested file and
 * color objects. Apart from current_url, which has only a getter, every field has a getter and
 * setter pair, and the class holds no logic of its own.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Slider {


    @SerializedName("target")
    @Expose
    private String target;
    /**
     * Primitive int, so a missing action_type reads as 0. The same holds for continuous and sort.
     */
    @SerializedName("action_type")
    @Expose
    private int action_type;

    @SerializedName("file")
    @Expose
    private Obj_file file;
    @SerializedName("current_url")
    @Expose
    private String current_url;
    @SerializedName("continuous")
    @Expose
    private int continuous;
    /**
     * Named timestamp in code but read from the JSON key ended_at. As a boxed Long it is null when
     * the key is absent, so unboxing needs a null check.
     */
    @SerializedName("ended_at")
    @Expose
    private Long timestamp;

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A nested object mapped by the inner Obj_color class; it is null when the JSON has no color
     * key.
     */
    @SerializedName("color")
    @Expose
    private Obj_color color;
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("sort")
    @Expose
    private int sort;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getAction_type(){
        return action_type;
    }

    public void setAction_type(int action_type){
        this.action_type=action_type;
    }


    public Obj_file getFile(){
        return file;
    }

    public void setFile( Obj_file  file){
        this.file= file;
    }


    /**
     * current_url is filled only by Gson from the key of the same name, since no setter exists.
     */
    public String getCurrentUrl(){
        return current_url;
    }


    public int getContinuous(){
        return continuous;
    }

    public void setContinuous(int continuous){
        this.continuous=continuous;
    }


    public Long getTimestamp(){
        return timestamp;
    }

    public void setTimestamp(Long timestamp){
        this.timestamp=timestamp;
    }


    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title=title;
    }


    public Obj_color getColor(){
        return color;
    }

    public void setColor( Obj_color  color){
        this.color= color;
    }


    public String getAction_uuid(){
        return action_uuid;
    }

    public void setAction_uuid(String action_uuid){
        this.action_uuid=action_uuid;
    }


    public String getCover(){
        return cover;
    }

    public void setCover(String cover){
        this.cover=cover;
    }


    public String getUuid(){
        return uuid;
    }

    public void setUuid(String uuid){
        this.uuid=uuid;
    }


    public int getSort(){
        return sort;
    }

    public void setSort(int sort){
        this.sort=sort;
    }

    /**
     * Non-static inner class describing the nested file object. Unlike Obj_Data.Obj_File it has no
     * link, cover or alternate paths, only path, size, type and time.
     */
    public class Obj_file{
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("type")
        @Expose
        private int  type;
        @SerializedName("time")
        @Expose
        private String time;

        public String getPath(){
            return path;
        }

        public void setPath(String path){
            this.path=path;
        }


        public String getSize(){
            return size;
        }

        public void setSize(String size){
            this.size=size;
        }


        public int getType(){
            return  type;
        }

        public void setType(int  type){
            this.type= type;
        }


        public String getTime(){
            return time;
        }

        public void setTime(String time){
            this.time=time;
        }


    }

    /**
     * Holds three strings, bg, text and border, kept exactly as received; this class does no
     * parsing or validation of them.
     */
    public class Obj_color{
        @SerializedName("bg")
        @Expose
        private String bg;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("border")
        @Expose
        private String border;

        public String getBg(){
            return bg;
        }

        public void setBg(String bg){
            this.bg=bg;
        }


        public String getText(){
            return text;
        }

        public void setText(String text){
            this.text=text;
        }


        public String getBorder(){
            return border;
        }

        public void setBorder(String border){
            this.border=border;
        }


    }

}
