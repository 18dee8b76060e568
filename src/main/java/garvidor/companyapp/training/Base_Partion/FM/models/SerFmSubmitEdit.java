package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a transaction edit.
 */
public class SerFmSubmitEdit {
    /**
     * The transaction as saved, handed back to the caller.
     */
    @SerializedName("history")
    @Expose
    private ObjFmTransactionHistory history;

    public ObjFmTransactionHistory getHistory() {
        return history;
    }

    public void setHistory(ObjFmTransactionHistory history) {
        this.history = history;
    }
}
