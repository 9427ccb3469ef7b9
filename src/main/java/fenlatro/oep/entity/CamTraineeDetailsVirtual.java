/*
 * Describes a campaign trainee as user details plus a CamTraineesVirtual reference, and its
 * constructor sets the user type to the campaign trainee value.
 */
package fenlatro.oep.entity;

import fenlatro.oep.entity.enums.UserType;

/**
 * 培训学员明细
 */
public class CamTraineeDetailsVirtual extends UserDetailsVirtual {

    //构造函数
    public CamTraineeDetailsVirtual(){
        // Runs after the superclass constructor and after CamTrainees has been set to null, so
        // every new instance leaves construction with this user type already in place.
        this.setUserType(UserType.CampaignTrainee.value());
    }

    //培训学员(报名表对象)
    private CamTraineesVirtual CamTrainees=null;
    /**
     * 取得培训学员(报名表对象)
     */
    public CamTraineesVirtual getCamTrainees() {
        return CamTrainees;
    }

    /**
     * 设置培训学员(报名表对象)
     */
    public void setCamTrainees(CamTraineesVirtual camTrainees) {
        CamTrainees = camTrainees;
    }

}
