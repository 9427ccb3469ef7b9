/*
 * Carries a URL as an event payload, optionally with a playbackVideoID. The one-argument
 * constructor leaves that ID at 0, so a receiver sees 0 whenever no ID was given.
 */
package fenlatro.oep.eventbus;

public class LivePlayEvent{
    private String url;
    private int playbackVideoID=0;

    public LivePlayEvent(String url){
        this.url=url;
    }
    public LivePlayEvent(String url,int playbackVideoID){
        this.url=url;
        this.playbackVideoID=playbackVideoID;
    }
    public int getPlaybackVideoID() {
        return playbackVideoID;
    }

    public void setPlaybackVideoID(int playbackVideoID) {
        this.playbackVideoID = playbackVideoID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
