/*
 * Models a single-product reply: a max_size number and a data object that Gson unpacks into nested
 * inner classes for meta, config, information, a list of entries and a parent entry. Each field is
 * bound to its JSON key with @SerializedName and @Expose, so the Java name may differ from the
 * key, as with progress_percent read into percent and link_button into linkButton. Primitive int
 * and boolean fields default to 0 and false when a key is absent, whereas object, String and List
 * fields stay null. Callers walk the tree through getData() and then the nested getters.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Products_Single {

    /**
     * Primitive int, so a reply without max_size reads as 0 rather than null; callers cannot tell
     * a missing value from a real zero.
     */
    @Expose
    @SerializedName("max_size")
    private int max_size;

    /**
     * Root of the nested tree. It is null when the reply lacks a data key, so calls into it must
     * be guarded.
     */
    @Expose
    @SerializedName("data")
    private Obj_Product data;

    public Obj_Product getData() {
        return data;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    /**
     * Groups the parts of one product: meta, config and information describe it, list holds its
     * entries, and parent holds one more entry of the same Obj_Data type as the list items.
     */
    public class Obj_Product {
        @Expose
        @SerializedName("meta")
        private Obj_Meta meta;
        @Expose
        @SerializedName("config")
        private Obj_Config config;
        @Expose
        @SerializedName("information")
        private Obj_Information information;
        /**
         * Null when the key is missing, while an empty JSON array gives an empty list, so both
         * cases need handling.
         */
        @Expose
        @SerializedName("list")
        private List<Obj_Data> list;
        @Expose
        @SerializedName("parent")
        private Obj_Data parent;

        public Obj_Config getConfig() {
            return config;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public List<Obj_Data> getList() {
            return list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }
    }

    /**
     * Holds three capability values as ints rather than booleans, so JSON numbers are read into
     * them; a missing key reads as 0.
     */
    public class Obj_Config {
        @Expose
        @SerializedName("bookmark_able")
        private int bookmark_able;
        @Expose
        @SerializedName("comment_able")
        private int comment_able;
        @Expose
        @SerializedName("discuss_able")
        private int discuss_able;

        public int getBookmark_able() {
            return bookmark_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }
    }

    /**
     * Descriptive and status data for the product: text, image, price, counters, link buttons, a
     * help action and a slider list. Mind the types: price is a String, redirect_finance_profile
     * and show_gift are booleans, and flags such as bookmark, continuous, remember_status and
     * forum_button_visibility are ints.
     */
    public class Obj_Information {
        @Expose
        @SerializedName("bookmark")
        private int bookmark;
        @Expose
        @SerializedName("continuous")
        private int continuous;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("redirect_finance_profile")
        private boolean redirect_finance_profile;
        /**
         * An int rather than a boolean, so code reading it compares against a number; a missing
         * key gives 0.
         */
        @Expose
        @SerializedName("forum_button_visibility")
        private int forum_button_visibility;
        /**
         * Null when the reply has no help object; otherwise Gson builds an ObjHelp from the nested
         * JSON object.
         */
        @Expose
        @SerializedName("help")
        private ObjHelp help;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * introduce_count and introduce_status are separate ints from the same reply, and both
         * read as 0 when their keys are missing.
         */
        @Expose
        @SerializedName("introduce_count")
        private int introduce_count;
        @Expose
        @SerializedName("introduce_status")
        private int introduce_status;
        /**
         * Second link button, mapped from link_button2. Its getter is getLinkButton2 but its
         * setter keeps the underscore as setLink_button2, so search for both names when renaming.
         */
        @Expose
        @SerializedName("link_button2")
        private ObjLinkButton link_button2;
        @Expose
        @SerializedName("link_button")
        private ObjLinkButton linkButton;
        /**
         * The JSON key progress_percent lands in the field percent, exposed through getPercent and
         * setPercent.
         */
        @Expose
        @SerializedName("progress_percent")
        private int percent;
        @Expose
        @SerializedName("price")
        private String price;
        @Expose
        @SerializedName("remember_status")
        private int remember_status;
        @Expose
        @SerializedName("show_gift")
        private boolean show_gift;
        /**
         * Initialised to null and left null if the reply has no slider key.
         */
        @Expose
        @SerializedName("slider")
        private List<Obj_Slider> slider = null;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * The JSON key here is camelCase userAccessCount, unlike the snake_case keys around it.
         * The key string must match the reply's key exactly.
         */
        @Expose
        @SerializedName("userAccessCount")
        private int userAccessCount;
        @Expose
        @SerializedName("uuid")
        private String uuid;

        public int getBookmark() {
            return bookmark;
        }

        public int getContinuous() {
            return continuous;
        }

        public String getDescription() {
            return description;
        }

        public int getForum_button_visibility() {
            return forum_button_visibility;
        }

        public ObjHelp getHelp() {
            return help;
        }

        public String getImage() {
            return image;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public ObjLinkButton getLinkButton() {
            return linkButton;
        }

        public ObjLinkButton getLinkButton2() {
            return link_button2;
        }

        public int getPercent() {
            return percent;
        }

        public String getPrice() {
            return price;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public String getTitle() {
            return title;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isRedirect_finance_profile() {
            return redirect_finance_profile;
        }

        public boolean isShow_gift() {
            return show_gift;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setForum_button_visibility(int forum_button_visibility) {
            this.forum_button_visibility = forum_button_visibility;
        }

        public void setHelp(ObjHelp help) {
            this.help = help;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public void setLinkButton(ObjLinkButton linkButton) {
            this.linkButton = linkButton;
        }

        public void setLink_button2(ObjLinkButton link_button2) {
            this.link_button2 = link_button2;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRedirect_finance_profile(boolean redirect_finance_profile) {
            this.redirect_finance_profile = redirect_finance_profile;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public void setShow_gift(boolean show_gift) {
            this.show_gift = show_gift;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Nested inside Obj_Information, so it is an inner class of an inner class. It carries a
         * help action as two plain strings, action_type and action_value, with no parsing here.
         */
        public class ObjHelp {
            @Expose
            @SerializedName("action_type")
            private String action_type;
            @Expose
            @SerializedName("action_value")
            private String action_value;

            public String getAction_type() {
                return action_type;
            }

            public String getAction_value() {
                return action_value;
            }

            public void setAction_type(String action_type) {
                this.action_type = action_type;
            }

            public void setAction_value(String action_value) {
                this.action_value = action_value;
            }
        }

        /**
         * Describes a button as action, link and title strings. Both link_button and link_button2
         * use it, so a change to its fields affects both buttons.
         */
        public class ObjLinkButton {
            @Expose
            @SerializedName("btn_action")
            private String btn_action;
            @Expose
            @SerializedName("btn_link")
            private String btn_link;
            @Expose
            @SerializedName("btn_title")
            private String btn_title;

            public String getBtn_action() {
                return btn_action;
            }

            public String getBtn_link() {
                return btn_link;
            }

            public String getBtn_title() {
                return btn_title;
            }

            public void setBtn_action(String btn_action) {
                this.btn_action = btn_action;
            }

            public void setBtn_link(String btn_link) {
                this.btn_link = btn_link;
            }

            public void setBtn_title(String btn_title) {
                this.btn_title = btn_title;
            }
        }
    }
}
