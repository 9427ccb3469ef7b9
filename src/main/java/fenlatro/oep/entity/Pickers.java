/*
 * Plain holder for one picker row; each getter returns exactly what was set.
 */
package fenlatro.oep.entity;

/**
 * One row of the picker dialog: the text shown, an id to tell rows apart and the object it stands
 * for.
 */
public class Pickers {

    private String showConetnt;
    private String showId;
    private Object value;

    /**
     * Leaves all three fields null.
     */
    public Pickers() {

    }

    /**
     * Sets only the text and the id. value stays null until setValue is called, so a row built
     * this way carries no object.
     */
    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public void setShowConetnt(String showConetnt) {
        this.showConetnt = showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
