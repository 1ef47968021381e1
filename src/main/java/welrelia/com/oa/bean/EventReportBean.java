/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package welrelia.com.oa.bean;

public class EventReportBean {
}
