/*
 * Holds a sort-config response as Gson reads it: a menu object with two URL strings, the shared
 * Obj_Settings block, and a list of Obj_SortConfigs entries, each under its own JSON key. Nothing
 * here transforms the data; values pass through the getters and setters unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_SortConfigs {
    @SerializedName("menu")
    @Expose
    private ObjMenu menu;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    /**
     * Explicitly null, so getSort_config returns null rather than an empty list when the key is
     * absent.
     */
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config = null;

    public ObjMenu getMenu() {
        return menu;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public void setMenu(ObjMenu menu) {
        this.menu = menu;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public void setSort_config(List<Obj_SortConfigs> sort_config) {
        this.sort_config = sort_config;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing Ser_SortConfigs
     * instance.
     */
    public class ObjMenu {

        @SerializedName("our_contacts_url")
        @Expose
        private String our_contacts_url;


        @SerializedName("submit_ticket_url")
        @Expose
        private String submit_ticket_url;


        public String getOur_contacts_url() {
            return our_contacts_url;
        }

        public String getSubmit_ticket_url() {
            return submit_ticket_url;
        }

        public void setOur_contacts_url(String our_contacts_url) {
            this.our_contacts_url = our_contacts_url;
        }

        public void setSubmit_ticket_url(String submit_ticket_url) {
            this.submit_ticket_url = submit_ticket_url;
        }
    }
}
