/*
 * Holds a users-in-group data-access object and exposes no methods of its own.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduUsersInGroupDAL;

public class EduUsersInGroupBLL extends BLLBase {

	private final EduUsersInGroupDAL dal = new EduUsersInGroupDAL();

}
