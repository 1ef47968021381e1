/*
 * Declares an empty class with no fields or methods, holding no data.
 */
package welrelia.com.oa.bean;

public class statistics_user_invetory_detail_rankbean {
}
