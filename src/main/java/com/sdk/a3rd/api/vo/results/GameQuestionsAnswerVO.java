/*
 * Carries one quiz question with its content, option list, answer, explanation, level id and type.
 */
package com.sdk.a3rd.api.vo.results;

public class GameQuestionsAnswerVO {
    /**
     * 答案
     */
    private String answer;
    /**
     * 答案选项列表
     */
    private String[] answerOptionList;
    /**
     * 题目内容
     */
    private String content;
    /**
     * 题目解释
     */
    private String explainDesc;
    /**
     * 题目id
     */
    private Integer questionId;
    /**
     * 等级id
     */
    private Integer levelId;
    /**
     * 问题类型
     */
    private String type;

    public String getAnswer() {
        return answer;
    }
    /**
     * The array itself is returned, so changes a caller makes to its elements show up in this
     * object.
     */
    public String[] getAnswerOptionList() {
        return answerOptionList;
    }
    public String getContent() {
        return content;
    }
    /**
     * Returns an empty String when no explanation is set, so callers never get null here, although
     * the field itself still holds null.
     */
    public String getExplainDesc() {
        return this.explainDesc == null ? "" : this.explainDesc;
    }
    /**
     * Named id while backed by questionId, so bean tools see this value as the property id.
     */
    public Integer getId() {
        return questionId;
    }
    public Integer getLevelId() {
        return levelId;
    }
    public String getType() {
        return type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public void setAnswerOptionList(String[] answerOptionList) {
        this.answerOptionList = answerOptionList;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setExplainDesc(String explainDesc) {
        this.explainDesc = explainDesc;
    }
    public void setId(Integer questionId) {
        this.questionId = questionId;
    }
    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }
    public void setType(String type) {
        this.type = type;
    }
}
