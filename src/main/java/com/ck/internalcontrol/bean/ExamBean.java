/*
 * Describes one item: its position index, item id and code, number, sub-dimension name and grading
 * text, plus one flag for whether it can be examined and one for whether it is finished. The three
 * constructors fill different subsets of these fields. Anything a constructor skips stays null,
 * with canExam starting true and isFinished false. toString prints every field for logging.
 */
package com.ck.internalcontrol.bean;

public class ExamBean {
    /**
     * Starts true, so the first two constructors produce examinable items; only the third
     * constructor or setCanExam can make it false.
     */
    private boolean canExam = true;
    private int index;
    private boolean isFinished;
    private String itemCode;
    private String itemId;
    private String examNumber;
    private String bizSubDimName;
    private String standardsOfGrading;

    public ExamBean(int index, String itemId, String itemCode, String examNumber, String bizSubDimName, String standardsOfGrading) {
        this.itemId = itemId;
        this.index = index;
        this.itemCode = itemCode;
        this.examNumber = examNumber;
        this.bizSubDimName = bizSubDimName;
        this.standardsOfGrading = standardsOfGrading;
    }

    /**
     * The string parameters come in a different order from the first constructor: new ExamBean(2,
     * "A", "3", "C") sets bizSubDimName to A, examNumber to 3 and itemCode to C, leaving itemId
     * and standardsOfGrading null.
     */
    public ExamBean(int index, String bizSubDimName, String examNumber, String itemCode) {
        this.index = index;
        this.itemCode = itemCode;
        this.examNumber = examNumber;
        this.bizSubDimName = bizSubDimName;
    }

    /**
     * Index comes third here, after itemId and itemCode, and examNumber is not taken, so it stays
     * null.
     */
    public ExamBean(String itemId, String itemCode, int index, boolean canExam, String bizSubDimName, String standardsOfGrading) {
        this.itemId = itemId;
        this.itemCode = itemCode;
        this.index = index;
        this.canExam = canExam;
        this.isFinished = isFinished;
        this.bizSubDimName = bizSubDimName;
        this.standardsOfGrading = standardsOfGrading;
    }

    /**
     * Strings are wrapped in single quotes, so a null value prints as itemCode='null' rather than
     * an empty field.
     */
    @Override
    public String toString() {
        return "ExamBean{" +
                "canExam=" + canExam +
                ", index=" + index +
                ", isFinished=" + isFinished +
                ", itemCode='" + itemCode + '\'' +
                ", itemId='" + itemId + '\'' +
                ", examNumber='" + examNumber + '\'' +
                ", bizSubDimName='" + bizSubDimName + '\'' +
                ", standardsOfGrading='" + standardsOfGrading + '\'' +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isCanExam() {
        return canExam;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setCanExam(boolean canExam) {
        this.canExam = canExam;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getBizSubDimName() {
        return bizSubDimName;
    }

    public void setBizSubDimName(String bizSubDimName) {
        this.bizSubDimName = bizSubDimName;
    }

    public String getStandardsOfGrading() {
        return standardsOfGrading;
    }

    public void setStandardsOfGrading(String standardsOfGrading) {
        this.standardsOfGrading = standardsOfGrading;
    }
}
