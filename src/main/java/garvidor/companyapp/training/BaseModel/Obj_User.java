/*
 * Holds a user profile deserialized by Gson, with each field bound to a JSON key through
 * @SerializedName and exposed through plain getters and setters. Several field names differ from
 * their keys, so the JSON contract lives in the annotations, not in the field names.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Read from api_token. Like the other String fields here, it stays null when its key is
     * missing, because nothing is initialised.
     */
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("card_number")
    @Expose
    private String card_number;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("reagentCode")
    @Expose
    private String reagentCode;
    /**
     * Mapped from lastName, while name comes from firstName, tel from mobile and avatar from
     * image. Renaming a field keeps the wire format, but editing an annotation changes it.
     */
    @SerializedName("lastName")
    @Expose
    private String family;
    /**
     * Primitive int, so a missing gender key leaves 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("firstName")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String tel;
    @SerializedName("image")
    @Expose
    private String avatar;
    /**
     * The wallet value is kept as a String exactly as received, with no numeric parsing in this
     * class.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public String getApiToken() {
        return apiToken;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getFamily() {
        return family;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUuid() {
        return uuid;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getWallet() {
        return wallet;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
