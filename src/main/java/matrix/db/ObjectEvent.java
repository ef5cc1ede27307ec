/*
 * Defines event codes as two-element int arrays, an object type id followed by an event id, and
 * checks whether an array matches one of them. By the constant names, the first element is 1 for
 * business objects, 2 for relationships, 3 for administration objects, 4 for transactions and 5
 * for flat table rows. isValid compares values rather than array identity, so a freshly built
 * array can match, and it scans ALL in order.
 */
package matrix.db;

/**
 * The <CODE>ObjectEvent</CODE> class names the events a caller can be told of, each as a pair
 * of an object type id and an event id.
 */
public final class ObjectEvent
{
  /**
   * Event ids recur across object types: 1 is add, 2 modify, 3 delete, 4 best-so-far and 5 custom,
   * while 6 to 12 each appear under one type only.
   */
  public static final int[] EVENT_BUSINESS_OBJECT_DELETE = {1, 3};
  public static final int[] EVENT_RELATIONSHIP_DELETE = {2, 3};
  public static final int[] EVENT_BUSINESS_OBJECT_BESTSOFAR = {1, 4};
  public static final int[] EVENT_BUSINESS_OBJECT_CUSTOM = {1, 5};
  public static final int[] EVENT_RELATIONSHIP_CUSTOM = {2, 5};
  public static final int[] EVENT_BUSINESS_OBJECT_ADD = {1, 1};
  public static final int[] EVENT_BUSINESS_OBJECT_MODIFY = {1, 2};
  public static final int[] EVENT_RELATIONSHIP_ADD = {2, 1};
  public static final int[] EVENT_RELATIONSHIP_BESTSOFAR = {2, 4};
  public static final int[] EVENT_RELATIONSHIP_MODIFY = {2, 2};
  public static final int[] EVENT_RELATIONSHIP_MODIFYFROM = {2, 6};
  public static final int[] EVENT_RELATIONSHIP_MODIFYTO = {2, 7};
  public static final int[] EVENT_RELATIONSHIP_MODIFYTYPE = {2, 8};
  public static final int[] EVENT_BUSINESS_OBJECT_CHECKIN = {1, 9};
  public static final int[] EVENT_ADMINISTRATION_OBJECT_ADD = {3, 1};
  public static final int[] EVENT_ADMINISTRATION_OBJECT_MODIFY = {3, 2};
  public static final int[] EVENT_ADMINISTRATION_OBJECT_DELETE = {3, 3};
  public static final int[] EVENT_TRANSACTION_COMMIT = {4, 10};
  public static final int[] EVENT_ADMINISTRATION_OBJECT_RENAME = {3, 11};
  public static final int[] EVENT_BUSINESS_OBJECT_SYNC = {1, 12};
  public static final int[] EVENT_FLATTABLEROW_OBJECT_ADD = {5, 1};
  public static final int[] EVENT_FLATTABLEROW_OBJECT_MODIFY = {5, 2};
  public static final int[] EVENT_FLATTABLEROW_OBJECT_DELETE = {5, 3};

  /**
   * isValid accepts only the pairs listed here, so a new constant left out of this table is
   * rejected.
   */
  private static final int[][] ALL = {
    EVENT_BUSINESS_OBJECT_DELETE,
    EVENT_RELATIONSHIP_DELETE,
    EVENT_BUSINESS_OBJECT_BESTSOFAR,
    EVENT_BUSINESS_OBJECT_CUSTOM,
    EVENT_RELATIONSHIP_CUSTOM,
    EVENT_BUSINESS_OBJECT_ADD,
    EVENT_BUSINESS_OBJECT_MODIFY,
    EVENT_RELATIONSHIP_ADD,
    EVENT_RELATIONSHIP_BESTSOFAR,
    EVENT_RELATIONSHIP_MODIFY,
    EVENT_RELATIONSHIP_MODIFYFROM,
    EVENT_RELATIONSHIP_MODIFYTO,
    EVENT_RELATIONSHIP_MODIFYTYPE,
    EVENT_BUSINESS_OBJECT_CHECKIN,
    EVENT_ADMINISTRATION_OBJECT_ADD,
    EVENT_ADMINISTRATION_OBJECT_MODIFY,
    EVENT_ADMINISTRATION_OBJECT_DELETE,
    EVENT_TRANSACTION_COMMIT,
    EVENT_ADMINISTRATION_OBJECT_RENAME,
    EVENT_BUSINESS_OBJECT_SYNC,
    EVENT_FLATTABLEROW_OBJECT_ADD,
    EVENT_FLATTABLEROW_OBJECT_MODIFY,
    EVENT_FLATTABLEROW_OBJECT_DELETE
  };

  private ObjectEvent()
  {
  }

  /**
   * Indicates if the first two values of the array are one of the events' pairs.
   *
   * @param objectEvent    the object type id and the event id
   */
  public static boolean isValid(int[] objectEvent)
  {
    // This check runs before any indexing, so null or too-short input returns false instead of
    // throwing. Elements past the second are ignored, so {1, 3, 99} counts as a business-object
    // delete.
    if (objectEvent == null || objectEvent.length < 2)
      return false;
    for (int i = 0; i < ALL.length; i++)
    {
      // For {2, 6} the scan stops at the relationship modify-from entry, while {3, 4} matches no
      // entry and falls through to false.
      if (ALL[i][0] == objectEvent[0] && ALL[i][1] == objectEvent[1])
        return true;
    }
    return false;
  }
}
