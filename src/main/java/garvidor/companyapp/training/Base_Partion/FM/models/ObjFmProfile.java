/*
 * Carries a finance profile that Gson reads from JSON, with each field bound to a snake_case key
 * through @SerializedName, such as "first_name" to firstName or "avg_income" to avgIncome. Every
 * value except lives_outside_iran is plain text, and the class does no parsing or checking, so
 * dates, ids and income come out as they appear in the JSON. SerFmProfile wraps one instance under
 * "finance_profile", together with the lists of allowed choices.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjFmProfile {
    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * This is the only numeric field; as a primitive int it reads 0 when the key is absent from
     * the JSON, while the String fields read null.
     */
    @SerializedName("lives_outside_iran")
    @Expose
    private int lives_outside_iran;

    @SerializedName("birthdate")
    @Expose
    private String birthdate;

    /**
     * Province and city ids are kept as text, so comparing them with numeric ids needs a
     * conversion first.
     */
    @SerializedName("province_id")
    @Expose
    private String provinceId;

    @SerializedName("city_id")
    @Expose
    private String cityId;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    /**
     * The emp_duration, emp_status and emp_jobless_status keys also name the choice lists in
     * SerFmProfile.ObjConstants; nothing here checks that a value matches a key in those lists.
     */
    @SerializedName("emp_duration")
    @Expose
    private String empDuration;

    @SerializedName("avg_income")
    @Expose
    private String avgIncome;

    @SerializedName("avatar_path")
    @Expose
    private String avatarPath;

    @SerializedName("emp_status")
    @Expose
    private String empStatus;
    /**
     * The JSON key is "emp_jobless_status", but the field and its accessors use joblessStatus,
     * while SerFmProfile names the matching list empStatusJobless.
     */
    @SerializedName("emp_jobless_status")
    @Expose
    private String joblessStatus;

    public String getAge() {
        return age;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getAvgIncome() {
        return avgIncome;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCityId() {
        return cityId;
    }

    public String getEmpDuration() {
        return empDuration;
    }

    public String getEmpStatus() {
        return empStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJoblessStatus() {
        return joblessStatus;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The getter and setter keep the snake_case field name, unlike the camelCase accessors of the
     * other fields.
     */
    public int getLives_outside_iran() {
        return lives_outside_iran;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setAvgIncome(String avgIncome) {
        this.avgIncome = avgIncome;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEmpDuration(String empDuration) {
        this.empDuration = empDuration;
    }

    public void setEmpStatus(String empStatus) {
        this.empStatus = empStatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJoblessStatus(String joblessStatus) {
        this.joblessStatus = joblessStatus;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLives_outside_iran(int lives_outside_iran) {
        this.lives_outside_iran = lives_outside_iran;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
