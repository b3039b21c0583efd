/*
 * Splits a survey's question list into pages and tracks which page is shown. Parsing fills the
 * question list. Grouping then puts questions with the same group onto one ordered page and gives
 * every ungrouped question a page of its own. The first question's page becomes the current
 * questions. Callers fetch page JSON by question id, or with no id get the page after the current
 * one, and updatePageLabel resyncs the current page from what an adapter shows.
 */
package app.nps;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.adapter.QuestionAdapter;
import com.huawei.audiodevicekit.nps.bean.NpsBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * NpsQuestionHelper
 */
public class NpsQuestionHelper implements Serializable {
    private static final long serialVersionUID = 834333363422991194L;

    /**
     * Prefix for generated group names; the question's index is appended, as in npsGroupFlag4.
     */
    private final String GROUP_FLAG = "npsGroupFlag";

    private List<NpsBean.ResponseData.SurveyInfo.QuestionBean> questionList = new ArrayList<>();

    // 为了实现分组:
    private LinkedHashMap<String, List<NpsBean.ResponseData.SurveyInfo.QuestionBean>>
        groupedQuestions = new LinkedHashMap<>();

    /**
     * Ids of questions whose type is essay; filled during grouping and read by isEssay.
     */
    private List<String> essayIds = new ArrayList<>();

    /**
     * 当前分组所包含的问题
     */
    private List<NpsBean.ResponseData.SurveyInfo.QuestionBean>
        currentGroupQuestions = new ArrayList<>();

    /**
     * One-based page number set by updatePageLabel; buildCurrentPageJson reads it as the
     * zero-based index of the next page.
     */
    private int currentPage = 1;

    /**
     * NpsQuestionHelper
     *
     * @param questionJson questionList
     */
    public NpsQuestionHelper(String questionJson) {
        parseQuestions(questionJson);
    }

    private String buildCurrentPageJson() {
        // The page number is one-based while the map iteration index is zero-based, so this
        // returns the page after the current one. Example: with three pages, currentPage 1 returns
        // the second page and currentPage 3 returns an empty string.
        if (currentPage < groupedQuestions.size()) {
            // currentPage从1开始，所以 < size即有题目
            int indexPage = 0;
            for (Map.Entry<String, List<NpsBean.ResponseData.SurveyInfo.QuestionBean>> entry : groupedQuestions
                .entrySet()) {
                if (indexPage == currentPage) {
                    return toJson(entry.getValue());
                }
                indexPage++;
            }
        }
        return "";
    }

    private String buildJsonForQuestion(String questionId) {
        for (NpsBean.ResponseData.SurveyInfo.QuestionBean questionBean : questionList) {
            // Only the first question with this id is used; a question with a null id never
            // matches.
            if (questionBean.getId() == null || !questionBean.getId().equals(questionId)) {
                continue;
            }
            List<NpsBean.ResponseData.SurveyInfo.QuestionBean> questions = new ArrayList<>();
            // The whole page containing the question is returned. A question missing from the map
            // is returned alone, and an unknown id gives an empty string.
            if (groupedQuestions.containsKey(questionBean.getGroup())
                && groupedQuestions.get(questionBean.getGroup()) != null) {
                // 处理分组场景
                questions = groupedQuestions.get(questionBean.getGroup());
            } else {
                // 没获取到group或者没有此分组key
                questions.add(questionBean);
            }
            return toJson(questions);
        }
        return "";
    }

    private void groupQuestions() {
        for (int i = 0; i < questionList.size(); i++) {
            NpsBean.ResponseData.SurveyInfo.QuestionBean questionBean = questionList.get(i);

            // 异常数据
            if (questionBean == null) {
                // A null entry stops grouping, so the questions after it get no page and no essay
                // flag.
                break;
            }

            // type简答题
            if ("essay".equals(questionBean.getType())) {
                essayIds.add(questionBean.getId());
            }

            // 赋予自定义group,没有分组的问题分到一组，自己一组
            if (StringUtils.isEmpty(questionBean.getGroup())) {
                // The group is written onto the question itself, which lets later lookups by
                // getGroup find its generated page. Example: groups "", "g", "g" produce the pages
                // npsGroupFlag0 and g, and g holds two questions.
                questionBean.setGroup(GROUP_FLAG + i);
            }

            if (groupedQuestions.containsKey(questionBean.getGroup())) {
                // 获取该分组并添加问题
                List<NpsBean.ResponseData.SurveyInfo.QuestionBean> group =
                    groupedQuestions.get(questionBean.getGroup());
                if (group != null) {
                    group.add(questionBean);
                }
            } else {
                // 创建新分组并添加到map中
                List<NpsBean.ResponseData.SurveyInfo.QuestionBean> group = new ArrayList<>();
                group.add(questionBean);
                groupedQuestions.put(questionBean.getGroup(), group);
            }
        }
    }

