/*
 * Plain mutable data holder with public fields only, no methods or checks, so any code may read or
 * set each value directly.
 */
package elvivan.ai.app;

/**
 * 功能: 我的作业和考试类
 */
public class Tes {
    public String coverPic2;
    public String bookName;
    public String chapterName;
    public String itemName;
    /**
     * Numeric fields are boxed, so each starts as null rather than zero and must be null-checked
     * before unboxing to an int.
     */
    public Integer bookNo;
    public Integer chapterNo;
    public Integer itemNo;
    public String durationStr;
    public String applyTime;
    public String modifyTime;
    public String submitTime;
    public String status;

    public Integer testNo;
    public Integer score;
    public String testScoreStr;
    public Integer testScore;
    public Integer score1;
    public Integer score2;
    public Integer score3;
    public String testNote;
    public Integer testScore1;
    public Integer testScore2;
    public Integer testScore3;
    public Integer testBatchNo;
    public String testTimeStr;
    public String testType;
    public String ftNote;
    public String ftNoteTime;
    public String ftID;
    public Integer ftNo;
    public Integer stepNo;
    public String note;
    /**
     * The only Long field, so it can hold values beyond the int range.
     */
    public Long userNo;
    public Integer levelNo;
    public Integer textbookNo;
}
