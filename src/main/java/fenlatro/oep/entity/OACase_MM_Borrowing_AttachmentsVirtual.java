package fenlatro.oep.entity;

/**
 * 
 *    @function 办公流程(资产管理)-借款流程附件
 *
 */
public class OACase_MM_Borrowing_AttachmentsVirtual extends OACase_MM_Borrowing_Attachments {

}
