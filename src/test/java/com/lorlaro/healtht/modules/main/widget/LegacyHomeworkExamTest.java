/*
 * Walks the homework, exam, library, courseware and student-record screens against the
 * StandInServer, using one pattern throughout: build a screen with Robolectric, run the main
 * looper with waitUntil until the server's data shows, tap a view, then build the next screen from
 * the intent the tapped screen started. Request parameters are checked through
 * StandInServer.lastRequest, which setUp empties before each test, and each test's event bus is
 * made fresh by resetting the BusProvider field. The private helpers questions, page, options,
 * rightOption and studentsOption open the question screen, lay out its current page and read its
 * option rows.
 */
package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.listEnded;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.rowOf;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.common.service.TestingService;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.PreviewDelEvent;
import com.lorlaro.healtht.event.PreviewFinishDragEvent;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.modules.performance.widget.PreviewWorkActicity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The homework list and the exam list load from the stand-in; an ended exam with hand-ins opens
 * its check screen with its id, whose three tabs and missed students show the stand-in's figures;
 * the paper library and the courseware library list the stand-in's papers and courses. A library
 * paper opens its preview, whose questions show with their right options, and the teacher's own
 * paper is edited into one; an unassigned homework is edited and previewed, an assigned one's
 * preview opens a question's analysis and the whole paper's questions, paged; the wrong questions
 * of a student's exam, own exam and review open on the question screen with the student's choice,
 * the explanation and the right option; a student's art paper with a puzzle opens, and its fill-in
 * question marks the graded blank the student filled right.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeworkExamTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once for the class, before any test, so each screen's first request finds the
        // server listening.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Later lastRequest checks must only see requests this test made, not those left over from
        // an earlier test.
        StandInServer.clearRequests();
        TeacherLogin.keep();
        TeacherLogin.enableClicks();
        // a fresh event bus: screens of earlier tests stay registered on the app's one bus and
        // would take the rows' taps too
        Field bus = BusProvider.class.getDeclaredField("instance");
        // The reflective write works whatever the field's access modifier; null is the target
        // because the field is static.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void homeworkListShowsTheStandInsHomework() throws Exception {
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The rows load asynchronously, so the assertion below only runs once the homework title
        // is on screen.
        waitUntil(() -> findText(root, "三年级上册第一单元练习") != null);
        // findText matches part of a text, as the full label returned here shows.
        assertEquals("适用教材: 苏少版", findText(root, "苏少版").getText().toString());
    }

    @Test
    public void anEndedExamOpensItsCheckScreen() throws Exception {
        ExamActivity activity = Robolectric.buildActivity(ExamActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级音乐期中测评") != null);

        // rowOf climbs from the title to its list row, which is the view that takes the click.
        rowOf(findText(root, "三年级音乐期中测评")).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckExamActivity.class.getName(), check.getComponent().getClassName());
        // The check screen reads the exam id from the extras bundle named "bundle", the same
        // layout withBundle builds below.
        assertEquals(6201, check.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void theCheckScreensTabsShowTheExamsFiguresInPlace() throws Exception {
        Bundle exam = new Bundle();
        exam.putInt("id", 6201);
        // Built directly with exam 6201, without going through the exam list first.
        CheckExamActivity activity = Robolectric.buildActivity(CheckExamActivity.class, withBundle(CheckExamActivity.class, exam)).setup().get();
        View content = activity.findViewById(R.id.fl_content);
        // The first tab fills fl_content with the exam's overall figures.
        waitUntil(() -> findText(content, "考试人数: 84") != null);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Selecting tab 1 replaces the content with per-class figures, so the wait is for a class
        // name.
        tabs.getTabAt(1).select();
        waitUntil(() -> findText(content, "三年级(2)班") != null);
        // The total label sits on the activity outside fl_content, and shows the exam's full mark
        // as a decimal.
        assertEquals("总分: 100.0", ((TextView) activity.findViewById(R.id.tv_exam_contract_total)).getText().toString());
        tabs.getTabAt(2).select();
        waitUntil(() -> findText(content, "李明轩") != null);
        // Tab 2's student list comes from getExamScore, asked for the same exam id.
        assertEquals("6201", StandInServer.lastRequest("getExamScore").params.get("id"));

        activity.findViewById(R.id.tv_check_exam_miss).performClick();
        // The missed-students tap starts a new screen, which is built from that started intent.
        MissExamStudentActivity miss = Robolectric.buildActivity(MissExamStudentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitUntil(() -> findText(miss.getWindow().getDecorView(), "陈浩然") != null);
        assertEquals("三年级(1)班", findText(miss.getWindow().getDecorView(), "三年级").getText().toString());
    }

    @Test
    public void theLibraryListsTheStandInsPapers() throws Exception {
        ExamLiabraryActivity activity = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册音乐期中试卷") != null);
        // Each paper row's grade label joins the grade and the term with "|".
        assertEquals("适用年级: 三年级|上学期", findText(root, "适用年级").getText().toString());

        // the art paper with an offline part: its row shows its name without 布置作业 and opens its own paper
        View art = rowOf(findText(root, "四年级上册美术单元试卷"));
        assertTrue(findText(art, "四年级上册美术单元试卷").isShown());
        // The assign button is in the row but hidden, so isShown is false.
        assertFalse(art.findViewById(R.id.tv_layout_work).isShown());
        art.findViewById(R.id.ll_content).performClick();
        // The click asks the server for the paper before starting the preview, so the test waits
        // for the started intent instead of reading it at once.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("7102", StandInServer.lastRequest("getExamLibraryInfo").params.get("paper_id"));
        PreviewWorkActicity preview = Robolectric.buildActivity(PreviewWorkActicity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The header multiplies count by points: 1 question × 50 points gives 50 in all.
        assertEquals("表现题(共1题,每小题50分,共50分)", findText(preview.getWindow().getDecorView(), "表现题").getText().toString());
    }

    @Test
    public void aLibraryPageThatFailsToLoadEndsItsFooter() throws Exception {
        ExamLiabraryActivity library = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        View root = library.getWindow().getDecorView();
        RecyclerView list = ((EasyRecyclerView) library.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> findText(root, "三年级上册音乐期中试卷") != null);
        // the next page is asked for while the backend cannot be reached
        StandInServer.stop();
        // finally restarts the server even if the wait times out, so the tests after this one can
        // still reach it.
        try {
            // Scrolling to the last item, the footer, starts loading the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Passes only if the footer reaches its end state even though the request failed.
            waitUntil(() -> listEnded(root));
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void theCoursewareLibraryListsTheStandInsCourses() throws Exception {
        TeachingCoursewareListActivity activity = Robolectric.buildActivity(TeachingCoursewareListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> listEnded(root));
        // Exactly two courses come back, and the list shows no more rows than that.
        assertEquals(2, ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter()).getCount());
        assertEquals("美术", ((TextView) rowOf(findText(root, "色彩的冷与暖")).findViewById(R.id.tv_type)).getText().toString());
    }


    @Test
    public void theCoursewareLibraryOpenedFromTheFilterAsksForItsReel() throws Exception {
        Bundle bundle = new Bundle();
        // isGone and reel are the extras the filter screen puts in; reel 3 picks the course type.
        bundle.putBoolean("isGone", true);
        bundle.putInt("reel", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingCoursewareListActivity.class).putExtra("bundle", bundle);
        Robolectric.buildActivity(TeachingCoursewareListActivity.class, intent).setup();
        waitUntil(() -> StandInServer.lastRequest("teachList") != null);
        // The reel reaches the server as the "type" parameter of teachList.
        assertEquals("3", StandInServer.lastRequest("teachList").params.get("type"));
    }

    @Test
    public void aLibraryPaperOpensItsPreview() throws Exception {
        ExamLiabraryActivity library = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        View root = library.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册音乐期中试卷") != null);
        // The click goes to ll_content inside the row, not to the row itself.
        rowOf(findText(root, "三年级上册音乐期中试卷")).findViewById(R.id.ll_content).performClick();
        waitUntil(() -> shadowOf(library).peekNextStartedActivity() != null);
        assertEquals("7101", StandInServer.lastRequest("getExamLibraryInfo").params.get("paper_id"));
        PreviewWorkActicity preview = Robolectric.buildActivity(PreviewWorkActicity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        View questions = preview.getWindow().getDecorView();
        // 5 questions × 4 points gives the 20-point total in the header.
        assertEquals("单选题(共5题,每小题4分,共20分)", findText(questions, "单选题").getText().toString());
        // From the library the save button reads as adding the paper to my papers; after editing,
        // the same button reads 保存试卷.
        assertEquals("加入我的试卷", ((TextView) preview.findViewById(R.id.tv_save_work)).getText().toString());

        // 查看全部: the paper's questions with their right options
        preview.findViewById(R.id.tv_preview_all).performClick();
        // 查看全部 starts the question screen; questions builds it, page lays out its first page, and
        // rightOption reads its checked option.
        assertEquals("进行曲", rightOption(page(questions(preview))));
    }

    @Test
    public void myPaperIsEditedAndPreviewed() throws Exception {
        ExamLiabraryActivity library = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        View root = library.getWindow().getDecorView();
        RecyclerView list = ((EasyRecyclerView) library.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> findText(root, "三年级上册音乐期中试卷") != null);
        // The footer sits below both papers, so the list is scrolled down to it before waiting.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the footer, below both papers
        // Waiting for the end lets the first source's paging finish before the list is reloaded
        // from another source.
        waitUntil(() -> listEnded(root)); // its load-more answered
        // 来源: 我的试卷
        library.findViewById(R.id.ll_exam_changeclass).performClick();
        PopupWindow source = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) ((ViewGroup) source.getContentView().findViewById(R.id.ll_content)).getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        source.getContentView().findViewById(R.id.tv_ensure).performClick();
        RecyclerArrayAdapter<?> papers = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) library.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        // The old list already had rows, so the wait also needs the first item's cate to be 0,
        // which shows the list has been reloaded.
        waitUntil(() -> papers.getCount() > 0 && ((ExamLibraryBean) papers.getItem(0)).cate == 0);
        // Choosing my papers makes getExamLibrary ask for type 0.
        assertEquals("0", StandInServer.lastRequest("getExamLibrary").params.get("type"));
        rowOf(findText(root, "三年级上册音乐期中试卷")).findViewById(R.id.ll_content).performClick();
        // My own paper opens the edit screen straight away, with no server round trip to wait for,
        // unlike a library paper.
        CreatExamActivity edit = Robolectric.buildActivity(CreatExamActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        assertEquals("三年级上册音乐期中试卷", ((TextView) edit.findViewById(R.id.et_exam_name)).getText().toString());

        edit.findViewById(R.id.tv_creat_exam).performClick();
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        // Saving the edit sends creatExam the same paper id, 7101, and only then starts the
        // preview, so the wait comes first.
        assertEquals("7101", StandInServer.lastRequest("creatExam").params.get("paper_id"));
        PreviewWorkActicity preview = Robolectric.buildActivity(PreviewWorkActicity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("保存试卷", ((TextView) preview.findViewById(R.id.tv_save_work)).getText().toString());
        // 1 singing question of 20 points gives 20 in all.
        assertEquals("演唱题(共1题,每小题20分,共20分)", findText(preview.getWindow().getDecorView(), "演唱题").getText().toString());
    }

    @Test
    public void aNewPapersSingingQuestionTakesASmallInstrument() throws Exception {
        ExamLiabraryActivity library = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        // The create button on the library starts an empty edit screen.
        library.findViewById(R.id.tv_creat_exam).performClick();
        CreatExamActivity create = Robolectric.buildActivity(CreatExamActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        // The instrument section stays hidden until an instrument is added.
        assertEquals(View.GONE, create.findViewById(R.id.ll_music_small_yueqi).getVisibility());
        // + 添加音乐题型: 演唱题, 1 question of 1 point
        create.findViewById(R.id.ll_add_musci_question).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) types.getContentView().findViewWithTag("题型")).setCurrentItem(4);
        types.getContentView().findViewById(R.id.tv_ensure).performClick();
        // + 添加小乐器: 口琴
        create.findViewById(R.id.ll_add_musci_small_yueqi).performClick();
        PopupWindow instruments = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A different popup than the type picker must now be showing, so the tap really opened the
        // instrument picker.
        assertTrue(instruments != types && instruments.isShowing());
        instruments.getContentView().findViewById(R.id.tv_ensure).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_music_small_yueqi).getVisibility());
        // The total counts the one singing question of 1 point added above.
        assertEquals("总分值：1", ((TextView) create.findViewById(R.id.tv_total_music_small_yueqi_scroce)).getText().toString());
    }

    @Test
    public void anUnassignedHomeworkIsEditedAndPreviewed() throws Exception {
        HomeWorkActivity homework = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        RecyclerView list = ((EasyRecyclerView) homework.findViewById(R.id.recyclerView)).getRecyclerView();
        // laidOut gives the list a height, so it binds rows further down than the default empty
        // layout would; the wait calls it again on each check.
        waitUntil(() -> findText(laidOut(list), "四年级上册美术色彩练习") != null);
        // 编辑练习
        rowOf(findText(list, "四年级上册美术色彩练习")).findViewById(R.id.tv_item_homework_check).performClick();
        CreatHomeworkActivity edit = Robolectric.buildActivity(CreatHomeworkActivity.class, shadowOf(homework).getNextStartedActivity()).setup().get();
        assertEquals("第三单元", ((TextView) edit.findViewById(R.id.tv_homework_art_unit)).getText().toString());
        // The edit screen fills in the homework's unit and adds up its scores to 30.
        assertEquals("总分值：30", ((TextView) edit.findViewById(R.id.tv_total_art_scroce)).getText().toString());

        edit.findViewById(R.id.tv_creat_homework).performClick();
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        // Saving sends creatHomework the homework id 5102, the homework being edited.
        assertEquals("5102", StandInServer.lastRequest("creatHomework").params.get("homeworks_id"));
        PreviewWorkActicity preview = Robolectric.buildActivity(PreviewWorkActicity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // 3 questions × 10 points gives 30.
        assertEquals("单选题(共3题,每小题10分,共30分)", findText(preview.getWindow().getDecorView(), "单选题").getText().toString());
        assertEquals("保存练习", ((TextView) preview.findViewById(R.id.tv_save_work)).getText().toString());
    }

    @Test
    public void aHomeworksTypeEmptiedByDeletesKeepsItsAddTileAfterADrag() throws Exception {
        HomeWorkActivity homework = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        RecyclerView list = ((EasyRecyclerView) homework.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> findText(laidOut(list), "四年级上册美术色彩练习") != null);
        rowOf(findText(list, "四年级上册美术色彩练习")).findViewById(R.id.tv_item_homework_check).performClick();
        CreatHomeworkActivity edit = Robolectric.buildActivity(CreatHomeworkActivity.class, shadowOf(homework).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.tv_creat_homework).performClick();
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        PreviewWorkActicity preview = Robolectric.buildActivity(PreviewWorkActicity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // all three single-choice questions deleted on the question screen, then a drag ends
        for (String qid : new String[]{"51021", "51022", "51023"}) {
            PracticeBean deleted = new PracticeBean();
            deleted.qid = qid;
            deleted.stype = 2;
            deleted.question_type = 1;
            // The event goes through the bus that setUp reset, so only screens built in this test
            // get it.
            BusProvider.getBusInstance().post(new PreviewDelEvent(deleted));
        }
        BusProvider.getBusInstance().post(new PreviewFinishDragEvent());
        // Idling runs whatever the bus handlers posted to the main looper before the header is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The header must still show all three questions and 30 points after the deletes and the
        // drag.
        assertEquals("单选题(共3题,每小题10分,共30分)", findText(preview.getWindow().getDecorView(), "单选题").getText().toString());
    }

    @Test
    public void aHomeworksPreviewOpensAQuestionsAnalysis() throws Exception {
        HomeWorkActivity homework = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        View root = homework.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册第一单元练习") != null);
        // ll_item_homework_info is the row part that opens the analysis; the screen fetches
        // getHomeworkResultInfo before starting it.
        rowOf(findText(root, "三年级上册第一单元练习")).findViewById(R.id.ll_item_homework_info).performClick();
        waitUntil(() -> shadowOf(homework).peekNextStartedActivity() != null);
        assertEquals("5101", StandInServer.lastRequest("getHomeworkResultInfo").params.get("homework_id"));
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(homework).getNextStartedActivity()).setup().get();
        // An unended homework's analysis is titled 练习预览.
        assertEquals("练习预览", ((TextView) analysis.findViewById(R.id.toolbar_title)).getText().toString());

        // the third question
        question(analysis.findViewById(R.id.recyclerView), "3").performClick();
        waitUntil(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        // qid 71013 is the third question of the homework's paper.
        assertEquals("71013", StandInServer.lastRequest("homeworkErrorQuestionAnalyze").params.get("qid"));
        View first = page(questions(analysis));
        assertEquals("一拍", rightOption(first));
        // The question page shows the question's score rate from the server's answer.
        assertEquals("得分率：61%", ((TextView) first.findViewById(R.id.tv_exam_get_score)).getText().toString());
    }

    @Test
    public void aHomeworksPreviewOpensAllItsQuestions() throws Exception {
        HomeWorkActivity homework = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        View root = homework.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册第一单元练习") != null);
        rowOf(findText(root, "三年级上册第一单元练习")).findViewById(R.id.ll_item_homework_info).performClick();
        waitUntil(() -> shadowOf(homework).peekNextStartedActivity() != null);
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(homework).getNextStartedActivity()).setup().get();
        assertEquals("查看全部", ((TextView) analysis.findViewById(R.id.tv_all)).getText().toString());

        // the whole paper: its questions by category and question type
        analysis.findViewById(R.id.tv_all).performClick();
        waitUntil(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        // The whole paper is asked for with type "3"; the wrong-questions tap in another test asks
        // with "2".
        assertEquals("3", StandInServer.lastRequest("homeworkErrorQuestionAnalyze").params.get("type"));
        TestingActivity questions = questions(analysis);
        // The counter reads position over total, so this paper has six questions.
        assertEquals("(1/6)", ((TextView) questions.findViewById(R.id.practice_num)).getText().toString());
        // the next question
        ((ViewPager) questions.findViewById(R.id.viewpager)).setCurrentItem(1);
        View second = page(questions);
        assertEquals("(2/6)", ((TextView) questions.findViewById(R.id.practice_num)).getText().toString());
        // The first child of fl_introduce holds the question text.
        assertEquals("下列哪种乐器属于弦乐器？", ((TextView) ((ViewGroup) second.findViewById(R.id.fl_introduce)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anExamStudentsWrongQuestionsOpen() throws Exception {
        Bundle exam = new Bundle();
        exam.putInt("id", 6201);
        CheckExamActivity check = Robolectric.buildActivity(CheckExamActivity.class, withBundle(CheckExamActivity.class, exam)).setup().get();
        View content = check.findViewById(R.id.fl_content);
        ((TabLayout) check.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitUntil(() -> findText(content, "李明轩") != null);
        rowOf(findText(content, "李明轩")).performClick();
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(check).getNextStartedActivity()).setup().get();

        analysis.findViewById(R.id.tv_error).performClick();
        waitUntil(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        // A student's wrong questions are asked for with type "2".
        assertEquals("2", StandInServer.lastRequest("mobileTeacherExamErrorQuestionAnalyze").params.get("type"));
        View first = page(questions(analysis));
        assertEquals("错误", ((TextView) first.findViewById(R.id.tv_right_wrong)).getText().toString());
        // studentsOption finds the wrong choice by its background drawable, not by its checked
        // state.
        assertEquals("两拍", studentsOption(first));
    }

    @Test
    public void aStudentsOwnExamOpensItsWrongQuestions() throws Exception {
        Bundle student = new Bundle();
        student.putInt("id", 5001);
        // Both id and mid are set to the same student id.
        student.putInt("mid", 5001);
        StudentSelfExamRecordActivity exams = Robolectric.buildActivity(StudentSelfExamRecordActivity.class,
                withBundle(StudentSelfExamRecordActivity.class, student)).setup().get();
        View root = exams.getWindow().getDecorView();
        // The wait is for the second exam, so both rows are on screen before the first is tapped.
        waitUntil(() -> findText(root, "自选考试") != null);
        rowOf(findText(root, "三年级音乐期中测评")).performClick();
        waitUntil(() -> shadowOf(exams).peekNextStartedActivity() != null);
        // Tapping the exam row sends selfExamAnalysis the exam's record id, 6201.
        assertEquals("6201", StandInServer.lastRequest("selfExamAnalysis").params.get("record_id"));
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(exams).getNextStartedActivity()).setup().get();
        assertEquals("总分: 100分", ((TextView) analysis.findViewById(R.id.tv_score)).getText().toString());

        analysis.findViewById(R.id.tv_error).performClick();
        waitUntil(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        // A student's own exam asks a different endpoint, with the student id as m_student_id.
        assertEquals("5001", StandInServer.lastRequest("mobileTeacherExamErrorQuestionAnalyzeNew").params.get("m_student_id"));
        View first = page(questions(analysis));
        assertEquals("4/4拍中四分音符为一拍。", ((TextView) first.findViewById(R.id.tv_analysis)).getText().toString());
        // isShown is true only if the explanation and every view above it are visible.
        assertTrue(first.findViewById(R.id.tv_analysis).isShown());

        // the other exam, 自选考试 (76分), opens its own time and its own wrong questions
        rowOf(findText(root, "自选考试")).performClick();
        waitUntil(() -> shadowOf(exams).peekNextStartedActivity() != null);
        // The second row sends its own record id, 6205, so each row opens its own record.
        assertEquals("6205", StandInServer.lastRequest("selfExamAnalysis").params.get("record_id"));
        AnalysisActicity other = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(exams).getNextStartedActivity()).setup().get();
        // The time label writes 195 seconds as 3 minutes and 15 seconds.
        assertEquals("用时: 3分15秒", ((TextView) other.findViewById(R.id.tv_time_used)).getText().toString());
        other.findViewById(R.id.tv_error).performClick();
        waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals("小提琴", rightOption(page(questions(other))));

        // 张雨桐 (5002) lists her own exams: her 自选考试 scored 52
        student.putInt("id", 5002);
        // The id and mid are overwritten and a new screen is built from them, so it lists the
        // second student's exams.
        student.putInt("mid", 5002);
        View hers = Robolectric.buildActivity(StudentSelfExamRecordActivity.class,
                withBundle(StudentSelfExamRecordActivity.class, student)).setup().get().getWindow().getDecorView();
        waitUntil(() -> findText(hers, "自选考试") != null);
        // The same exam name shows this student's score, 52, not the first student's.
        assertEquals("52分", ((TextView) rowOf(findText(hers, "自选考试")).findViewById(R.id.tv_ranking_right)).getText().toString());
    }

    @Test
    public void aStudentsReviewOpensItsWrongQuestions() throws Exception {
        Bundle student = new Bundle();
        student.putInt("id", 5001);
        student.putInt("mid", 5001);
        StudentSelfReviewRecordActivity reviews = Robolectric.buildActivity(StudentSelfReviewRecordActivity.class,
                withBundle(StudentSelfReviewRecordActivity.class, student)).setup().get();
        View root = reviews.getWindow().getDecorView();
        waitUntil(() -> findText(root, "色彩知识复习") != null);
        rowOf(findText(root, "第一单元复习")).performClick();
        waitUntil(() -> shadowOf(reviews).peekNextStartedActivity() != null);
        // Tapping a review sends selfReviewAnalysis its review id, 6801.
        assertEquals("6801", StandInServer.lastRequest("selfReviewAnalysis").params.get("review_id"));
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        assertEquals("复习5题答对4题，节拍知识需巩固。", findText(analysis.getWindow().getDecorView(), "复习5题").getText().toString());

        analysis.findViewById(R.id.tv_error).performClick();
        waitUntil(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        // Its wrong questions are asked for with the same review id.
        assertEquals("6801", StandInServer.lastRequest("reviewErrorQuestionAnalyze").params.get("review_id"));
        assertEquals("一拍", rightOption(page(questions(analysis))));

        // 色彩知识复习 (美术) opens its own analysis and its own wrong questions
        rowOf(findText(root, "色彩知识复习")).performClick();
        waitUntil(() -> shadowOf(reviews).peekNextStartedActivity() != null);
        // The second review sends its own id, 6802.
        assertEquals("6802", StandInServer.lastRequest("selfReviewAnalysis").params.get("review_id"));
        AnalysisActicity art = Robolectric.buildActivity(AnalysisActicity.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        // The painting view is visible on this review's analysis.
        assertEquals(View.VISIBLE, art.findViewById(R.id.sdv_analysis_painting).getVisibility());
        // its answer sheet heads its single-choice questions 单选题
        assertEquals("单选题", ((TextView) art.findViewById(R.id.tv_scanstron_title)).getText().toString());
        art.findViewById(R.id.tv_error).performClick();
        waitUntil(() -> shadowOf(art).peekNextStartedActivity() != null);
        assertEquals("红、橙、黄", rightOption(page(questions(art))));
    }

    @Test
    public void aStudentsPuzzleAndFillInQuestionsOpenWithTheBlankTheyGotRight() throws Exception {
        PracticeBean puzzle = new PracticeBean();
        // stype 2 with question_type 7 is the puzzle; the same stype is the key the paper is put
        // under below.
        puzzle.stype = 2;
        puzzle.question_type = 7;
        puzzle.content = "把小块拼回原图。";
        // The answer JSON splits the picture 2 × 2 into four pieces, with 1, 2, 3, 4 as the right
        // order, which is also the order in upload_answer.
        puzzle.question_answer = "{\"pt_art_pic\": \"http://127.0.0.1:18080/files/act_paint.png\", \"pt_art_pic_frag_x\": \"2\", "
                + "\"pt_art_pic_frag_y\": \"2\", \"default_no\": \"1\", \"correct\": [1, 2, 3, 4]}";
        puzzle.upload_answer = "1,2,3,4";
        puzzle.answer = "1";
        puzzle.accuracy = "100";
        // the second blank is the one graded, and the student filled it right
        PracticeBean fillIn = new PracticeBean();
        fillIn.stype = 2;
        fillIn.question_type = 11;
        fillIn.content = "三原色是红、黄和什么色？";
        fillIn.question_answer = "{\"options\": [{\"text\": \"红\"}, {\"text\": \"蓝\"}], \"correct\": \"2\"}";
        // The student's blanks are Base64-encoded and joined with "@"; the second one is 蓝, the
        // text of option 2, and "correct" is "2".
        fillIn.upload_answer = base64("黄") + "@" + base64("蓝");
        fillIn.answer = "1";
        fillIn.accuracy = "100";
        // LinkedHashMap keeps insertion order, so the puzzle is page 1 and the fill-in is page 2.
        LinkedHashMap<Integer, ArrayList<PracticeBean>> art = new LinkedHashMap<>();
        art.put(7, new ArrayList<>(Arrays.asList(puzzle)));
        art.put(11, new ArrayList<>(Arrays.asList(fillIn)));
        LoadPracticesResponse.Data paper = new LoadPracticesResponse.Data();
        // The paper maps stype 2 to a map from question type to that type's questions.
        paper.questions.put(2, art);
        Bundle bundle = new Bundle();
        bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
        bundle.putInt("comeInType", 2);
        // The questions go in the intent as a Parcelable, so no server request is made.
        bundle.putParcelable("questions", paper);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands this binder to the screen when it binds TestingService, so the bind
        // connects inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TestingService.class), new TestingService().binder);
        TestingActivity questions = Robolectric.buildActivity(TestingActivity.class, new Intent(app, TestingActivity.class).putExtra("bundle", bundle)).setup().get();
        // Two pages: the puzzle and the fill-in question.
        assertEquals("(1/2)", ((TextView) questions.findViewById(R.id.practice_num)).getText().toString());

        ((ViewPager) questions.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView blanks = ((EasyRecyclerView) page(questions).findViewById(R.id.recyclerView)).getRecyclerView();
        // Drawables loaded from the same resource share one ConstantState, so comparing by ==
        // shows which background a row uses.
        Drawable.ConstantState right = questions.getDrawable(R.drawable.practice_option_item_pressed).getConstantState();
        // The fill-in question shows one row per blank, two in all.
        assertEquals(2, blanks.getChildCount());
        assertTrue(blanks.getChildAt(0).findViewById(R.id.rb_option).getBackground().getConstantState() != right);
        // Only the second blank, the graded one the student filled right, gets the pressed
        // background.
        assertTrue(blanks.getChildAt(1).findViewById(R.id.rb_option).getBackground().getConstantState() == right);
    }

    private static String base64(String text) {
        // The text is encoded as UTF-8 bytes first, so the Chinese characters survive the Base64
        // round trip.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The question screen built from the intent the screen before started, as the app opens it. */
    private static TestingActivity questions(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        // The binder is registered again each time, since the question screen binds the service
        // when it starts.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TestingService.class), new TestingService().binder);
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails here if the tap started some other screen rather than the question screen.
        assertEquals(TestingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TestingActivity.class, started).setup().get();
    }

    /** The question on screen, laid out as a phone shows it. */
    private static View page(TestingActivity questions) {
        // Idling first lets the pager add its pages before the screen is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = questions.getWindow().getDecorView();
        // A fixed 1080 × 2200 size, given with EXACTLY, makes the page lay out its option list so
        // the rows exist as children.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2200);
        ViewPager pager = questions.findViewById(R.id.viewpager);
        // The page is the view of the adapter item at the pager's current index.
        return ((PracticeFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The option shown as the right answer (checked). */
    private static String rightOption(View page) {
        for (View row : options(page)) {
            // The right answer is shown by the option's radio button being checked.
            if (((RadioButton) row.findViewById(R.id.rb_option)).isChecked()) {
                return ((TextView) row.findViewById(R.id.tv_item)).getText().toString();
            }
        }
        // null when no option is checked, so an assertEquals against it then fails with null.
        return null;
    }

    /** The option shown as the student's wrong choice. */
    private static String studentsOption(View page) {
        // The wrong choice is marked by the practice_analysis_wrong background; the ConstantState
        // identity check compares the rows against it.
        Drawable.ConstantState wrong = page.getContext().getDrawable(R.drawable.practice_analysis_wrong).getConstantState();
        for (View row : options(page)) {
            if (row.findViewById(R.id.rb_option).getBackground().getConstantState() == wrong) {
                return ((TextView) row.findViewById(R.id.tv_item)).getText().toString();
            }
        }
        return null;
    }

    /** The option rows laid out in the question's list. */
    private static List<View> options(View page) {
        RecyclerView list = ((EasyRecyclerView) page.findViewById(R.id.recyclerView)).getRecyclerView();
        List<View> rows = new ArrayList<>();
        // Only the laid-out children are collected, not the adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Every question read through this helper has three options; fewer rows means the list was
        // not laid out.
        assertEquals(3, rows.size());
        return rows;
    }

    /** The list laid out tall enough for all its rows. */
    private static View laidOut(RecyclerView list) {
        // AT_MOST lets the list take the height of its rows, up to 4000 pixels, instead of a fixed
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Laying out at the measured height makes the RecyclerView bind rows down to that point.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The analysis grid's cell for the question with that number. */
    private static View question(View view, String number) {
        // A cell matches when it is a tv_scanstron view whose text is exactly the number; its
        // parent is returned because the parent takes the tap.
        if (view.getId() == R.id.tv_scanstron && ((TextView) view).getText().toString().equals(number)) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search: the first matching cell in child order is returned.
                View cell = question(((ViewGroup) view).getChildAt(i), number);
                if (cell != null) {
                    return cell;
                }
            }
        }
        // null when no cell in the tree has that number.
        return null;
    }

    @Test
    public void aHomeworksAnalysisTappedAtOnceAsksForItsOwnRecord() throws Exception {
        Bundle homework = new Bundle();
        // 5302 is the homework record whose analysis is opened.
        homework.putInt("id", 5302);
        CheckHomeworkActivity check = Robolectric.buildActivity(CheckHomeworkActivity.class, withBundle(CheckHomeworkActivity.class, homework)).setup().get();
        // tapped before the overview's first load, which waits 500 ms
        check.findViewById(R.id.tv_homework_pandect_check).performClick();
        waitUntil(() -> StandInServer.lastRequest("getHomeworkResultInfo") != null);
        // The request must carry the screen's own record id, 5302, even though the overview has
        // not loaded yet.
        assertEquals("5302", StandInServer.lastRequest("getHomeworkResultInfo").params.get("record_id"));
    }

    private static Intent withBundle(Class<?> screen, Bundle bundle) {
        // Every screen here reads its arguments from the extras bundle named "bundle".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
    }
}
