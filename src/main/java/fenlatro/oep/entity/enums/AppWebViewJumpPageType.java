/*
 * Holds the integer code of each page kind; only Undefined, with code 0, is declared, and value()
 * returns that code.
 */
package fenlatro.oep.entity.enums;

/**
 * Kind of page the server builds a WebView jump path for (sent as "AppWebViewJumpPageType").
 */
public enum AppWebViewJumpPageType {
	Undefined(0);
	private int value=0;
	private AppWebViewJumpPageType(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
