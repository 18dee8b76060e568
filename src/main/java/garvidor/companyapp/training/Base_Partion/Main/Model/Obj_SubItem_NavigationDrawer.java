package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * One entry under a navigation drawer group, built in code.
 */
public class Obj_SubItem_NavigationDrawer {
    /**
     * The text shown; clicks are routed by this text.
     */
    private String title;
    /**
     * Extra text after the title (wallet balance, unread count); null when none.
     */
    private String content;
    /**
     * Index of the drawer group the entry belongs to.
     */
    private int parent_position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParent_position() {
        return parent_position;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }
}
