/*
 * Pairs content kinds (text, linker, attachment) with integer codes 1 to 3.
 */
package fenlatro.oep.entity.enums;

public enum CamAttachmentContentType {
	Undefined(0)
	,ContentText(1)
	,ContentLinker(2)
	,ContentAttachment(3);
	private int value=0;
	private CamAttachmentContentType(int value)
	{
		this.value=value;
	}
	/**
	 * Code 0, although Undefined carries it, returns null, as do all unknown codes.
	 */
	public static CamAttachmentContentType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return ContentText;
		case 2:
			return ContentLinker;
		case 3:
			return ContentAttachment;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
