/*
 * Plain Java bean with getters and setters. Because select is a boxed Boolean, a step that was
 * never set returns null rather than false.
 */
package elvivan.ai.model;

/**
 * One step of the delivery progress bar: type is the deliver status it stands for, select marks the
 * current step.
 */
public class ScheduleModel {

    private String type;
    private Boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
