/*
 * Shows a trainee's detail card for an ID carried in the intent and fills it from one background
 * request. onCreate sets up the toolbar, reads the ID and starts the request. The background step
 * calls GetTraineeDetail, and the post step hides the loading dialog and writes each field into
 * its own view. An error, a result of another type or a result without camTrainees leaves the
 * fields as laid out.
 */
package fenlatro.oep.module.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView

import fenlatro.oep.R
import fenlatro.oep.bll.CamTraineesBLL
import fenlatro.oep.entity.CamTraineeDetailsVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper

/**
 * 学员信息：the card of a campaign trainee (avatar, name, number, gender, phone, e-mail,
 * address), loaded with GetTraineeDetail for the trainee ID passed in.
 */
class CampaignTraineeInfoActivity : BaseActivity() {

    companion object {
        private const val ARG_TRAINEE_ID = "TraineeID"

        /**
         * A null activity starts nothing; a null ID is sent as 0, the same value onCreate falls
         * back to when the extra is missing.
         */
        fun startAty(activity: Activity?, traineeID: Int?) {
            activity?.startActivity(Intent(activity, CampaignTraineeInfoActivity::class.java).apply {
                putExtra(ARG_TRAINEE_ID, traineeID ?: 0)
            })
        }
    }

    private var traineeID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_trainee_info)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        findViewById<TextView>(R.id.tv_title).text = "学员信息"

        traineeID = intent.getIntExtra(ARG_TRAINEE_ID, 0)
        getTraineeDetail()
    }

    private fun getTraineeDetail() {
        showLoadingDialog()
        setRequest(object : RequestAction {
            override fun doInBackground(params: Any?): Any? {
                return CamTraineesBLL().GetTraineeDetail(traineeID)
            }

            override fun onPostExecute(result: Any?, errorMsg: String?): Boolean {
                // The dialog is hidden before anything else, so every exit below closes it,
                // whether or not there was an error.
                dismissLoadingDialog()
                // On an error no view is touched and false is returned; every other path returns
                // true.
                if (errorMsg != null) {
                    return false
                }
                // as? yields null for a null result or for a result of another type, so both reach
                // the data_error toast, as does a detail whose camTrainees is null.
                val trainee = (result as? CamTraineeDetailsVirtual)?.camTrainees
                if (trainee == null) {
                    showToast(R.string.data_error)
                    return true
                }
                CommonHelper.loadUserCircleImage(this@CampaignTraineeInfoActivity, trainee.imageFile,
                        R.drawable.ic_default_user_logo, findViewById<ImageView>(R.id.iv_trainee_info_logo))
                findViewById<TextView>(R.id.tv_trainee_info_name).text = trainee.traineeName
                findViewById<TextView>(R.id.tv_trainee_info_no).text = trainee.traineeNo
                findViewById<TextView>(R.id.tv_trainee_info_gender).text = trainee.genderName
                findViewById<TextView>(R.id.tv_trainee_info_mobile).text = trainee.mobile
                findViewById<TextView>(R.id.tv_trainee_info_email).text = trainee.email
                findViewById<TextView>(R.id.tv_trainee_info_address).text = trainee.address
                return true
            }
        })
    }
}
