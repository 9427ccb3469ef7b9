/*
 * Extends the article counter with the article's name, description and image file. It also holds a
 * second set of values for the user given by SpecialUserID: interest and like flags and that
 * user's open, view and duration figures. The inherited totals and these per-user values are
 * separate fields, so nothing keeps one consistent with the other.
 */
package fenlatro.oep.entity;

public class EduArticlesCounterVirtual extends EduArticlesCounter {
    /**
     * ArticleName, ArticleDescription and ArticleImageFile mirror fields of the article record but
     * are filled independently of it.
     */
    private String ArticleName = null;
    private String ArticleDescription = null;
    private String ArticleImageFile = null;
    /**
     * Every OfSpecialUser value describes only the user whose ID is stored here; changing
     * SpecialUserID alone leaves them describing the previous user.
     */
    private Integer SpecialUserID = null;
    /**
     * Per-user interest and like are Booleans, whereas the inherited InterestingCounter and
     * LikeCounter are Integer counts.
     */
    private Boolean InterestingOfSpecialUser = null;
    private Boolean LikeOfSpecialUser = null;
    private Integer OpenCounterOfSpecialUser = null;
    private Integer ViewCounterOfSpecialUser = null;
    private Number ViewDurationOfSpecialUser = null;

    public String getArticleName() {
        return ArticleName;
    }

    public void setArticleName(String articleName) {
        ArticleName = articleName;
    }

    public String getArticleDescription() {
        return ArticleDescription;
    }

    public void setArticleDescription(String articleDescription) {
        ArticleDescription = articleDescription;
    }

    public String getArticleImageFile() {
        return ArticleImageFile;
    }

    public void setArticleImageFile(String articleImageFile) {
        ArticleImageFile = articleImageFile;
    }

    public Integer getSpecialUserID() {
        return SpecialUserID;
    }

    public void setSpecialUserID(Integer specialUserID) {
        SpecialUserID = specialUserID;
    }

    public Boolean getInterestingOfSpecialUser() {
        return InterestingOfSpecialUser;
    }

    public void setInterestingOfSpecialUser(Boolean interestingOfSpecialUser) {
        InterestingOfSpecialUser = interestingOfSpecialUser;
    }

    public Boolean getLikeOfSpecialUser() {
        return LikeOfSpecialUser;
    }

    public void setLikeOfSpecialUser(Boolean likeOfSpecialUser) {
        LikeOfSpecialUser = likeOfSpecialUser;
    }

    public Integer getOpenCounterOfSpecialUser() {
        return OpenCounterOfSpecialUser;
    }

    public void setOpenCounterOfSpecialUser(Integer openCounterOfSpecialUser) {
        OpenCounterOfSpecialUser = openCounterOfSpecialUser;
    }

    public Integer getViewCounterOfSpecialUser() {
        return ViewCounterOfSpecialUser;
    }

    public void setViewCounterOfSpecialUser(Integer viewCounterOfSpecialUser) {
        ViewCounterOfSpecialUser = viewCounterOfSpecialUser;
    }

    public Number getViewDurationOfSpecialUser() {
        return ViewDurationOfSpecialUser;
    }

    public void setViewDurationOfSpecialUser(Number viewDurationOfSpecialUser) {
        ViewDurationOfSpecialUser = viewDurationOfSpecialUser;
    }
}
