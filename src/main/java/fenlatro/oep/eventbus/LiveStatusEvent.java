/*
 * Carries two ints, PlayState and PlayType, as an event payload. The constructor sets both, so
 * neither field's default of 0 survives construction.
 */
package fenlatro.oep.eventbus;

public class LiveStatusEvent {
    private int PlayState=0;
    private int PlayType=0;

    public LiveStatusEvent(int playState, int playType) {
        PlayState = playState;
        PlayType = playType;
    }

    public int getPlayState() {
        return PlayState;
    }

    public void setPlayState(int playState) {
        PlayState = playState;
    }

    public int getPlayType() {
        return PlayType;
    }

    public void setPlayType(int playType) {
        PlayType = playType;
    }
}
