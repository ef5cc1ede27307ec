package matrix.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The <CODE>DateFormatUtil</CODE> class holds the date formats that callers pass to the select
 * lists.
 */
public final class DateFormatUtil
{
  /**
   * Passed as a format, it means the values are left as the server sent them.
   */
  public static final DateFormat NO_DATE_FORMAT = new SimpleDateFormat("'NO_DATE_FORMAT'");

  private DateFormatUtil()
  {
  }
}
