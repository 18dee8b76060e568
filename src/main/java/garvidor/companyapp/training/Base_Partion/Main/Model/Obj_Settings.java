/*
 * Models the settings block of a server response as Gson reads it: seven top-level string values
 * and a nested Obj_general object under the key "general". The nested object repeats the same
 * seven keys (about_us, privacy, version_app, version_text, file_url, server_url, new_app_url). It
 * adds wallet limits, watermark settings, update and privacy status codes, and several links and
 * texts. Both classes only store what Gson or the setters put in. Nothing is validated, converted
 * or kept in sync between the top-level copy and the nested copy, so callers must pick which one
 * to read.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {


    @SerializedName("about_us")
    @Expose
    private String about_us;


    @SerializedName("privacy")
    @Expose
    private String privacy;

    /**
     * version_app and version_text are both Strings, so any version comparison must parse them
     * first; no parsing happens here.
     */
    @SerializedName("version_app")
    @Expose
    private String version_app;

    @SerializedName("version_text")
    @Expose
    private String version_text;

    /**
     * file_url and server_url are plain Strings; no URL parsing or trailing-slash handling happens
     * here, so callers joining paths must do it themselves.
     */
    @SerializedName("file_url")
    @Expose
    private String file_url;

    @SerializedName("server_url")
    @Expose
    private String server_url;

    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;

    /**
     * Stays null when the response has no "general" object, so callers of getGeneral need a null
     * check before reading any nested value.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;


    /**
     * Reads the top-level copy; getGeneral().getAbout_us() reads the nested copy, which may hold a
     * different value.
     */
    public String getAbout_us() {
        return about_us;
    }

    public String getFile_url() {
        return file_url;
    }

    public Obj_general getGeneral() {
        return general;
    }

    public String getNew_app_url() {
        return new_app_url;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getServer_url() {
        return server_url;
    }

    public String getVersion_app() {
        return version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    /**
     * Top-level setters change only these fields, never the matching ones inside general.
     */
    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }


    /**
     * Non-static inner class: building one with new requires an enclosing Obj_Settings instance,
     * though none of its methods read that enclosing instance.
     */
    public class Obj_general {


        @SerializedName("about_us")
        @Expose
        private String about_us;

        /**
         * believe_link starts as an empty string instead of null, as do rule_forum and
         * support_technical_link, so code reading these three can test isEmpty without a null
         * check as long as nothing has set them to null.
         */
        @SerializedName("believe_link")
        @Expose
        private String believe_link = "";

        /**
         * Maps to the camel-case key chargeWalletReagentCode, unlike the snake_case keys around
         * it, so the JSON name must match exactly.
         */
        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;

        @SerializedName("file_url")
        @Expose
        private String file_url;

        @SerializedName("forum_send_message_ability")
        @Expose
        private String forum_send_message_ability;

        /**
         * Has a getter but no setter here, so its value comes only from deserialization.
         */
        @SerializedName("gift_text_to_friends")
        @Expose
        private String gift_text_to_friends;

        /**
         * limited_device is a String, not a number or flag; any check on it must compare or parse
         * text.
         */
        @SerializedName("limited_device")
        @Expose
        private String limited_device;

        @SerializedName("link500")
        @Expose
        private String link500;

        @SerializedName("meditation")
        @Expose
        private String meditation;

        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;

        @SerializedName("privacy")
        @Expose
        private String privacy;

        /**
         * privacy_status is an int, so it reads 0 rather than null when the key is missing; the
         * same holds for update_status, watermark_position and watermark_size.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;

        @SerializedName("progress_percent_message")
        @Expose
        private String progress_percent_message;

        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;

        /**
         * Serialized as rule_change_number but reached through getRuleChangeNumber and
         * setRuleChangeNumber, whose names drop the underscores the other accessors keep.
         */
        @SerializedName("rule_change_number")
        @Expose
        private String rule_change_number;

        @SerializedName("rule_forum")
        @Expose
        private String rule_forum = "";

        @SerializedName("server_url")
        @Expose
        private String server_url;

        @SerializedName("support_technical_link")
        @Expose
        private String support_technical_link = "";

        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * update_status arrives as an int alongside update_msg and new_app_url; this class leaves
         * the meaning of each status code to its callers.
         */
        @SerializedName("update_status")
        @Expose
        private int update_status;

        @SerializedName("version_app")
        @Expose
        private String version_app;

        @SerializedName("version_text")
        @Expose
        private String version_text;

        /**
         * The four wallet charge limits are Strings, two plain and two with InDollar keys; any
         * numeric comparison needs the caller to parse them, and a non-numeric or empty value
         * would fail that parse.
         */
        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;

        @SerializedName("walletChargeMaximumInDollar")
        @Expose
        private String walletChargeMaximumInDollar;

        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;

        @SerializedName("walletChargeMinimumInDollar")
        @Expose
        private String walletChargeMinimumInDollar;

        /**
         * watermark_color is kept as text while its position and size are ints; there is no range
         * check, so any value Gson reads is passed on unchanged.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;

        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;

        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;


        /**
         * Getters return the stored reference or value directly, with no defaults applied beyond
         * the field initializers.
         */
        public String getAbout_us() {
            return about_us;
        }

        public String getBelieve_link() {
            return believe_link;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getForum_send_message_ability() {
            return forum_send_message_ability;
        }

        public String getGift_text_to_friends() {
            return gift_text_to_friends;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public String getLink500() {
            return link500;
        }

        public String getMeditation() {
            return meditation;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getPrivacy() {
            return privacy;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public String getProgress_percent_message() {
            return progress_percent_message;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getRuleChangeNumber() {
            return rule_change_number;
        }

        public String getRule_forum() {
            return rule_forum;
        }

        public String getServer_url() {
            return server_url;
        }

        public String getSupport_technical_link() {
            return support_technical_link;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        /**
         * Returns 0 when the response had no update_status key, which callers cannot tell apart
         * from an explicit 0.
         */
        public int getUpdate_status() {
            return update_status;
        }

        public String getVersion_app() {
            return version_app;
        }

        public String getVersion_text() {
            return version_text;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWalletChargeMaximumInDollar() {
            return walletChargeMaximumInDollar;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public String getWalletChargeMinimumInDollar() {
            return walletChargeMinimumInDollar;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        /**
         * Setters overwrite the field with no validation, so passing null to one of the three
         * fields that start empty replaces its empty-string value.
         */
        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public void setBelieve_link(String believe_link) {
            this.believe_link = believe_link;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setForum_send_message_ability(String forum_send_message_ability) {
            this.forum_send_message_ability = forum_send_message_ability;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public void setLink500(String link500) {
            this.link500 = link500;
        }

        public void setMeditation(String meditation) {
            this.meditation = meditation;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public void setProgress_percent_message(String progress_percent_message) {
            this.progress_percent_message = progress_percent_message;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public void setRuleChangeNumber(String rule_change_number) {
            this.rule_change_number = rule_change_number;
        }

        public void setRule_forum(String rule_forum) {
            this.rule_forum = rule_forum;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public void setSupport_technical_link(String support_technical_link) {
            this.support_technical_link = support_technical_link;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public void setUpdate_status(int update_status) {
            this.update_status = update_status;
        }

        public void setVersion_app(String version_app) {
            this.version_app = version_app;
        }

        public void setVersion_text(String version_text) {
            this.version_text = version_text;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        public void setWalletChargeMaximumInDollar(String walletChargeMaximumInDollar) {
            this.walletChargeMaximumInDollar = walletChargeMaximumInDollar;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public void setWalletChargeMinimumInDollar(String walletChargeMinimumInDollar) {
            this.walletChargeMinimumInDollar = walletChargeMinimumInDollar;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        /**
         * Like the other int setters, this accepts any value, including negatives.
         */
        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }
    }

}
