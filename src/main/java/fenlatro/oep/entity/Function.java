/*
 * Plain holder for one grid entry; every getter returns what its setter stored. A new entry has id
 * 0, img 0, subject null and red false, so no badge shows until setRed(true) is called.
 */
package fenlatro.oep.entity;

/**
 * One entry of a function grid: an id, an icon resource, a title and whether a red badge is shown.
 */
public class Function {

    private int id;
    private int img;
    private String subject;
    private boolean red;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
