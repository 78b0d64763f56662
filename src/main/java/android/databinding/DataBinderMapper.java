/*
 * Maps layout resources to data-binding objects and back again. getDataBinder takes a layout
 * resource id and calls the static bind method of the matching binding class with the given view
 * and component, and returns null for an id it does not know. getLayoutId turns a tag string of
 * the form "layout/<name>_0" into that layout's resource id, and returns 0 for a null or unknown
 * tag. convertBrIdToString turns a numeric binding-resource id into its name through a one-entry
 * table. The three lookups share no mutable instance state and need no call order, so a new
 * instance can be used at once.
 */
package android.databinding;

import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.databinding.ActivityAllTaskBinding;
import com.ralbero.sdxf.databinding.ActivityArticleDetailBinding;
import com.ralbero.sdxf.databinding.ActivityAvantGardeBinding;
import com.ralbero.sdxf.databinding.ActivityBranchBinding;
import com.ralbero.sdxf.databinding.ActivityBranchEditBinding;
import com.ralbero.sdxf.databinding.ActivityBranchMenberBinding;
import com.ralbero.sdxf.databinding.ActivityBranchSelectBinding;
import com.ralbero.sdxf.databinding.ActivityBreachIntrBinding;
import com.ralbero.sdxf.databinding.ActivityCacheBinding;
import com.ralbero.sdxf.databinding.ActivityCachingBinding;
import com.ralbero.sdxf.databinding.ActivityCollectionBinding;
import com.ralbero.sdxf.databinding.ActivityContactMassesEditBinding;
import com.ralbero.sdxf.databinding.ActivityCourseListBinding;
import com.ralbero.sdxf.databinding.ActivityCourseMovieBinding;
import com.ralbero.sdxf.databinding.ActivityCourseShortVideoBinding;
import com.ralbero.sdxf.databinding.ActivityCourseVideoBinding;
import com.ralbero.sdxf.databinding.ActivityCourseVideoListBinding;
import com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding;
import com.ralbero.sdxf.databinding.ActivityEbranchBinding;
import com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding;
import com.ralbero.sdxf.databinding.ActivityGraphicAssetsBinding;
import com.ralbero.sdxf.databinding.ActivityLearningTestTowBinding;
import com.ralbero.sdxf.databinding.ActivityLoginBinding;
import com.ralbero.sdxf.databinding.ActivityMainBinding;
import com.ralbero.sdxf.databinding.ActivityMeetingDetailBinding;
import com.ralbero.sdxf.databinding.ActivityMeetingMinutesEditBinding;
import com.ralbero.sdxf.databinding.ActivityMeetingSummaryBinding;
import com.ralbero.sdxf.databinding.ActivityMessageBinding;
import com.ralbero.sdxf.databinding.ActivityMessageDetailBinding;
import com.ralbero.sdxf.databinding.ActivityMonthRecommendBinding;
import com.ralbero.sdxf.databinding.ActivityMyBranchBinding;
import com.ralbero.sdxf.databinding.ActivityMyCourseBinding;
import com.ralbero.sdxf.databinding.ActivityNoticeBinding;
import com.ralbero.sdxf.databinding.ActivityNoticeCreateBinding;
import com.ralbero.sdxf.databinding.ActivityPartyDayBinding;
import com.ralbero.sdxf.databinding.ActivityPartyMemberBinding;
import com.ralbero.sdxf.databinding.ActivityPartyMemberEditBinding;
import com.ralbero.sdxf.databinding.ActivityPartyMembersBinding;
import com.ralbero.sdxf.databinding.ActivityPartySpiritBinding;
import com.ralbero.sdxf.databinding.ActivityPartyTvMoreContentBinding;
import com.ralbero.sdxf.databinding.ActivityResetPasswordBinding;
import com.ralbero.sdxf.databinding.ActivityRetrievePasswordBinding;
import com.ralbero.sdxf.databinding.ActivityScoreRuleBinding;
import com.ralbero.sdxf.databinding.ActivitySearchBinding;
import com.ralbero.sdxf.databinding.ActivitySettingBinding;
import com.ralbero.sdxf.databinding.ActivityShykBinding;
import com.ralbero.sdxf.databinding.ActivityShykattendanceBinding;
import com.ralbero.sdxf.databinding.ActivityShykeditBinding;
import com.ralbero.sdxf.databinding.ActivityTestPaperBinding;
import com.ralbero.sdxf.databinding.ActivityThreeAffairsBinding;
import com.ralbero.sdxf.databinding.ActivityThreeServiceBinding;
import com.ralbero.sdxf.databinding.ActivityThreeServiceEditBinding;
import com.ralbero.sdxf.databinding.ActivityTipMemberStudyBinding;
import com.ralbero.sdxf.databinding.ActivityTipMoreContentBinding;
import com.ralbero.sdxf.databinding.ActivityTipOnlineSurveyBinding;
import com.ralbero.sdxf.databinding.ActivityTipStudyStarBinding;
import com.ralbero.sdxf.databinding.ActivityTipTopicalEduBinding;
import com.ralbero.sdxf.databinding.ActivityTitleRecyclerViewBinding;
import com.ralbero.sdxf.databinding.ActivityTitleTabRecyclerViewBinding;
import com.ralbero.sdxf.databinding.ActivityTopicalBinding;
import com.ralbero.sdxf.databinding.ActivityTvVideoBinding;
import com.ralbero.sdxf.databinding.ActivityUserInfoBinding;
import com.ralbero.sdxf.databinding.ActivityWatchHistoryBinding;
import com.ralbero.sdxf.databinding.ActivityWebViewBinding;
import com.ralbero.sdxf.databinding.FragmentCourseCenterBinding;
import com.ralbero.sdxf.databinding.FragmentEBranchBinding;
import com.ralbero.sdxf.databinding.FragmentFirstBinding;
import com.ralbero.sdxf.databinding.FragmentHomeBinding;
import com.ralbero.sdxf.databinding.FragmentLearningTaskBinding;
import com.ralbero.sdxf.databinding.FragmentPersonalCenterBinding;
import com.ralbero.sdxf.databinding.FragmentRecyclerViewBinding;
import com.ralbero.sdxf.databinding.FragmentSearchListBinding;
import com.ralbero.sdxf.databinding.FragmentSubChannelBinding;
import com.ralbero.sdxf.databinding.FragmentTopicalBinding;

