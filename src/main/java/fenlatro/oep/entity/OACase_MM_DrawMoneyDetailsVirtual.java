/*
 * Bundles a draw-money case with its history through the generic OACaseDetailsVirtual base, typed
 * to the Virtual case and history classes, and adds the case's attachment list.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_DrawMoneyDetailsVirtual extends OACaseDetailsVirtual<OACase_MM_DrawMoneyVirtual,OACase_MM_DrawMoney_HisVirtual>
{
	/**
	 * Null until set, so callers must handle null as well as an empty list.
	 */
	private ArrayList<OACase_MM_DrawMoney_AttachmentsVirtual> OACase_MM_DrawMoney_Attachments = null;
	
	public ArrayList<OACase_MM_DrawMoney_AttachmentsVirtual> getOACase_MM_DrawMoney_Attachments()
	{
		return OACase_MM_DrawMoney_Attachments;
	}
	
	/**
	 * Keeps the caller's list object itself, so later additions to that list show up here.
	 */
	public void setOACase_MM_DrawMoney_Attachments(ArrayList<OACase_MM_DrawMoney_AttachmentsVirtual> attachments)
	{
		OACase_MM_DrawMoney_Attachments	=	attachments;
	}
}
