/*
 * Carries either a TagPrefix or a PushEnable flag. Each constructor sets only its own field and
 * leaves the other null, so a receiver tells the two kinds apart by which getter returns non-null.
 */
package fenlatro.oep.eventbus;

public class PushEvent {
    String TagPrefix = null;

    public PushEvent(String tagPrefix) {
        TagPrefix = tagPrefix;
    }

    Boolean PushEnable = null;

    public PushEvent(boolean pushEnable) {
        PushEnable = pushEnable;
    }

    public String getTagPrefix() {
        return TagPrefix;
    }

    public void setTagPrefix(String tagPrefix) {
        TagPrefix = tagPrefix;
    }

    public Boolean getPushEnable() {
        return PushEnable;
    }

    public void setPushEnable(Boolean pushEnable) {
        PushEnable = pushEnable;
    }
}