/**
 * Package-private, so only code in the android.databinding package can create or call it. The
 * empty public constructor sets nothing up, and every method reads only its arguments, the
 * R.layout constants and the static key table.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 18;
  public DataBinderMapper() {
  }
  /**
   * Returns the binding object for a view inflated from the layout named by layoutId. The same
   * view and bindingComponent are passed unchanged to the static bind method of the matching
   * binding class. The result comes straight from that call, so this method adds no checks of its
   * own on the view. An id that no case names returns null, so callers must handle a null result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Java allows only compile-time constants as case labels, so this switch depends on each
    // R.layout field being a constant int. Two layouts with the same id would fail to compile.
    // Adding a layout means adding both an import and a case here, or its id falls through to
    // null.
    switch(layoutId) {
      // Worked case: a view inflated from activity_all_task, passed with layoutId
      // R.layout.activity_all_task, lands here. It returns ActivityAllTaskBinding.bind(view,
      // bindingComponent) typed as ViewDataBinding, and the caller casts it back if it needs the
      // specific fields.
      case R.layout.activity_all_task:
        return ActivityAllTaskBinding.bind(view, bindingComponent);
      case R.layout.activity_article_detail:
        return ActivityArticleDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_avant_garde:
        return ActivityAvantGardeBinding.bind(view, bindingComponent);
      case R.layout.activity_branch:
        return ActivityBranchBinding.bind(view, bindingComponent);
      case R.layout.activity_branch_edit:
        return ActivityBranchEditBinding.bind(view, bindingComponent);
      case R.layout.activity_branch_menber:
        return ActivityBranchMenberBinding.bind(view, bindingComponent);
      case R.layout.activity_branch_select:
        return ActivityBranchSelectBinding.bind(view, bindingComponent);
      case R.layout.activity_breach_intr:
        return ActivityBreachIntrBinding.bind(view, bindingComponent);
      case R.layout.activity_cache:
        return ActivityCacheBinding.bind(view, bindingComponent);
      case R.layout.activity_caching:
        return ActivityCachingBinding.bind(view, bindingComponent);
      case R.layout.activity_collection:
        return ActivityCollectionBinding.bind(view, bindingComponent);
      case R.layout.activity_contact_masses_edit:
        return ActivityContactMassesEditBinding.bind(view, bindingComponent);
      case R.layout.activity_course_list:
        return ActivityCourseListBinding.bind(view, bindingComponent);
      case R.layout.activity_course_movie:
        return ActivityCourseMovieBinding.bind(view, bindingComponent);
      case R.layout.activity_course_short_video:
        return ActivityCourseShortVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_course_video:
        return ActivityCourseVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_course_video_list:
        return ActivityCourseVideoListBinding.bind(view, bindingComponent);
      case R.layout.activity_ebrance_notice:
        return ActivityEbranceNoticeBinding.bind(view, bindingComponent);
      case R.layout.activity_ebranch:
        return ActivityEbranchBinding.bind(view, bindingComponent);
      case R.layout.activity_ebranch_search:
        return ActivityEbranchSearchBinding.bind(view, bindingComponent);
      case R.layout.activity_graphic_assets:
        return ActivityGraphicAssetsBinding.bind(view, bindingComponent);
      case R.layout.activity_learning_test_tow:
        return ActivityLearningTestTowBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      // The main activity layout follows the same pattern as every other case. There is no special
      // handling, and the component argument is forwarded as given, null included.
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_meeting_detail:
        return ActivityMeetingDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_meeting_minutes_edit:
        return ActivityMeetingMinutesEditBinding.bind(view, bindingComponent);
      case R.layout.activity_meeting_summary:
        return ActivityMeetingSummaryBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_message_detail:
        return ActivityMessageDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_month_recommend:
        return ActivityMonthRecommendBinding.bind(view, bindingComponent);
      case R.layout.activity_my_branch:
        return ActivityMyBranchBinding.bind(view, bindingComponent);
      case R.layout.activity_my_course:
        return ActivityMyCourseBinding.bind(view, bindingComponent);
      case R.layout.activity_notice:
        return ActivityNoticeBinding.bind(view, bindingComponent);
      case R.layout.activity_notice_create:
        return ActivityNoticeCreateBinding.bind(view, bindingComponent);
      case R.layout.activity_party_day:
        return ActivityPartyDayBinding.bind(view, bindingComponent);
      case R.layout.activity_party_member:
        return ActivityPartyMemberBinding.bind(view, bindingComponent);
      case R.layout.activity_party_member_edit:
        return ActivityPartyMemberEditBinding.bind(view, bindingComponent);
      case R.layout.activity_party_members:
        return ActivityPartyMembersBinding.bind(view, bindingComponent);
      case R.layout.activity_party_spirit:
        return ActivityPartySpiritBinding.bind(view, bindingComponent);
      case R.layout.activity_party_tv_more_content:
        return ActivityPartyTvMoreContentBinding.bind(view, bindingComponent);
      case R.layout.activity_reset_password:
        return ActivityResetPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_retrieve_password:
        return ActivityRetrievePasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_score_rule:
        return ActivityScoreRuleBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      // The shyk, shykattendance and shykedit layouts are three separate resource ids. Each one
      // needs its own case, because the switch matches only exact ids and never name prefixes.
      case R.layout.activity_shyk:
        return ActivityShykBinding.bind(view, bindingComponent);
      case R.layout.activity_shykattendance:
        return ActivityShykattendanceBinding.bind(view, bindingComponent);
      case R.layout.activity_shykedit:
        return ActivityShykeditBinding.bind(view, bindingComponent);
      case R.layout.activity_test_paper:
        return ActivityTestPaperBinding.bind(view, bindingComponent);
      case R.layout.activity_three_affairs:
        return ActivityThreeAffairsBinding.bind(view, bindingComponent);
      case R.layout.activity_three_service:
        return ActivityThreeServiceBinding.bind(view, bindingComponent);
      case R.layout.activity_three_service_edit:
        return ActivityThreeServiceEditBinding.bind(view, bindingComponent);
      case R.layout.activity_tip_member_study:
        return ActivityTipMemberStudyBinding.bind(view, bindingComponent);
      case R.layout.activity_tip_more_content:
        return ActivityTipMoreContentBinding.bind(view, bindingComponent);
      case R.layout.activity_tip_online_survey:
        return ActivityTipOnlineSurveyBinding.bind(view, bindingComponent);
      case R.layout.activity_tip_study_star:
        return ActivityTipStudyStarBinding.bind(view, bindingComponent);
      case R.layout.activity_tip_topical_edu:
        return ActivityTipTopicalEduBinding.bind(view, bindingComponent);
      case R.layout.activity_title_recycler_view:
        return ActivityTitleRecyclerViewBinding.bind(view, bindingComponent);
      case R.layout.activity_title_tab_recycler_view:
        return ActivityTitleTabRecyclerViewBinding.bind(view, bindingComponent);
      case R.layout.activity_topical:
        return ActivityTopicalBinding.bind(view, bindingComponent);
      case R.layout.activity_tv_video:
        return ActivityTvVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_user_info:
        return ActivityUserInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_watch_history:
        return ActivityWatchHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_web_view:
        return ActivityWebViewBinding.bind(view, bindingComponent);
      // From here on the cases cover the fragment layouts. They differ from the activity cases
      // only in the binding class they call. The order of the cases has no effect on the result,
      // since at most one label can equal layoutId.
      case R.layout.fragment_course_center:
        return FragmentCourseCenterBinding.bind(view, bindingComponent);
      case R.layout.fragment_e_branch:
        return FragmentEBranchBinding.bind(view, bindingComponent);
      case R.layout.fragment_first:
        return FragmentFirstBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_learning_task:
        return FragmentLearningTaskBinding.bind(view, bindingComponent);
      case R.layout.fragment_personal_center:
        return FragmentPersonalCenterBinding.bind(view, bindingComponent);
      case R.layout.fragment_recycler_view:
        return FragmentRecyclerViewBinding.bind(view, bindingComponent);
      case R.layout.fragment_search_list:
        return FragmentSearchListBinding.bind(view, bindingComponent);
      case R.layout.fragment_sub_channel:
        return FragmentSubChannelBinding.bind(view, bindingComponent);
      // Last handled id. Any layoutId after this point, including 0, the value getLayoutId uses
      // for no match, falls out of the switch.
      case R.layout.fragment_topical:
        return FragmentTopicalBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matches none of the cases above. Returning null rather than
    // throwing leaves the caller to decide how to treat a layout this mapper does not bind.
    return null;
  }
  /**
   * Overload for a layout bound across several root views. Here it ignores all three arguments and
   * returns null for every layout id and every array, so no multi-root binding can be produced
   * through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Converts a view tag such as "layout/activity_login_0" into the matching R.layout id. It first
   * switches on the tag's String.hashCode and then confirms with equals, so only an exact tag
   * string yields an id. The result is 0 for a null tag, for a tag whose hash has no case, and for
   * a tag whose hash matches a case but whose text differs.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below. Without it, a view that carries no tag would throw
    // NullPointerException instead of mapping to 0.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and used only to pick a candidate case. String.hashCode depends
    // only on the characters, so the same tag always selects the same case across runs and
    // devices.
    final int code = tag.hashCode();
    // Each case constant is the hash of the one tag string it then compares. Distinct strings can
    // share a hash, so the equals test inside each case is what makes the match exact. Renaming a
    // layout means changing both its tag string and the case constant together.
    switch(code) {
      // Worked case: "layout/fragment_course_center_0" hashes to the value on this case, equals
      // succeeds, and R.layout.fragment_course_center is returned. A different string that
      // happened to share the hash would fail equals, break out of the switch, and end at return
      // 0.
      case -2138105408: {
        if(tag.equals("layout/fragment_course_center_0")) {
          return R.layout.fragment_course_center;
        }
        // Breaking, not returning, sends a hash match with the wrong text to the shared return 0
        // at the end of the method, so a collision cannot yield the wrong layout.
        break;
      }
      case -2105291802: {
        if(tag.equals("layout/activity_party_spirit_0")) {
          return R.layout.activity_party_spirit;
        }
        break;
      }
      case -2103386936: {
        if(tag.equals("layout/activity_course_list_0")) {
          return R.layout.activity_course_list;
        }
        break;
      }
      case -2010326575: {
        if(tag.equals("layout/activity_meeting_detail_0")) {
          return R.layout.activity_meeting_detail;
        }
        break;
      }
      case -1937124720: {
        if(tag.equals("layout/activity_course_short_video_0")) {
          return R.layout.activity_course_short_video;
        }
        break;
      }
      case -1855104408: {
        if(tag.equals("layout/activity_tip_study_star_0")) {
          return R.layout.activity_tip_study_star;
        }
        break;
      }
      case -1782540666: {
        if(tag.equals("layout/activity_party_members_0")) {
          return R.layout.activity_party_members;
        }
        break;
      }
      case -1747824262: {
        if(tag.equals("layout/activity_tv_video_0")) {
          return R.layout.activity_tv_video;
        }
        break;
      }
      case -1734157846: {
        if(tag.equals("layout/activity_watch_history_0")) {
          return R.layout.activity_watch_history;
        }
        break;
      }
      case -1481170345: {
        if(tag.equals("layout/fragment_e_branch_0")) {
          return R.layout.fragment_e_branch;
        }
        break;
      }
      case -1456703535: {
        if(tag.equals("layout/activity_three_service_edit_0")) {
          return R.layout.activity_three_service_edit;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return R.layout.activity_reset_password;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1184620070: {
        if(tag.equals("layout/activity_three_service_0")) {
          return R.layout.activity_three_service;
        }
        break;
      }
      case -1150686843: {
        if(tag.equals("layout/activity_message_detail_0")) {
          return R.layout.activity_message_detail;
        }
        break;
      }
      case -1120781517: {
        if(tag.equals("layout/activity_tip_topical_edu_0")) {
          return R.layout.activity_tip_topical_edu;
        }
        break;
      }
      // "layout/fragment_home_0" returns R.layout.fragment_home. A tag that differs only in the
      // suffix, such as "_1", finds no case whose string equals it, so it yields 0 even if its
      // hash matched some case.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -960507231: {
        if(tag.equals("layout/fragment_topical_0")) {
          return R.layout.fragment_topical;
        }
        break;
      }
      case -940354835: {
        if(tag.equals("layout/activity_shykedit_0")) {
          return R.layout.activity_shykedit;
        }
        break;
      }
      case -903997412: {
        if(tag.equals("layout/fragment_search_list_0")) {
          return R.layout.fragment_search_list;
        }
        break;
      }
      case -872609575: {
        if(tag.equals("layout/activity_party_tv_more_content_0")) {
          return R.layout.activity_party_tv_more_content;
        }
        break;
      }
      case -817494515: {
        if(tag.equals("layout/activity_ebranch_0")) {
          return R.layout.activity_ebranch;
        }
        break;
      }
      case -812427170: {
        if(tag.equals("layout/activity_branch_0")) {
          return R.layout.activity_branch;
        }
        break;
      }
      case -763502892: {
        if(tag.equals("layout/activity_my_course_0")) {
          return R.layout.activity_my_course;
        }
        break;
      }
      case -753077372: {
        if(tag.equals("layout/activity_title_recycler_view_0")) {
          return R.layout.activity_title_recycler_view;
        }
        break;
      }
      case -750238641: {
        if(tag.equals("layout/activity_party_member_0")) {
          return R.layout.activity_party_member;
        }
        break;
      }
      case -729439927: {
        if(tag.equals("layout/activity_notice_create_0")) {
          return R.layout.activity_notice_create;
        }
        break;
      }
      case -566903076: {
        if(tag.equals("layout/activity_ebranch_search_0")) {
          return R.layout.activity_ebranch_search;
        }
        break;
      }
      case -509666157: {
        if(tag.equals("layout/activity_course_video_0")) {
          return R.layout.activity_course_video;
        }
        break;
      }
      case -420553061: {
        if(tag.equals("layout/activity_my_branch_0")) {
          return R.layout.activity_my_branch;
        }
        break;
      }
      case -365652356: {
        if(tag.equals("layout/activity_party_member_edit_0")) {
          return R.layout.activity_party_member_edit;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return R.layout.activity_user_info;
        }
        break;
      }
      // Worked case: the tag "layout/activity_login_0" selects this case and passes equals, so it
      // returns R.layout.activity_login. That id has its own case in getDataBinder, which then
      // returns ActivityLoginBinding.bind(view, bindingComponent), so the tag can be turned into a
      // binding in two steps.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -121824124: {
        if(tag.equals("layout/activity_tip_member_study_0")) {
          return R.layout.activity_tip_member_study;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case -46858612: {
        if(tag.equals("layout/activity_shykattendance_0")) {
          return R.layout.activity_shykattendance;
        }
        break;
      }
      case -39371320: {
        if(tag.equals("layout/activity_cache_0")) {
          return R.layout.activity_cache;
        }
        break;
      }
      case -17737766: {
        if(tag.equals("layout/activity_title_tab_recycler_view_0")) {
          return R.layout.activity_title_tab_recycler_view;
        }
        break;
      }
      // The case constants run from negative to positive in ascending numeric order. The order has
      // no effect on matching, because a switch jumps straight to the label equal to the computed
      // hash, wherever that label sits.
      case 32434300: {
        if(tag.equals("layout/activity_branch_menber_0")) {
          return R.layout.activity_branch_menber;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 129003451: {
        if(tag.equals("layout/fragment_personal_center_0")) {
          return R.layout.fragment_personal_center;
        }
        break;
      }
      case 265162984: {
        if(tag.equals("layout/activity_tip_online_survey_0")) {
          return R.layout.activity_tip_online_survey;
        }
        break;
      }
      case 281243144: {
        if(tag.equals("layout/activity_course_movie_0")) {
          return R.layout.activity_course_movie;
        }
        break;
      }
      case 311166551: {
        if(tag.equals("layout/activity_breach_intr_0")) {
          return R.layout.activity_breach_intr;
        }
        break;
      }
      case 364693252: {
        if(tag.equals("layout/activity_retrieve_password_0")) {
          return R.layout.activity_retrieve_password;
        }
        break;
      }
      case 366738095: {
        if(tag.equals("layout/activity_three_affairs_0")) {
          return R.layout.activity_three_affairs;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 525251533: {
        if(tag.equals("layout/activity_branch_edit_0")) {
          return R.layout.activity_branch_edit;
        }
        break;
      }
      case 563027052: {
        if(tag.equals("layout/fragment_recycler_view_0")) {
          return R.layout.fragment_recycler_view;
        }
        break;
      }
      case 575950962: {
        if(tag.equals("layout/activity_avant_garde_0")) {
          return R.layout.activity_avant_garde;
        }
        break;
      }
      case 602466403: {
        if(tag.equals("layout/activity_shyk_0")) {
          return R.layout.activity_shyk;
        }
        break;
      }
      case 622466410: {
        if(tag.equals("layout/activity_meeting_minutes_edit_0")) {
          return R.layout.activity_meeting_minutes_edit;
        }
        break;
      }
      case 639622539: {
        if(tag.equals("layout/fragment_sub_channel_0")) {
          return R.layout.fragment_sub_channel;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      case 719261871: {
        if(tag.equals("layout/activity_ebrance_notice_0")) {
          return R.layout.activity_ebrance_notice;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return R.layout.activity_notice;
        }
        break;
      }
      case 823063941: {
        if(tag.equals("layout/activity_caching_0")) {
          return R.layout.activity_caching;
        }
        break;
      }
      case 946283405: {
        if(tag.equals("layout/fragment_learning_task_0")) {
          return R.layout.fragment_learning_task;
        }
        break;
      }
      case 963040474: {
        if(tag.equals("layout/activity_collection_0")) {
          return R.layout.activity_collection;
        }
        break;
      }
      case 971289605: {
        if(tag.equals("layout/activity_score_rule_0")) {
          return R.layout.activity_score_rule;
        }
        break;
      }
      case 972894063: {
        if(tag.equals("layout/activity_tip_more_content_0")) {
          return R.layout.activity_tip_more_content;
        }
        break;
      }
      case 1095907702: {
        if(tag.equals("layout/activity_article_detail_0")) {
          return R.layout.activity_article_detail;
        }
        break;
      }
      // Tag strings are case-sensitive: equals compares exact characters, so
      // "layout/Activity_All_Task_0" would not match here and would yield 0.
      case 1142153503: {
        if(tag.equals("layout/activity_all_task_0")) {
          return R.layout.activity_all_task;
        }
        break;
      }
      case 1221766126: {
        if(tag.equals("layout/activity_contact_masses_edit_0")) {
          return R.layout.activity_contact_masses_edit;
        }
        break;
      }
      case 1296342440: {
        if(tag.equals("layout/activity_meeting_summary_0")) {
          return R.layout.activity_meeting_summary;
        }
        break;
      }
      case 1341580035: {
        if(tag.equals("layout/activity_month_recommend_0")) {
          return R.layout.activity_month_recommend;
        }
        break;
      }
      case 1503469430: {
        if(tag.equals("layout/activity_learning_test_tow_0")) {
          return R.layout.activity_learning_test_tow;
        }
        break;
      }
      case 1539665307: {
        if(tag.equals("layout/activity_test_paper_0")) {
          return R.layout.activity_test_paper;
        }
        break;
      }
      case 1760968864: {
        if(tag.equals("layout/activity_topical_0")) {
          return R.layout.activity_topical;
        }
        break;
      }
      case 1844816319: {
        if(tag.equals("layout/activity_branch_select_0")) {
          return R.layout.activity_branch_select;
        }
        break;
      }
      case 2005940854: {
        if(tag.equals("layout/activity_graphic_assets_0")) {
          return R.layout.activity_graphic_assets;
        }
        break;
      }
      case 2024486476: {
        if(tag.equals("layout/activity_course_video_list_0")) {
          return R.layout.activity_course_video_list;
        }
        break;
      }
      case 2079857225: {
        if(tag.equals("layout/activity_party_day_0")) {
          return R.layout.activity_party_day;
        }
        break;
      }
      // Highest hash among the cases. Like every other case, it returns an id only when the whole
      // tag equals "layout/fragment_first_0".
      case 2117168055: {
        if(tag.equals("layout/fragment_first_0")) {
          return R.layout.fragment_first;
        }
        break;
      }
    }
    // 0 is the no-match result for an unknown tag string. Callers can test for 0, and handing it
    // to getDataBinder also yields null, because no case there is labelled 0.
    return 0;
  }
  /**
   * Maps a binding-resource id to its name by using the id as an index into InnerBrLookup.sKeys.
   * The bounds check below makes out-of-range ids return null instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    // The table holds one entry, so the only valid id is 0. Worked cases: id 0 passes the check
    // and yields "_all"; id 1 fails because 1 >= length 1; id -1 fails the first test. Both
    // failures return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the element at index id, so the position of each name in sKeys is its id. Reordering
    // or inserting entries would change which name every id maps to.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Static nested holder for the id-to-name table. The JVM loads and initializes it the first time
   * convertBrIdToString touches sKeys, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Static, non-final array shared by every DataBinderMapper instance. Index 0 holds "_all", and
     * the array length sets the upper bound checked in convertBrIdToString.
     */
    static String[] sKeys = {
      "_all"
    };
  }
}
