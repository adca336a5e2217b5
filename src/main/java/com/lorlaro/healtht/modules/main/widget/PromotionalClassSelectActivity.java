/*
 * Lets the user build a list of grades, pick classes (rooms) in each grade and one label per
 * grade, then hands the result back by posting a ProSelectedClassEvent on the event bus and
 * closing. initData loads the label tree and rooms per grade, plus any earlier choices passed in
 * the bundle, and initView turns those earlier grades into list rows. New grades come from a wheel
 * popup that offers only grades not yet chosen. Row actions arrive as bus events carrying a row
 * position: replace a grade, delete it, or open the label dialog. selectedGradeName,
 * showClassList, classSelectedList and selectedLabelMap are kept in step so that confirming can
 * check every row before posting.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogGradeQutoaFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ItemDelGradeEvent;
import com.lorlaro.healtht.event.ItemSelectGradeEvent;
import com.lorlaro.healtht.event.ItemSelectQutoaEvent;
import com.lorlaro.healtht.event.ItemSelectedQutoaFinishEvent;
import com.lorlaro.healtht.event.ProSelectedClassEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.adapter.GradeSelectProAdapter;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.modules.main.bean.ProSelectClassBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionalClassSelectActivity extends BaseActivity {

    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.mylistView)
    MyListView mylistView;
    @BindView(R.id.ll_pro_class_addgrade)
    LinearLayout ll_pro_class_addgrade;
    @BindView(R.id.tv_pro_class_sure)
    TextView tv_pro_class_sure;
    private GradeSelectProAdapter mAddGradeAdapter;
    /**
     * Display names of every grade key in mRooms, in the map's iteration order; stays null when
     * there are no rooms, and then addNewClassPop only shows a toast.
     */
    private String[] gradeDatas;
    /**
     * Rooms keyed by grade index string, the same key used by gradeLabel and selectedLabelMap.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    private ArrayList<String> selectedGradeName = new ArrayList<>();
    /**
     * Ids of the chosen rooms; the same list is handed to every GradeSelectProAdapter, and grades
     * that are replaced or deleted remove their ids from it.
     */
    private ArrayList<String> classSelectedList;
    /**
     * When set, the next grade picked in the popup replaces the row with this grade name instead
     * of adding a new row.
     */
    private String lastGradeName;
    private List<ProSelectClassBean> showClassList = new ArrayList<>();
    /**
     * Choices shown in the open popup; the confirm callback turns the wheel index back into a
     * grade through this array.
     */
    String[] canAddGrade = null;
    public Map<String, List<LabelBeanNew>> gradeLabel;
    /**
     * Label text view of the row whose label dialog is open, written when the dialog's finish
     * event arrives.
     */
    private TextView gradeLableView;
    /**
     * Chosen label per grade index; a grade missing here blocks confirmation.
     */
    private Map<String, GradeSelectedLabelBean> selectedLabelMap = new HashMap<>();
    private ProSelectClassBean operatingBean;//当前选择年级指标的班级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getBundleExtra("bundle");
        // Unchecked cast; the map is keyed by grade index string and read whenever a grade is
        // added or its label dialog opens.
        gradeLabel = (Map<String, List<LabelBeanNew>>) extras.getSerializable("label");
        mRooms = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int index = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                // The map key is parsed to an int and turned into a display name, so gradeDatas
                // holds names and not keys.
                gradeDatas[index] = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                index++;
            }
        }
        if (extras.getStringArrayList("grade") != null)
            selectedGradeName = extras.getStringArrayList("grade");
        if (extras.getStringArrayList("roomId") != null)
            classSelectedList = extras.getStringArrayList("roomId");
        else
            classSelectedList = new ArrayList<>();
        // Without this extra, the map keeps its empty initial value, so every grade starts with no
        // label.
        if (extras.getSerializable("selectedLabel") != null)
            selectedLabelMap = (Map<String, GradeSelectedLabelBean>) extras.getSerializable("selectedLabel");
    }

    @Override
    protected void initView() {
        super.initView();
        // Rebuilds one row per grade passed in; a grade with no rooms gets no row but still stays
        // in selectedGradeName.
        if (selectedGradeName != null && selectedGradeName.size() > 0) {
            for (int i = 0; i < selectedGradeName.size(); i++) {
                String gradeString = selectedGradeName.get(i);
                String gradeIndex = CommonUtils.getGradeIndexByString(gradeString);
                ArrayList<RoomBean> roomList = mRooms.get(gradeIndex);
                if (roomList != null && roomList.size() > 0) {
                    for (int j = 0; j < roomList.size(); j++) {
                        // Clears the select flag on each room of this grade, so the row starts
                        // with no room flagged.
                        roomList.get(j).setSelect(false);
                    }
                    ProSelectClassBean bean = new ProSelectClassBean();
                    bean.setGradeString(gradeString);
                    bean.setRoomInfo(roomList);
                    bean.setGrade(gradeIndex);
                    if (selectedLabelMap.containsKey(gradeIndex)) {
                        GradeSelectedLabelBean labelBean = selectedLabelMap.get(gradeIndex);
                        bean.setGradeLabelString(labelBean.labelNameString);
                    }
                    showClassList.add(bean);
                }
            }
            // The adapter exists only when earlier grades were passed in; otherwise it stays null
            // until the first grade is added from the popup.
            mAddGradeAdapter = new GradeSelectProAdapter(this, showClassList, classSelectedList);
            mylistView.setAdapter(mAddGradeAdapter);
        }
    }

    @Override
    protected void initEvent() {
        ll_pro_class_addgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the replace target makes the popup add a new row rather than overwrite
                // one.
                lastGradeName = null;
                addNewClassPop();
            }
        });
        tv_pro_class_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClassSelect();
            }
        });
    }

    /**
     * First pass merges every flagged room that is not an isAll entry into classSelectedList, with
     * no duplicates. The second pass requires each row to have some flagged room and a label.
     * Example: grade rows A and B, where A has r1 flagged and B has nothing flagged; r1 is added,
     * A passes the room check, then B fails and the method toasts B's name and returns without
     * posting.
     */
    private void sureClassSelect() {
        List<ProSelectClassBean> gradeList = null;
        if (mAddGradeAdapter != null) {
            gradeList = mAddGradeAdapter.getGradeList();
            if (gradeList != null && gradeList.size() > 0) {
                for (int i = 0; i < gradeList.size(); i++) {
                    List<RoomBean> roomList = gradeList.get(i).getRoomInfo();
                    for (int j = 0; j < roomList.size(); j++) {
                        if (!roomList.get(j).isAll && roomList.get(j).isSelect && !classSelectedList.contains(roomList.get(j).room_id))
                            classSelectedList.add(roomList.get(j).room_id);
                    }
                }
            }
        }
        // Ids passed in through the bundle count here too, so the list can be non-empty even when
        // no room is flagged now.
        if (classSelectedList != null && classSelectedList.size() > 0) {
            if (gradeList != null && gradeList.size() > 0) {
                for (int i = 0; i < gradeList.size(); i++) {
                    List<RoomBean> roomList = gradeList.get(i).getRoomInfo();
                    boolean nosure = true;
                    for (int j = 0; j < roomList.size(); j++) {
                        if (roomList.get(j).isSelect)
                            nosure = false;
                    }
                    if (nosure) {
                        Toast.makeText(this, gradeList.get(i).getGradeString() + "未选择班级", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GradeSelectedLabelBean selected = selectedLabelMap.get(gradeList.get(i).getGrade());
                    if (selected == null) {
                        Toast.makeText(this, gradeList.get(i).getGradeString() + "未选择指标", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Posts the shared lists and map as they stand, then closes the screen.
            BusProvider.getBusInstance().post(new ProSelectedClassEvent(selectedGradeName, classSelectedList, selectedLabelMap));
            this.finish();
        } else {
            Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_class_select);
    }


    /**
     * Offers only grades not already chosen. Example: gradeDatas [G1, G2, G3] and selected [G2]
     * give canAddGrade [G1, G3]. In replace mode the row's own grade is also left out, because it
     * is still in selectedGradeName.
     */
    private void addNewClassPop() {
        if (gradeDatas != null && gradeDatas.length > 0) {
            List<String> classList = new ArrayList<>();
            if (selectedGradeName != null && selectedGradeName.size() > 0) {
                for (int i = 0; i < gradeDatas.length; i++) {
                    if (!selectedGradeName.contains(gradeDatas[i]))
                        classList.add(gradeDatas[i]);
                }
            } else {
                for (int i = 0; i < gradeDatas.length; i++) {
                    classList.add(gradeDatas[i]);
                }
            }
            if (classList.size() > 0) {
                canAddGrade = classList.toArray(new String[classList.size()]);
            } else {
                Toast.makeText(PromotionalClassSelectActivity.this, "没有年级可选", Toast.LENGTH_SHORT).show();
                return;
            }
            // Keeps a second popup from opening while one is showing.
            if (homeworkConditionSelect != null && homeworkConditionSelect.isShowing()) {
                return;
            }
            homeworkConditionSelect = new SelectPopupWindow(PromotionalClassSelectActivity.this);
            // A single wheel titled "年级" over canAddGrade, starting at position 0.
            homeworkConditionSelect.addWheelView("年级", canAddGrade, false, 0);
            homeworkConditionSelect.setType("选择年级");
            homeworkConditionSelect.showAtLocation(parent,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                    // The popup returns a map from wheel title to chosen index, so the title here
                    // must match the one given to addWheelView.
                    int index = homeworkConditionSelect.getValues().get("年级");
                    String gradeIndex = CommonUtils.getGradeIndexByString(canAddGrade[index]);
                    List<LabelBeanNew> labels = gradeLabel.get(gradeIndex);
                    // A grade with no configured labels cannot be added, because confirming would
                    // later require a label for it.
                    if (labels == null || labels.size() == 0) {
                        Toast.makeText(PromotionalClassSelectActivity.this, "当前年级没有指标", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<RoomBean> roomList = mRooms.get(gradeIndex);
                    if (roomList != null && roomList.size() > 0) {
                        for (int j = 0; j < roomList.size(); j++) {
                            roomList.get(j).setSelect(false);
                        }
                        ProSelectClassBean bean = new ProSelectClassBean();
                        bean.setGradeString(canAddGrade[index]);
                        bean.setRoomInfo(roomList);
                        bean.setGrade(gradeIndex);
                        if (selectedLabelMap.containsKey(gradeIndex)) {
                            GradeSelectedLabelBean labelBean = selectedLabelMap.get(gradeIndex);
                            bean.setGradeLabelString(labelBean.labelNameString);
                        }
                        // Replace mode: the old grade's name is dropped, its row is swapped in
                        // place, and its label and room ids are removed. In every other case the
                        // new row goes to the top of the list.
                        if (!StringUtils.isEmpty(lastGradeName) && !lastGradeName.equals(canAddGrade[index])) {
                            selectedGradeName.remove(lastGradeName);
                            for (int l = 0; l < showClassList.size(); l++) {
                                if (showClassList.get(l).getGradeString().equals(lastGradeName))
                                    showClassList.set(l, bean);
                            }
                            String lastgradeIndex = CommonUtils.getGradeIndexByString(lastGradeName);
                            if (selectedLabelMap.containsKey(lastgradeIndex)) {
                                selectedLabelMap.remove(lastgradeIndex);
                            }
                            removeSelectedClass(mRooms.get(lastgradeIndex));
                        } else {
                            showClassList.add(0, bean);
                        }
                        lastGradeName = null;
                        selectedGradeName.add(canAddGrade[index]);
                        // A new adapter is built over the same lists instead of notifying the old
                        // one.
                        mAddGradeAdapter = new GradeSelectProAdapter(PromotionalClassSelectActivity.this, showClassList, classSelectedList);
                        mylistView.setAdapter(mAddGradeAdapter);
                    } else {
                        Toast.makeText(PromotionalClassSelectActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // 取消时关闭弹窗
            homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                }
            });
            // PopupWindow关闭时恢复背景透明度
            homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the window alpha to fully opaque when the popup closes, however it
                    // was closed.
                    setBackgroundAlpha(1);
                }
            });
        } else {
            Toast.makeText(PromotionalClassSelectActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The grade popup currently in use, kept so that a repeat tap while it is showing does
     * nothing.
     */
    SelectPopupWindow homeworkConditionSelect;
    /*
     *  设置屏幕背景透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the changed params take effect only once
        // they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void ItemSelectGrade(ItemSelectGradeEvent event) {
        // Records the tapped row's grade as the replace target before opening the same popup used
        // for adding.
        lastGradeName = showClassList.get(event.postion).getGradeString();
        addNewClassPop();
    }

    @Subscribe
    public void ItemDelGrade(ItemDelGradeEvent event) {
        // Reads everything from the row at this position before removing the row, because removing
        // it first would shift the positions and the wrong grade would be cleaned up.
        selectedGradeName.remove(showClassList.get(event.postion).getGradeString());
        removeSelectedClass(showClassList.get(event.postion).getRoomInfo());
        if (selectedLabelMap.containsKey(showClassList.get(event.postion).getGrade())) {
            selectedLabelMap.remove(showClassList.get(event.postion).getGrade());
        }
        showClassList.remove(event.postion);
        // The adapter holds showClassList itself, so notifying it is enough to drop the row.
        mAddGradeAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void ItemSelectQutoa(ItemSelectQutoaEvent event) {
        // Remembers the row, so the finish event can store the chosen label text on it.
        operatingBean = showClassList.get(event.postion);
        //弹出
        List<LabelBeanNew> labels = gradeLabel.get(event.grade);
        if (labels == null || labels.size() == 0) {
            Toast.makeText(PromotionalClassSelectActivity.this, "当前年级未配置指标", Toast.LENGTH_SHORT).show();
            return;
        }
        GradeSelectedLabelBean labelBean = null;
        if (selectedLabelMap.containsKey(event.grade))
            labelBean = selectedLabelMap.get(event.grade);
        if (labelBean != null) {
            for (int i = 0; i < labels.size(); i++) {
                // Marks the saved choice in the label tree over three levels: the top label
                // matching type1, then its tag matching type2, then that tag's child matching
                // type3.
                if (labels.get(i).id.equals(labelBean.type1)) {
                    labels.get(i).isSelected = true;
                    if (labels.get(i).tags != null && labels.get(i).tags.size() > 0) {
                        for (int j = 0; j < labels.get(i).tags.size(); j++) {
                            if (labels.get(i).tags.get(j).id.equals(labelBean.type2)) {
                                labels.get(i).tags.get(j).isSelected = true;
                                if (labels.get(i).tags.get(j).tags != null && labels.get(i).tags.get(j).tags.size() > 0) {
                                    for (int k = 0; k < labels.get(i).tags.get(j).tags.size(); k++) {
                                        if (labels.get(i).tags.get(j).tags.get(k).id.equals(labelBean.type3))
                                            labels.get(i).tags.get(j).tags.get(k).isSelected = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The dialog's result arrives later as a bus event, so the view to update is kept in a
        // field.
        gradeLableView = event.qutoaView;
        DialogGradeQutoaFragment dialogGradeQutoaFragment = new DialogGradeQutoaFragment();
        dialogGradeQutoaFragment = DialogGradeQutoaFragment.newInstance(labels, event.grade);
        dialogGradeQutoaFragment.setCancelable(false);
        // The dialog is not cancelable, so it closes only through its own actions.
        DialogHelp.showSpecifiedFragmentDialog(dialogGradeQutoaFragment, fragmentManager, "qutoa");
    }

    @Subscribe
    public void ItemSelectQutoa(ItemSelectedQutoaFinishEvent event) {
        // Ignored unless a label dialog was opened from a row and the event names a grade.
        if (gradeLableView != null && !StringUtils.isEmpty(event.grade)) {
            // A label name that is blank after trimming counts as clearing the label: the row
            // shows "未选择" and the grade loses its entry, which blocks confirmation again.
            if (!StringUtils.isEmpty(event.bean.labelNameString.trim())) {
                gradeLableView.setText(event.bean.labelNameString);
                if (operatingBean != null) {
                    operatingBean.setGradeLabelString(event.bean.labelNameString);
                }
                selectedLabelMap.put(event.grade, event.bean);
            } else {
                gradeLableView.setText("未选择");
                if (operatingBean != null) {
                    operatingBean.setGradeLabelString(null);
                }
                if (selectedLabelMap.containsKey(event.grade))
                    selectedLabelMap.remove(event.grade);
            }
        }
    }

    /**
     * Removes each given room's id from the chosen list, leaving ids of other grades untouched.
     */
    private void removeSelectedClass(List<RoomBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (classSelectedList.contains(beans.get(i).room_id)) {
                classSelectedList.remove(beans.get(i).room_id);
            }
        }
    }
}
