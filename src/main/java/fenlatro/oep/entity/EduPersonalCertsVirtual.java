/*
 * Adds two display strings for the inherited CertType code. Both start as null and are not derived
 * from CertType here, so a caller sets them alongside it.
 */
package fenlatro.oep.entity;

public class EduPersonalCertsVirtual extends EduPersonalCerts{

	private String CertTypeName=null;//证书类型名称

	private String CertTypePickListKeyItem=null;//证书类型Item


	//证书类型名称
	public String getCertTypeName(){
		return this.CertTypeName;
	}

	public void setCertTypeName(String CertTypeName){
		this.CertTypeName=CertTypeName;
	}

	//证书类型Item
	public String getCertTypePickListKeyItem(){
		return this.CertTypePickListKeyItem;
	}

	public void setCertTypePickListKeyItem(String CertTypePickListKeyItem){
		this.CertTypePickListKeyItem=CertTypePickListKeyItem;
	}
}
