/*
 * Describes one navigation drawer entry: an int icon value, a title, an optional list of sub-items
 * and two display flags, all set and read through plain accessors with no Gson mapping.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

public class Obj_Navigation_Drawer_Item {
    private int icone;
    private String title;
    /**
     * Entries start expanded and visible; setExpand and setGone flip these flags, and setGone
     * writes the field named isGone.
     */
    private boolean expand = true;
    private List<Obj_SubItem_NavigationDrawer> subItems;
    private boolean isGone =false;


    public int getIcone() {
        return icone;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isGone() {
        return isGone;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
