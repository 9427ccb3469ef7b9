/*
 * Maps WeChat configuration targets to int codes and back; valueOf(int) resolves only codes 1 to
 * 3.
 */
package fenlatro.oep.entity.enums;

public enum WeChatConfigItem {
	
	Undefined(0), 
	MP(1), 
	Mobile(2), 
	WebSite(3);
	
	private int value = 0;

	WeChatConfigItem(int value) {
		this.value = value;
	}

	public static WeChatConfigItem valueOf(int i) {
		switch (i) {
		case 1:
			return WeChatConfigItem.MP;
		case 2:
			return WeChatConfigItem.Mobile;
		case 3:
			return WeChatConfigItem.WebSite;
		}
		// Code 0 and unknown codes give null, not Undefined.
		return null;
	}

	public int value() {
		return this.value;
	}
	
}
