/*
 * Saves and removes user like-group records in batches by forwarding the lists to its DAL. The
 * DAL's Boolean is returned as is.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserLikeGroupDAL;
import fenlatro.oep.entity.EduUserLikeGroup;

public class EduUserLikeGroupBLL extends BLLBase {

	/**
	 * This final DAL is used by both methods.
	 */
	private final EduUserLikeGroupDAL dal = new EduUserLikeGroupDAL();

	public Boolean SettingUserLikeGroup(ArrayList<EduUserLikeGroup> lstUserLikeGroup) {
		return this.dal.SettingUserLikeGroup(lstUserLikeGroup);
	}

	public Boolean RemoveUserLikeGroup(ArrayList<EduUserLikeGroup> lstUserLikeGroup) {
		return this.dal.RemoveUserLikeGroup(lstUserLikeGroup);
	}

}
