package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging block ("meta") of a list response. Lists compare their page size with per_page to
 * decide whether another page may follow; the FM history compares current_page with last_page.
 * All three are 0 when the key is missing.
 */
public class Obj_Meta {
    @SerializedName("current_page")
    @Expose
    private int current_page;
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("per_page")
    @Expose
    private int per_page;

    public int getCurrentPage() {
        return current_page;
    }

    public void setCurrentPage(int current_page) {
        this.current_page = current_page;
    }

    public int getLastPage() {
        return last_page;
    }

    public void setLastPage(int last_page) {
        this.last_page = last_page;
    }

    public int getPerPage() {
        return per_page;
    }

    public void setPerPage(int per_page) {
        this.per_page = per_page;
    }
}
