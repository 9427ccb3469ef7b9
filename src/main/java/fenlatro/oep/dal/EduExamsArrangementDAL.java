/*
 * Forwards exam-arrangement queries to an OEPWebService instance: a paged list of student
 * arrangements, and full lists of exam rooms, classes and students in rooms. Each method takes a
 * map of filter criteria and returns the service's result as is.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.entity.EduStudentInExamRoomVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduExamsArrangementDAL extends DALBase{
    /**
     * Explicit no-argument constructor; the service field is still set by its declared
     * initializer, which Java runs as part of this constructor.
     */
    public EduExamsArrangementDAL(){}

    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduStudentExamArrangement>> GetStudentExamArrangementPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetStudentExamArrangementPageListWhere(args,pageIndex,pageSize);
    }

     /**
      * Despite the teacher-arrangement name, the element type is EduExamRoomVirtual, so callers
      * receive exam-room entries.
      */
     public ArrayList<EduExamRoomVirtual>  GetTeacherExamArrangementAllListWhere(HashMap<String, Object> args)
     {
         return dbWeb.GetTeacherExamArrangementAllListWhere(args);
     }

    public ArrayList<EduClassesVirtual>  GetExamArrangemClassesAllListWhere(HashMap<String, Object> args)
    {
        return dbWeb.GetExamArrangemClassesAllListWhere(args);
    }

    public ArrayList<EduStudentInExamRoomVirtual>  GetStudentInExamRoomAllListWhere(HashMap<String, Object> args)
    {
        return dbWeb.GetStudentInExamRoomAllListWhere(args);
    }
}
