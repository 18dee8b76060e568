package garvidor.companyapp.training.Base_Partion.Forum.Model;

/**
 * One hashtag row of the new-question form, built in code; the rows are joined with commas
 * when sent.
 */
public class Obj_Hashtags {
    /**
     * The hashtag text typed by the user; an empty row starts with "".
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
