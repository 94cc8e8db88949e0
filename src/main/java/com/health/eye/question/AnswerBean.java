package com.health.eye.question;

import com.health.eye.util.NumberUtil;

public class AnswerBean {
    /**
     * 序号，默认从0开始
     */
    public int index = 0;

    /**
     * 答案文本内容
     */
    public String text = "";

    /**
     * 是否为互斥选项（true-选中此项则无法选其他选项）
     */
    public boolean isExclusiveItem;

    /**
     * 当前答案用眼评分
     */
    public int useScore;

    /**
     * 当前答案健康率评分
     */
    public int healthScore;

    /**
     * 选中状态（true-用户已选中该项，false-未选中）
     */
    public boolean isChoosed = false;

    /**
     * 构造方法：创建空答案项（使用默认值）
     */
    public AnswerBean() {
    }

    /**
     * 构造方法：创建互斥选项（仅含基础信息）
     * 特点：互斥选项（多选题专用，如"非常熟悉"需与其他选项互斥），无评分
     * @param index 序号（0-based）
     * @param text 文本内容
     * @param isExclusiveItem 是否互斥选项
     */
    public AnswerBean(int index, String text, boolean isExclusiveItem) {
        // 调用完整构造方法，评分默认0
        this(index, text, isExclusiveItem, 0, 0);
    }

    /**
     * 构造方法：创建完整答案项（支持所有属性配置）
     * @param index 序号（0-based）
     * @param text 文本内容
     * @param isExclusiveItem 是否互斥选项（true-互斥，false-非互斥）
     * @param useScore 用眼评分
     * @param healthScore 健康率评分
     */
    public AnswerBean(int index, String text, boolean isExclusiveItem, int useScore, int healthScore) {
        this.index = index;                // 赋值序号
        this.text = text;                  // 赋值文本内容
        this.isExclusiveItem = isExclusiveItem;  // 赋值互斥标记
        this.useScore = useScore;          // 赋值用眼评分
        this.healthScore = healthScore;    // 赋值健康率评分
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    /**
     * 获取答案序号
     * @return 序号（0-based）
     */
    public int getIndex() {
        return index;
    }

    /**
     * 将当前答案序号转换为字母形式（用于界面显示）
     * @return 对应字母的字符串
     */
    public String getIndexText() {
        return NumberUtil.numberToLetter(index);
    }

    /**
     * 设置答案序号
     * @param index 序号（0-based）
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 获取答案文本内容
     * @return 答案文本（null值会返回空字符串）
     */
    public String getText() {
        return text != null ? text : "";
    }

    /**
     * 设置答案文本内容
     * @param text 文本内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 判断当前是否为互斥选项
     * @return true-互斥，false-非互斥
     */
    public boolean isExclusiveItem() {
        return isExclusiveItem;
    }

    /**
     * 设置当前选项的互斥状态
     * @param exclusiveItem true-互斥，false-非互斥
     */
    public void setExclusiveItem(boolean exclusiveItem) {
        isExclusiveItem = exclusiveItem;
    }

    /**
     * 获取当前答案的用眼评分
     * @return 评分
     */
    public int getUseScore() {
        return useScore;
    }

    /**
     * 设置当前答案的用眼评分
     * @param useScore 评分
     */
    public void setUseScore(int useScore) {
        this.useScore = useScore;
    }

    /**
     * 获取当前答案的健康率评分
     * @return 评分
     */
    public int getHealthScore() {
        return healthScore;
    }

    /**
     * 设置当前答案的健康率评分
     * @param healthScore 评分
     */
    public void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }
}
