/*
 * Pairs each book author role with an integer code.
 */
package fenlatro.oep.entity.enums;

public enum BookAuthorTypeItem {
	Undefined(0)
	,ChiefEditor(1)
	,DeputyChiefEditor(2)
	,Translator(3);
	private int value=0;
	private BookAuthorTypeItem(int value)
	{
		this.value=value;
	}
	/**
	 * Only 1, 2 and 3 resolve; 0, the code Undefined carries, and all other codes return null.
	 */
	public static BookAuthorTypeItem valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return ChiefEditor;
		case 2:
			return DeputyChiefEditor;
		case 3:
			return Translator;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
