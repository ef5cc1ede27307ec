/*
 * Builds a subscription filter as two parallel lists, one of object type ids and one of event ids,
 * where position i in both lists forms one pair. Pairs come from add(int), which maps a predefined
 * code to a two-element pair held in ObjectEvent, or from addObjectAndType, which takes a raw pair
 * once ObjectEvent.isValid accepts it. get(int[]) creates an empty instance and adds every code in
 * order. getObjects and getEvents then copy each list into an int array, so callers read the two
 * arrays side by side and index i names the same pair in both.
 */
package matrix.db;

import java.util.ArrayList;
import java.util.List;

import matrix.util.MatrixException;

/**
 * Class ObjectEventTypes represents a list of matrix event types to be used during Matrix event
 * subscription.
 */
public final class ObjectEventTypes
{

    /**
     * Object type ids, kept in step with _eventTypesArray: every successful add appends exactly
     * one value to each list, so both lists always have the same size.
     */
    private List<Integer> _objectTypesArray;
    private List<Integer> _eventTypesArray;
    /**
     * Arrays built by the most recent getObjects and getEvents calls; each call replaces the
     * stored array with a freshly built one.
     */
    private int[] _objectTypes, _eventTypes;
    boolean validated = false;

    /**
     * Creates an empty list of matrix event types.
     */
    public ObjectEventTypes()
    {
        _objectTypesArray = new ArrayList<>();
        _eventTypesArray = new ArrayList<>();
    }

    /**
     * Creates and populates the list of matrix event types as defined in the input predefined event
     * types.
     *
     * @param eventTypes predefined matrix event types
     * @throws MatrixException if an event type is not known
     */
    public static ObjectEventTypes get(int[] eventTypes)
            throws MatrixException
    {
        // If any code is unknown the exception propagates out of get and no instance is returned
        // to the caller.
        ObjectEventTypes eventTypeObj = new ObjectEventTypes();
        eventTypeObj.add(eventTypes);
        return eventTypeObj;
    }

    /**
     * Add the list of input predefined event types.
     *
     * @param events predefined event types
     * @throws MatrixException if an event type is not known
     */
    public void add(int[] events)
            throws MatrixException
    {
        // Codes are added in array order; if one throws, the pairs added before it stay in the
        // lists and the remaining codes are skipped. Duplicates are not removed, so a repeated
        // code appends its pair again. A null array throws NullPointerException on the length
        // check.
        for (int i = 0; i < events.length; i++)
        {
            add(events[i]);
        }
    }

    /**
     * Add the input predefined event type.
     *
     * @param eventType predefined event type
     * @throws MatrixException if the event type is not known
     */
    public void add(int eventType)
            throws MatrixException
    {
        // Each case copies element 0 of the ObjectEvent constant into the object type list and
        // element 1 into the event list. For example, code 7 appends
        // EVENT_BUSINESS_OBJECT_MODIFY[0] and EVENT_BUSINESS_OBJECT_MODIFY[1].
        switch (eventType)
        {
            case 1:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[1]);
                break;
            case 2:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_DELETE[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_DELETE[1]);
                break;
            case 3:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[1]);
                break;
            case 4:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[1]);
                break;
            case 5:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[1]);
                break;
            case 6:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[1]);
                break;
            case 7:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[1]);
                break;
            case 8:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_ADD[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_ADD[1]);
                break;
            case 9:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[1]);
                break;
            case 10:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[1]);
                break;
            case 11:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[1]);
                break;
            case 12:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[1]);
                break;
            case 13:
                _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[1]);
                break;
            case 14:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[1]);
                break;
            case 15:
                _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[1]);
                break;
            case 16:
                _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[1]);
                break;
            case 17:
                _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[1]);
                break;
            case 18:
                _objectTypesArray.add(ObjectEvent.EVENT_TRANSACTION_COMMIT[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_TRANSACTION_COMMIT[1]);
                break;
            case 19:
                _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[1]);
                break;
            case 20:
                _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[1]);
                break;
            case 21:
                _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[1]);
                break;
            case 22:
                _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[1]);
                break;
            case 23:
                _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[0]);
                _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[1]);
                break;
            // -1 is not looked up in ObjectEvent; it is stored as-is, giving the pair (-1, -1).
            case -1:
                _objectTypesArray.add(-1);
                _eventTypesArray.add(-1);
                break;
            // Any code other than 1 through 23 or -1, such as 0 or 24, throws before either list
            // changes, so the two lists stay paired.
            default:
                throw new MatrixException("ObjectEventTypes.add(int) illegal input: "
                        + eventType);
        }
    }

    /**
     * Add the custom object event.
     *
     * @param objectEvent must contain{objectTypeId, eventId}
     * @throws MatrixException if the object type / event pair is not valid
     */
    public void addObjectAndType(int[] objectEvent)
            throws MatrixException
    {
        // Validation runs before either append, so a rejected pair leaves both lists untouched.
        if (!ObjectEvent.isValid(objectEvent))
        {
            throw new MatrixException("Invalid event/type: " + objectEvent[0] + "/"
                                          + objectEvent[1]);
        }

        _objectTypesArray.add(objectEvent[0]);
        _eventTypesArray.add(objectEvent[1]);
    }

    /**
     * Return the list of object event type ids
     *
     * @return Return the list of object event type ids
     */
    public int[] getObjects()
    {
        // Each boxed Integer is turned back into an int by parsing its string form, which yields
        // the same value. Example: after add(1) then add(-1), the result is
        // {EVENT_BUSINESS_OBJECT_DELETE[0], -1}. An empty list gives an empty array.
        Object[] arrayOfObjects = _objectTypesArray.toArray();
        _objectTypes = new int[arrayOfObjects.length];
        for (int i = 0; i < arrayOfObjects.length; i++)
        {
            _objectTypes[i] = Integer.parseInt(arrayOfObjects[i].toString());
        }
        // The returned array is the field itself; a later call assigns a new array and does not
        // change one already handed out.
        return _objectTypes;
    }

    /**
     * Return the list of event type ids
     *
     * @return Return the list of event type ids
     */
    public int[] getEvents()
    {
        // Same conversion as getObjects, applied to the event list. Because both lists grow
        // together, this array has the same length as the one from getObjects, and index i belongs
        // to the same pair.
        Object[] arrayOfEvents = _eventTypesArray.toArray();
        _eventTypes = new int[arrayOfEvents.length];
        for (int i = 0; i < arrayOfEvents.length; i++)
        {
            _eventTypes[i] = Integer.parseInt(arrayOfEvents[i].toString());
        }
        return _eventTypes;
    }
}
