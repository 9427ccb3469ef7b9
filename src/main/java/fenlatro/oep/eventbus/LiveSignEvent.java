/*
 * Carries a single boolean flag as an event payload; it is set at construction and can be changed
 * through setSign.
 */
package fenlatro.oep.eventbus;

public class LiveSignEvent {
    private boolean isSign;

    public LiveSignEvent(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
