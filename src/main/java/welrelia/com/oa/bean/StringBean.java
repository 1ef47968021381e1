package welrelia.com.oa.bean;

// One row (name and six values) of the attendance table's sample data
public class StringBean {

    private String name;
    private String s1;
    private String s2;
    private String s3;
    private String s4;
    private String s5;
    private String s6;

    public StringBean(String name, String s1, String s2, String s3, String s4, String s5, String s6) {
        this.name = name;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
    }
}
