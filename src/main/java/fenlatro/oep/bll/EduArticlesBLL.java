/*
 * Holds an EduArticlesDAL instance and declares no methods of its own.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduArticlesDAL;

public class EduArticlesBLL extends BLLBase {
    private final EduArticlesDAL dal = new EduArticlesDAL();

}
