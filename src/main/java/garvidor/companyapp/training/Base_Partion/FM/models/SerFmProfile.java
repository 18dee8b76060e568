/*
 * Maps a profile response in three parts: a completeness flag, the ObjFmProfile under
 * "finance_profile", and "constants", which holds key and value choice lists for employment
 * duration, employment status and jobless status. Gson fills all three from a single JSON object,
 * and the choice lists use the same JSON key names as the matching ObjFmProfile fields.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerFmProfile {
    /**
     * A primitive boolean, so it reads false when the key is missing, unlike the nullable Boolean
     * in SerFmChartLine.
     */
    @SerializedName("profile_is_complete")
    @Expose
    private boolean profile_is_complete;
    @SerializedName("finance_profile")
    @Expose
    private ObjFmProfile financeProfile;
    @SerializedName("constants")
    @Expose
    private ObjConstants constants;


    public ObjConstants getConstants() {
        return constants;
    }

    /**
     * Returns financeProfile despite the generic name; the setter keeps the field name,
     * setFinanceProfile.
     */
    public ObjFmProfile getData() {
        return financeProfile;
    }

    public boolean getProfile_is_complete() {
        return profile_is_complete;
    }

    public void setConstants(ObjConstants constants) {
        this.constants = constants;
    }

    public void setFinanceProfile(ObjFmProfile financeProfile) {
        this.financeProfile = financeProfile;
    }

    public void setProfile_is_complete(boolean profile_is_complete) {
        this.profile_is_complete = profile_is_complete;
    }

    /**
     * Non-static inner class for "constants"; the "emp_jobless_status" key is bound to
     * empStatusJobless, a different name from joblessStatus in ObjFmProfile.
     */
    public class ObjConstants {
        @SerializedName("emp_duration")
        @Expose
        private List<ObjKeyValue> empDuration;
        @SerializedName("emp_status")
        @Expose
        private List<ObjKeyValue> empStatus;

        @SerializedName("emp_jobless_status")
        @Expose
        private List<ObjKeyValue> empStatusJobless;


        public List<ObjKeyValue> getEmpDuration() {
            return empDuration;
        }

        public List<ObjKeyValue> getEmpStatus() {
            return empStatus;
        }

        public List<ObjKeyValue> getEmpStatusJobless() {
            return empStatusJobless;
        }

        public void setEmpDuration(List<ObjKeyValue> empDuration) {
            this.empDuration = empDuration;
        }

        public void setEmpStatus(List<ObjKeyValue> empStatus) {
            this.empStatus = empStatus;
        }

        public void setEmpStatusJobless(List<ObjKeyValue> empStatusJobless) {
            this.empStatusJobless = empStatusJobless;
        }


        /**
         * One choice entry with a text key and a text value; a list keeps duplicate keys as
         * separate entries, and nothing here looks entries up by key.
         */
        public class ObjKeyValue {

            @SerializedName("key")
            @Expose
            private String key;
            @SerializedName("value")
            @Expose
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
