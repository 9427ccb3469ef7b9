package fenlatro.oep.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one case object of type OAC and a list of OACH items, both null until set; the getter
 * returns the stored list itself, not a copy.
 */
public class OACaseDetailsVirtual<OAC,OACH> implements Serializable{

	private OAC OACase = null;
	private ArrayList<OACH> OACase_His = null;
	public OAC getOACase() {
		return OACase;
	}
	public void setOACase(OAC oACase) {
		OACase = oACase;
	}
	public ArrayList<OACH> getOACase_His() {
		return OACase_His;
	}
	public void setOACase_His(ArrayList<OACH> oACaseHis) {
		OACase_His = oACaseHis;
	}
	
	
}
