/*
 * Wraps a list of action-type entries, each pairing a type string with an int status that Gson
 * reads from the keys "type" and "status".
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_Education_Action_Type_Store {

    private List<Obj_Education_Action_Type> data;

    public List<Obj_Education_Action_Type> getData() {
        return data;
    }

    public void setData(List<Obj_Education_Action_Type> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing store instance;
     * Ser_First_Page also uses it directly as a list element type.
     */
    public class Obj_Education_Action_Type {
        @SerializedName("type")
        @Expose
        private String type ;

        @SerializedName("status")
        @Expose
        private int status ;

        public Obj_Education_Action_Type() {
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }




}
