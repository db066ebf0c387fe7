/*
 * Gives each bindable property name a fixed int id, from 0 for _all to 18 for view. The
 * InnerBrLookup table in DataBinderMapperImpl maps these same numbers back to the same names, so
 * the two lists must change together.
 */
package com.bridavo.socialpillars;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int comments = 2;

  public static final int details = 3;

  public static final int eventDetails = 4;

  public static final int event_details = 5;

  public static final int eventsList = 6;

  public static final int fragment = 7;

  public static final int imageUrl = 8;

  public static final int info = 9;

  public static final int post = 10;

  public static final int projectList = 11;

  public static final int project_details = 12;

  public static final int project_request = 13;

  public static final int tag_list = 14;

  public static final int url = 15;

  public static final int user = 16;

  public static final int userInfo = 17;

  public static final int view = 18;
}
