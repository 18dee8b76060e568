/*
 * Pairs a TYPE_MODEL tag with an untyped payload object, both replaceable through setters, so
 * readers must cast the payload themselves.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

public class EventModel {
    private TYPE_MODEL type;
    private Object object;
    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }

    /**
     * The three event kinds an EventModel can be tagged with.
     */
    public enum TYPE_MODEL {
        updateStatusForum,
        update_FM_HomeActivity,
        finish_FM_HomeActivity
    }
}
