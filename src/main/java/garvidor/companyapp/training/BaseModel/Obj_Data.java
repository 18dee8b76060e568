/*
 * Holds one JSON record from the server API, bound field by field by Gson through @SerializedName
 * keys. A record can carry title, price, discount, category, tag, color, size and attribute data.
 * It can also act as a container, since shop and suggestedList hold nested records of this same
 * class. Nearly all members are plain getter and setter pairs with no logic. The inner Obj_File
 * class maps the nested file object, and a few fields start with non-default values that survive
 * when their keys are missing from the JSON.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Color;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Size;

public class Obj_Data {


    public List<Obj_Size> getSizes() {
        return sizes;
    }

    public void setSizes(List<Obj_Size> sizes) {
        this.sizes = sizes;
    }

    /**
     * Returns true unless the JSON or a setter supplied false, because the field is initialised to
     * true and Gson only overwrites it when active_percent is present.
     */
    public boolean isActive_percent() {
        return active_percent;
    }

    public void setActive_percent(boolean active_percent) {
        this.active_percent = active_percent;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    /**
     * A primitive int, so an absent discount_percent reads as 0. The string fields discount and
     * discount_price are stored separately and are not computed from this value.
     */
    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }


    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public String getLimit_access_message() {
        return limit_access_message;
    }

    public void setLimit_access_message(String limit_access_message) {
        this.limit_access_message = limit_access_message;
    }

    /**
     * Returns the raw text found under the key jsonArray_attributte; the structured attribute data
     * arrives separately in the attributes list.
     */
    public String getJson_attribute() {
        return json_attribute;
    }

    public void setJson_attribute(String json_attribute) {
        this.json_attribute = json_attribute;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    /**
     * A primitive int like next_level, so both read as 0 when the server omits them, which looks
     * the same as a sent 0.
     */
    public int getCount_children() {
        return count_children;
    }

    public void setCount_children(int count_children) {
        this.count_children = count_children;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    /**
     * Read from the key api_token. It stays null when the key is absent because no initial value
     * is given.
     */
    @SerializedName("api_token")
    @Expose
    private String api_token;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    @SerializedName("parent_title")
    @Expose
    private String parent_title;

    /**
     * The field is named msg in code but bound to the JSON key message. Renaming the field keeps
     * the wire format, while editing the annotation changes which key is read.
     */
    @SerializedName("message")
    @Expose
    private String msg;
    @SerializedName("alert")
    @Expose
    private boolean alert;
    @SerializedName("category_title")
    @Expose
    private String category_title;

    /**
     * Boxed Integer, so rate and count stay null when their keys are missing, unlike sort and the
     * other int fields, which fall back to 0. Unboxing them into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("user_uuid")
    @Expose
    private String user_uuid;
    @SerializedName("count_children")
    @Expose
    private int count_children;
    @SerializedName("next_level")
    @Expose
    private int next_level;
    @SerializedName("parent_uuid")
    @Expose
    private String parent_uuid;
    @SerializedName("bookmark")
    @Expose
    private int bookmark;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("limit_access_message")
    @Expose
    private String limit_access_message;
    /**
     * Bound to the JSON key image, not imagePath.
     */
    @SerializedName("image")
    @Expose
    private String imagePath;
    @SerializedName("jsonArray_attributte")
    @Expose
    private String json_attribute;
    /**
     * Explicitly null, like the other list fields here. A missing key leaves null, while an empty
     * JSON array gives an empty list, so callers must handle both cases.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags = null;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("current_url")
    @Expose
    private String current_url;
    /**
     * Nested records of this same class under the key shopProduct, so one response can form a tree
     * of Obj_Data. The list stays null when the key is absent.
     */
    @SerializedName("shopProduct")
    @Expose
    private List<Obj_Data> shop = null;
    /**
     * Bound to the nested file object and mapped through the inner Obj_File class. It is null when
     * the JSON has no file key.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * Starts at -1 and keeps that value when progress_percent is missing, so callers can tell an
     * absent value (-1) from a reported 0.
     */
    @SerializedName("progress_percent")
    @Expose
    private int percent = -1;

    /**
     * A primitive int read from type, giving 0 when absent. It is separate from the type field
     * inside Obj_File.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Defaults to true, so an omitted active_percent key is treated as active. A caller expecting
     * Java's usual false default would be wrong here.
     */
    @SerializedName("active_percent")
    @Expose
    private boolean active_percent = true;

    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discount_percent")
    @Expose
    private int discount_percent;
    @SerializedName("discount_price")
    @Expose
    private String discount_price;
    @SerializedName("colors")
    @Expose
    private List<Obj_Color> colors = null;
    @SerializedName("sizes")
    @Expose
    private List<Obj_Size> sizes = null;

    /**
     * Another recursive list of Obj_Data, read from suggested_list. It is null, not empty, when
     * the key is missing.
     */
    @SerializedName("suggested_list")
    @Expose
    private List<Obj_Data> suggestedList = null;

    @SerializedName("attributes")
    @Expose
    private List<Obj_Attributes> attributes = null;

    @SerializedName("slider")
    @Expose
    private List<Obj_Slider> slider = null;
    private int status = -1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Obj_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Obj_Slider> slider) {
        this.slider = slider;
    }

    public List<Obj_Color> getColors() {
        return colors;
    }

    public void setColors(List<Obj_Color> colors) {
        this.colors = colors;
    }

    public List<Obj_Data> getSuggestedList() {
        return suggestedList;
    }

    public void setSuggestedList(List<Obj_Data> suggestedList) {
        this.suggestedList = suggestedList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Obj_Data> getShop() {
        return shop;
    }

    public void setShop(List<Obj_Data> shop) {
        this.shop = shop;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    /**
     * current_url is filled by Gson from the key current_url; no setter is declared for it.
     */
    public String getCurrentUrl() {
        return current_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing Obj_Data. It describes the
     * attached file: a link, paths, size, time, cover and two int fields.
     */
    public class Obj_File {
        @SerializedName("link")
        @Expose
        private ObjLink link;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * downloadable and watermarkable are stored as ints rather than booleans, so callers
         * compare numbers. A missing key gives 0.
         */
        @SerializedName("downloadable")
        @Expose
        private int downloadable;
        @SerializedName("watermarkable")
        @Expose
        private int watermarkable;
        @SerializedName("cover")
        @Expose
        private String cover;
        /**
         * Unlike the other String fields of Obj_File, hls_path starts as an empty string rather
         * than null when its initializer runs.
         */
        @SerializedName("hls_path")
        @Expose
        private String hls_path="";
        @SerializedName("online_path")
        @Expose
        private String online_path;

        public ObjLink getLink() {
            return link;
        }

        public int getType() {
            return type;
        }

        public String getHls_path() {
            return hls_path;
        }

        public void setHls_path(String hls_path) {
            this.hls_path = hls_path;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(int downloadable) {
            this.downloadable = downloadable;
        }

        public int getWatermarkable() {
            return watermarkable;
        }

        public void setWatermarkable(int watermarkable) {
            this.watermarkable = watermarkable;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getOnline_path() {
            return online_path;
        }

        public void setOnline_path(String online_path) {
            this.online_path = online_path;
        }
    }
}