    /**
     * Empty input, a null result or a parse error leaves all lists empty. A JSON array with no
     * elements also leaves them empty.
     */
    private void parseQuestions(String questionJson) {
        try {
            if (TextUtils.isEmpty(questionJson)) {
                return;
            }
            Gson gson = new Gson();
            // Gson returns null for input such as the literal null, and the next check treats that
            // like an empty list.
            questionList = gson.fromJson(questionJson,
                new TypeToken<List<NpsBean.ResponseData.SurveyInfo.QuestionBean>>() {
                }.getType());

            if (questionList == null || questionList.isEmpty()) {
                LogUtils.e("AudioAccessoryNpsProcess", "mQuestionsListTemp null");
                return;
            }
            groupQuestions();
            // The first question's page becomes the current questions. The list stored in the map
            // is shared, not copied.
            NpsBean.ResponseData.SurveyInfo.QuestionBean questionBeanTemp = questionList.get(0);
            // 处理分组场景
            if (groupedQuestions.containsKey(questionBeanTemp.getGroup())
                && groupedQuestions.get(questionBeanTemp.getGroup()) != null) {
                currentGroupQuestions = groupedQuestions.get(questionBeanTemp.getGroup());
            } else {
                // 第一题的id或者没有获取到group || 没有此分组key
                currentGroupQuestions.add(questionBeanTemp);
            }
        } catch (JsonParseException exception) {
            LogUtils.e("AudioAccessoryNpsProcess", "JsonParseException");
        }
    }

    /**
     * toJson
     *
     * @param list list
     * @return String
     */
    public String toJson(List<NpsBean.ResponseData.SurveyInfo.QuestionBean> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * getCurrentQuestions
     *
     * @return List
     */
    public List<NpsBean.ResponseData.SurveyInfo.QuestionBean> getCurrentQuestions() {
        return currentGroupQuestions;
    }

    /**
     * getJsonForQuestion
     *
     * @param questionId questionId
     * @return String
     */
    public String getJsonForQuestion(String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            // An empty id returns the page after the current one rather than a question's page.
            return buildCurrentPageJson();
        }
        return buildJsonForQuestion(questionId);
    }

    /**
     * updatePageLabel
     *
     * @param buttonTitle buttonTitle
     * @param adapter     adapter
     */
    @SuppressLint("SetTextI18n")
    public void updatePageLabel(HwButton buttonTitle, QuestionAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // Finds the one-based position of the page whose first question id equals the adapter's
        // first question id. If no page matches, the count ends at the page total. A null adapter
        // list or a null first question returns without changing the page or the label.
        int indexPage = 0;
        // 获取现在显示的是第几页
        for (Map.Entry<String, List<NpsBean.ResponseData.SurveyInfo.QuestionBean>> entry : groupedQuestions
            .entrySet()) {
            indexPage++;
            List<NpsBean.ResponseData.SurveyInfo.QuestionBean> questionBeanList = entry.getValue();
            if (adapter.getQuestions() == null) {
                return;
            }
            NpsBean.ResponseData.SurveyInfo.QuestionBean questionBeanAdapter =
                (NpsBean.ResponseData.SurveyInfo.QuestionBean) adapter.getQuestions().get(0);
            NpsBean.ResponseData.SurveyInfo.QuestionBean questionBeanGroup = questionBeanList.get(0);

            if (questionBeanAdapter == null || questionBeanGroup == null) {
                return;
            }

            if (questionBeanAdapter.getId().equals(questionBeanGroup.getId())) {
                break;
            }
        }
        currentPage = indexPage;
        // The label is filled with the current page and the page count, so the second of three
        // pages gives 2 and 3.
        buttonTitle.setText(String.format(Locale.ROOT,
            ContextUtils.getContext().getResources().getText(R.string.nps_over_sea_nps_page_lable).toString(),
            currentPage, groupedQuestions.size()));
    }

    /**
     * isEssay
     *
     * @param id id
     * @return boolean
     */
    public boolean isEssay(String id) {
        return essayIds.contains(id);
    }
}
