/*
 * Describes where a scanned QR code leads: a page type, that page's parameters of type PT, and a
 * token. PT is bounded by QRCodePageParamsInfo, whose toString turns the parameters into JSON
 * text. Nothing here checks which PT fits which page type.
 */
package fenlatro.oep.entity;

public class QRCodePageInfo<PT extends QRCodePageParamsInfo> extends EntityBase {
  /**
   * 二维码跳转页类型
   */
  private Integer QRCodePageType = null;
  /**
   * 二维码对应的跳转页面所需的具体参数
   */
  private PT QRCodePageParams = null;
  /**
   * 身份令牌
   */
  private String Token = null;

  //region property getter / setter

  public Integer getQRCodePageType() {
    return QRCodePageType;
  }

  public void setQRCodePageType(Integer QRCodePageType) {
    this.QRCodePageType = QRCodePageType;
  }

  public PT getQRCodePageParams() {
    return QRCodePageParams;
  }

  public void setQRCodePageParams(PT QRCodePageParams) {
    this.QRCodePageParams = QRCodePageParams;
  }

  public String getToken() {
    return Token;
  }

  public void setToken(String token) {
    Token = token;
  }

  //endregion
}
