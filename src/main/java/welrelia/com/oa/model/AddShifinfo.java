package welrelia.com.oa.model;

// One sub-shift of a shift, sent as JSON in the "sonshift" parameter.
public class AddShifinfo {
    private String begin;
    private String end;
    private String begin_clock;
    private String end_clock;
    private int end_over;
    private String id;

    public AddShifinfo(String begin, String end, String begin_clock, String end_clock, int end_over) {
        this.begin = begin;
        this.end = end;
        this.begin_clock = begin_clock;
        this.end_clock = end_clock;
        this.end_over = end_over;
    }

    public AddShifinfo(String begin, String end, String begin_clock, String end_clock, int end_over, String id) {
        this(begin, end, begin_clock, end_clock, end_over);
        this.id = id;
    }
}
