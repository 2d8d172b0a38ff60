/*
 * Shows one poll or survey item passed in through an Intent, lets a signed-in user pick a choice
 * and send it, and updates the screen from the reply. The activity builds a presenter and hands
 * itself over as the view. The view callbacks init, loadData, setUpAdapter, setUpLoadingDialog and
 * listener all read the fields that init fills from the extras. Tapping a choice stores its id and
 * sets isAction, which the send button needs before it calls the presenter's vote or survey. The
 * response callbacks then raise the shown count, swap the buttons and write shared globals such as
 * ACTION_VOTE, ACTION_SURVEY and USER_STATUS.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.VoteItemListAdapter
import com.zaldato.portal.data.vos.PollSurveyQuestionVO
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.delegate.VoteItemDelegate
import com.zaldato.portal.mvp.presenter.PollsAndSurveyDetailPresenterImpl
import com.zaldato.portal.mvp.view.PollsAndSurveyDetailView
import com.zaldato.portal.network.request.SurveyRequest
import com.zaldato.portal.network.request.VoteRequest
import com.zaldato.portal.network.response.SurveyResponse
import com.zaldato.portal.network.response.VoteResponse
import com.zaldato.portal.utils.ACTION_SURVEY
import com.zaldato.portal.utils.ACTION_VOTE
import com.zaldato.portal.utils.ENG_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.MM_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_STATUS
import com.zaldato.portal.utils.isGuest
import com.orhanobut.dialogplus.DialogPlus
import kotlinx.android.synthetic.main.activity_polls_and_survey_detail.*

class PollsAndSurveyDetailActivity : BaseActivity(),VoteItemDelegate, PollsAndSurveyDetailView{
    private lateinit var mAdapter : VoteItemListAdapter
    private lateinit var from : String
    private lateinit var path : String
    private lateinit var vo : Poll_Survey_VO
    // Empty until a radio button is tapped; only the poll request sends it.
    private var choiceID = ""
    // Gate for the send button: it stays false until onTapRadioButton runs, so pressing the button
    // before choosing anything does nothing.
    private var isAction = false
    private lateinit var mPresenter: PollsAndSurveyDetailPresenterImpl
    private lateinit var loadingDialog: DialogPlus
    companion object{
        private const val FROM = "from"
        private const val PATH = "path"
        private const val POLLS_VO = "polls_vo"
        /**
         * The extras go in under the keys above and init reads them back, so the item must be
         * Serializable. The from value also picks poll or survey mode, because it is compared
         * against the polls and survey string resources throughout.
         */
        fun newIntent(context: Context,from:String,path: String,pollsVO: Poll_Survey_VO) : Intent{
            val intent = Intent(context,PollsAndSurveyDetailActivity::class.java)
            intent.putExtra(FROM,from)
            intent.putExtra(PATH,path)
            intent.putExtra(POLLS_VO,pollsVO)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polls_and_survey_detail)
        setUpPresenter()
        mPresenter.onCreate()
        // setUpToolbar reads the lateinit from and path, so init must already have filled them by
        // this point, or an UninitializedPropertyAccessException is thrown.
        setUpToolbar()
    }

    private fun setUpPresenter() {
        mPresenter = PollsAndSurveyDetailPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init(){
        // The !! calls and the cast throw if an extra is missing or holds another type.
        from = intent.getStringExtra(FROM)!!
        path = intent.getStringExtra(PATH)!!
        vo = intent.getSerializableExtra(POLLS_VO) as Poll_Survey_VO
    }

    private fun setUpToolbar(){
        tv_toolbar_title.text = from
        tv_toolbar_path.text = path
        tv_path.text = path
        // Selecting the titles lets a marquee set in the layout scroll.
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true
    }
    override fun loadData() {
        // Any LANGUAGE other than "en" gets the Myanmar title.
        tv_title.text = if(LANGUAGE == "en") vo.engTitle else vo.mynamrTitle
        // Example: in polls mode a count of 12 gives the vote string, " - 12 ", and then the
        // people string.
        tv_count.text = if(from == getString(R.string.polls)) "${getString(R.string.vote)} - ${vo.pollOrSurveyCount} ${getString(R.string.people_vote_survey)}" else "${getString(R.string.survey)} - ${vo.pollOrSurveyCount} ${getString(R.string.people_vote_survey)}"
        btn_vote_survey.text = if(from == getString(R.string.polls)) getString(R.string.vote) else getString(R.string.submit)
        // Guests get the alternate button, whose click opens the login screen.
        if(isGuest()) {
            btn_vote_survey.visibility = View.GONE
            btn_vote_survey_guest.visibility = View.VISIBLE
        } else {
            // "V001": the user has already voted or submitted
            if (vo.userstatus == "V001") {
                btn_vote_survey.visibility = View.GONE
                btn_vote_survey_guest.visibility = View.VISIBLE
                btn_vote_survey_guest.text =
                    if (from == getString(R.string.polls)) getString(R.string.thank_for_your_vote) else getString(
                        R.string.thank_for_your_survey
                    )
                if (from == getString(R.string.survey)) rv_list.visibility = View.GONE else rv_list.visibility = View.VISIBLE
            } else {
                btn_vote_survey.visibility = View.VISIBLE
                btn_vote_survey_guest.visibility = View.GONE
            }
        }
    }

    override fun setUpAdapter() {
        // The adapter gets userstatus only here, at construction, so later changes to
        // vo.userstatus do not reach it through this argument.
        mAdapter = VoteItemListAdapter(this@PollsAndSurveyDetailActivity,vo.userstatus,this)
        rv_list.layoutManager = LinearLayoutManager(this@PollsAndSurveyDetailActivity)
        rv_list.adapter = mAdapter
        if(LANGUAGE == "en"){
            // In survey mode the question map is rebuilt from the plain question strings, each
            // wrapped as PollSurveyQuestionVO("", "0", text). For example, two English questions
            // yield a two-item list that replaces EngQuestionsMap. Poll mode shows the map as
            // delivered.
            if(from == getString(R.string.survey)) {
                val list = mutableListOf<PollSurveyQuestionVO>()
                vo.EngQuestions.forEach{
                    list.add(PollSurveyQuestionVO("","0",it))
                }
                vo.EngQuestionsMap = list
            }
            mAdapter.setData(vo.EngQuestionsMap)
        }else{
            if(from == getString(R.string.survey)) {
                val list = mutableListOf<PollSurveyQuestionVO>()
                vo.myanmarQuestions.forEach{
                    list.add(PollSurveyQuestionVO("","0",it))
                }
                vo.myanmarQuestionsMap = list
            }
            mAdapter.setData(vo.myanmarQuestionsMap)
        }
    }

    override fun setUpLoadingDialog() {
        // Not cancelable, so back or an outside tap cannot close it; only hideDialog dismisses it.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER).setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    // Records the choice only. notifyDataSetChanged redraws every row, so the adapter can refresh
    // the radio state of all choices.
    override fun onTapRadioButton(voteVO: PollSurveyQuestionVO, position: Int) {
        Log.d("test_data",voteVO.choicename)
        isAction = true
        choiceID = voteVO.choiceid
        mAdapter.notifyDataSetChanged()
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener { onBackPressed() }
        tv_path.setOnClickListener {
            startActivity(UserMainActivity.newIntent(this,false))
            // finishAffinity closes this task's stack, so the main screen starts alone.
            finishAffinity()
        }
        iv_share.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT,"Share")
                putExtra(Intent.EXTRA_TEXT, vo.shareLink)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share via")
            startActivity(shareIntent)
        }
        // A click does nothing for a signed-in user.
        btn_vote_survey_guest.setOnClickListener { if(isGuest()) startActivity (LoginActivity.newIntent(this)) }
        btn_vote_survey.setOnClickListener {
            Log.d("test_data","choice = $choiceID")
            if(!isGuest()) {
                // Both requests carry id_, USER_ID, USER_NAME and questionid; only the poll
                // request adds choiceID.
                if (isAction) {
                    if (from == getString(R.string.polls)) {
                        mPresenter.vote(
                            VoteRequest(
                                vo.id_.toString(),
                                USER_ID.toString(), USER_NAME,
                                vo.questionid,
                                choiceID
                            )
                        )
                    } else mPresenter.survey(
                        SurveyRequest(
                            vo.id_.toString(),
                            USER_ID.toString(), USER_NAME,
                            vo.questionid
                        )
                    )
                    // Shown right after either call is made; the presenter's callbacks decide when
                    // hideDialog runs.
                    loadingDialog.show()
                }
            }
        }

    }

    override fun showDialog() {
        loadingDialog.show()
    }

    override fun hideDialog() {
        // The isShowing check makes a repeated hide harmless.
        if(loadingDialog.isShowing) loadingDialog.dismiss()
    }


    override fun votesurveyResponse(voteResponse: VoteResponse) {
        Toast.makeText(this,voteResponse.description,Toast.LENGTH_SHORT).show()
        // Only status "1" changes any state; any other reply only shows its description as a
        // toast.
        if(voteResponse.status == "1"){
            // The count is computed again as the item's count plus one rather than stored, so two
            // successes would still show 13 for a count of 12. The !! throws if the count is null.
            tv_count.text =  if(from == getString(R.string.polls)) "${getString(R.string.vote)} - ${vo.pollOrSurveyCount!!.plus(1)} ${getString(R.string.people_vote_survey)}" else "${getString(R.string.survey)} - ${vo.pollOrSurveyCount!!.plus(1)} ${getString(R.string.people_vote_survey)}"
            // These globals are written here for other screens to read; the new question maps come
            // from the reply.
            ACTION_VOTE = true
            ENG_POLL_SURVEY_QUESTION_VO = voteResponse.EngQuestionsMap
            MM_POLL_SURVEY_QUESTION_VO = voteResponse.myanmarQuestionsMap
            // The item's status is updated from the reply, but the adapter still holds the status
            // it was built with.
            vo.userstatus = voteResponse.userstatus
            USER_STATUS = voteResponse.userstatus
            Log.d("test_data","vo status = ${vo.userstatus}")
            if(LANGUAGE == "en") {
                vo.EngQuestionsMap = voteResponse.EngQuestionsMap
                mAdapter.setData(vo.EngQuestionsMap)
            } else {
                vo.myanmarQuestionsMap = voteResponse.myanmarQuestionsMap
                mAdapter.setData(vo.myanmarQuestionsMap)
            }
            // Forces a full redraw after the data swap.
            mAdapter.notifyDataSetChanged()
            btn_vote_survey.visibility = View.GONE
            btn_vote_survey_guest.visibility = View.VISIBLE
            btn_vote_survey_guest.text = getString(R.string.thank_for_your_vote)
        }
    }

    override fun surveyResponse(surveyResponse: SurveyResponse) {
        Toast.makeText(this,surveyResponse.description,Toast.LENGTH_SHORT).show()
        // Same gate as the vote reply: only status "1" hides the list, swaps the buttons and sets
        // ACTION_SURVEY and USER_STATUS.
        if(surveyResponse.status == "1"){
            tv_count.text = if(from == getString(R.string.polls)) "${getString(R.string.vote)} - ${vo.pollOrSurveyCount!!.plus(1)} ${getString(R.string.people_vote_survey)}" else "${getString(R.string.survey)} - ${vo.pollOrSurveyCount!!.plus(1)} ${getString(R.string.people_vote_survey)}"
            rv_list.visibility = View.GONE
            btn_vote_survey_guest.visibility = View.VISIBLE
            btn_vote_survey.visibility = View.GONE
            btn_vote_survey_guest.text = getString(R.string.thank_for_your_survey)
            ACTION_SURVEY = true
            vo.userstatus = surveyResponse.userstatus
            USER_STATUS = surveyResponse.userstatus
            Log.d("test_data","vo status = ${vo.userstatus}")
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity's own teardown.
        mPresenter.onDestroy()
    }

}
