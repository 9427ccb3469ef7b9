/*
 * Declares only Undefined, whose value() returns code 0.
 */
package fenlatro.oep.entity.enums;

/**
 * Key item of the library book configuration pick list (sent as "KeyItem"); Undefined is never sent.
 */
public enum LibBookConfigItem {
	Undefined(0);
	private int value=0;
	private LibBookConfigItem(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
