package welrelia.com.oa.dao;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

// LitePal row: an event template (title, text, type and grade) to pre-fill an event report
public class EventModel extends DataSupport implements Serializable {

    private int id;
    private String name;
    private String cont;
    private String type;
    private String type_id;
    private String grade;
    private String grade_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }
}
