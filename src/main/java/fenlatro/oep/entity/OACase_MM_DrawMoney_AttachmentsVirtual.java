/*
 * Adds no members to the draw-money attachment record; it serves only as the element type of the
 * attachment list in the draw-money details bundle.
 */
package fenlatro.oep.entity;

public class OACase_MM_DrawMoney_AttachmentsVirtual extends OACase_MM_DrawMoney_Attachments
{
}
