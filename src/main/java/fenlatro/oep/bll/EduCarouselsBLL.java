/*
 * Returns the carousel list from an EduCarouselsDAL instance, passing no criteria and returning
 * the DAL's result unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduCarouselsDAL;
import fenlatro.oep.entity.EduCarousels;

public class EduCarouselsBLL extends BLLBase {
    private final EduCarouselsDAL dal = new EduCarouselsDAL();

    public ArrayList<EduCarousels> GetAllValidCarousels() {

        return dal.GetAllValidCarousels();
    }
}
