/*
 * Holds one scan-login cache entry: a cache key, a status code, a platform name, a user id, a
 * timestamp and a QR code string. Every field is null until set, and the accessors neither copy
 * nor check anything. A status or timestamp that was never supplied therefore reads as null, and
 * has to be checked before unboxing.
 */
package fenlatro.oep.entity;

public class UserScanLoginCacheInfo {
    private String CacheKey = null;
    private Integer Status = null;
    private String PlatformName = null;
    private Integer UserID = null;
    private Double Timestamp = null;
    private String QRCode = null;

    public String getCacheKey() {
        return CacheKey;
    }

    public void setCacheKey(String cacheKey) {
        CacheKey = cacheKey;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public Double getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(Double timestamp) {
        Timestamp = timestamp;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }
}
