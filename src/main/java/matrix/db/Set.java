package matrix.db;

import com.matrixone.jdl.bosActiveVisualsSt;
import com.matrixone.jdl.bosSelectObjectsDataSt;
import com.matrixone.jdl.bosSet;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class represents a Matrix set object.  A Matrix set object
 * is an actual set that has been added or created in the database.
 *
 * @see matrix.db.BusinessObjectList
 * @see matrix.db.SetList
 */
public final class Set extends ErrorObject<Set>
{
    private boolean _persistentSet;
    private BusinessObjectList _businessObjects;

    /**
     * Allocates a Set with the object name.
     *
     * @param  name  the name of the set
     */
    public Set(String name)
    {
        // A named set is persistent, and its members load lazily from the server.
        super( name );
        _businessObjects = null;
        _persistentSet = true;
    }

    /**
     * Allocates a Set with a list of business objects.
     * This is a transient set and not persistent in the database.
     *
     * @param  theList  a list of {@link matrix.db.BusinessObject BusinessObject}
     *                  objects
     */
    public Set(BusinessObjectList theList)
    {
        // The members go into a new BusinessObjectList built from theList. The set has no server
        // name, and the parent's name comes from its no-argument constructor.
        _businessObjects = new BusinessObjectList( theList );
        _persistentSet = false;
    }

    /**
     * Indicates if the object is a persistent set.
     */
    public boolean isPersistent()
    {
        return _persistentSet;
    }

    /**
     * Appends a business object to the set. The set must be
     * set back to the database for this modification to persist.
     * (see {@link matrix.db.Set#setBusinessObjects Set.setBusinessObjects}).
     *
     * @param   obj  a {@link matrix.db.BusinessObject BusinessObject}
     *                to append
     */
    public void add(BusinessObject obj)
    {
        // if this object is already in the set, remove it
        removeBusinessObject( obj );

        // make sure we have an empty BusinessObjects list
        if (_businessObjects == null)
            _businessObjects = new BusinessObjectList();

        // add new BusinessObject to list
        _businessObjects.add( obj );
    }

    /**
     * Appends a list of business objects to a list.
     * The business object list must be set back to
     * the database for this modification to take effect.
     * (see {@link matrix.db.Set#setBusinessObjects Set.setBusinessObjects}).
     *
     * @param   theList
     *           a list of {@link matrix.db.BusinessObject BusinessObject}
     *           objects to append
     */
    public void appendList(BusinessObjectList theList)
    {
        // Each object goes through add, so duplicates within theList collapse to one entry placed
        // at the last position.
        BusinessObjectItr boItr = new BusinessObjectItr( theList );

        while (boItr.next())
            add( boItr.obj() );
    }

    /**
     * Removes a list of business objects from the business
     * object list in this instance. All objects in the
     * specified list that already exist in this instance's
     * business object list will be removed. In order for this
     * modification to be saved in the database, you must
     * call {@link matrix.db.Set#setBusinessObjects Set.setBusinessObjects}.
     *
     * @param  theList  a list of {@link matrix.db.BusinessObject BusinessObject}
     *                   objects to remove
     * @return true if an object was removed from this set, false otherwise
     */
    public boolean removeBusinessObject(BusinessObjectList theList)
    {
        // The result is true if at least one object was removed. A null list, or a set with no
        // member list, gives false.
        boolean result = false;

        // only do the following code if we have something to remove
        // from and something to remove that does exist
        if ((theList != null) && (_businessObjects != null))
        {
            BusinessObjectItr boItr = new BusinessObjectItr( theList );

            while (boItr.next())
            {
                if (removeBusinessObject( boItr.obj() ))
                    result = true;
            }
        }

        return result;
    }

    /**
     * Removes a business object from the business object list
     * of this instance.  If the object exists in this instance's
     * business object list it will be removed.  This removal will
     * not persist in the database unless you call
     * {@link matrix.db.Set#setBusinessObjects Set.setBusinessObjects}.
     *
     * @param  obj   a {@link matrix.db.BusinessObject BusinessObject}
     *               object to remove
     * @return true if an object was removed from this set, false otherwise
     */
    public boolean removeBusinessObject(BusinessObject obj)
    {
        boolean result = false;

        if ((obj != null) && (_businessObjects != null))
        {
            // first try it the quick fast way
            result = _businessObjects.remove( obj );

            // that didn't work, so search by equality for the object
            if (!result)
            {
                BusinessObjectItr boItr = new BusinessObjectItr( _businessObjects );
                BusinessObject current;
                while (boItr.next())
                {
                    current = boItr.obj();

                    // Only the first equal member is removed. Any later duplicates stay.
                    if (obj.equals( current ))
                    {
                        result = _businessObjects.remove( current );
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Retrieves a list of Sets that you have create.
     *
     * @param  context  the user's context object
     * @return A {@link matrix.db.SetList SetList}
     *         containing the retrieved sets
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public static SetList getSets(Context context)
        throws MatrixException
    {
        // Default call for all sets is FALSE "Show Hidden"
        return getSets(context, false);
    }

    /**
     * Retrieves a list of Sets that you have create.
     *
     * @param  context  the user's context object
     * @param  showHidden  if set to true, show hidden sets
     * @return  A {@link matrix.db.SetList SetList}
     *          containing the retrieved sets
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public static SetList getSets(Context context,boolean showHidden)
        throws MatrixException
    {
        try
        {
            // Each call allocates a new bosSet, separate from the handle cached by getSet.
            bosSet brSet = context.getInterface().allocSet( context.getSession() );
            String[] theObjects = brSet.list( context.getSession(), showHidden );
            SetList result = new SetList( theObjects.length );

            // Every name becomes a persistent Set with no members loaded.
            for (int i = 0; i < theObjects.length; i++)
                result.add( new Set( theObjects[ i ]) );

            return result;
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets business objects in this object.  If the set
     * is persistent, this method will get from the database.
     * If the set is transient, the method will return
     * the contents of the prototype.
     * See {@link BusinessObject} for details on prototypes.
     *
     * @param  context  the user's context object
     * @return  a list of {@link matrix.db.BusinessObject BusinessObject}
     *          objects or an empty list
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public BusinessObjectList getBusinessObjects(Context context)
        throws MatrixException
    {
        // A null visuals value is passed, which means empty visuals are requested.
        return getBusinessObjects( context, null );
    }

    /**
     * Gets business objects in this object which have the
     * specified visuals specified by the <code>visuals</code> param.
     * If the set is persistent, this method will get from the database.
     * If the set is transient, the method will return
     * the contents of the prototype.
     * See {@link BusinessObject} for details on prototypes.
     * @param context user's context
     * @param visuals the visuals included in the returned bus objects
     * @return a list of bus objects
     * @throws MatrixException
     */
    public BusinessObjectList getBusinessObjects(Context context, Visuals visuals)
        throws MatrixException
    {
        try
        {
            // if this is a persistent set and we have not got the business objects
            // then go get them from the broker
            if (_persistentSet && (_businessObjects == null))
            {
                bosActiveVisualsSt brVisualsSt = null;

                if (visuals == null)
                    brVisualsSt = Visuals.getEmptyVisuals();
                else
                    brVisualsSt = visuals.getActiveVisuals();

                _businessObjects =
                    new BusinessObjectList(
                        getSet( context ).getMembers(
                            context.getSession(),
                            getName(),
                            brVisualsSt ) );
            }
        }
        catch (Exception e)
        {
            throw new MatrixException( e.toString() );
        }

        // This returns the internal list itself, so changing it changes the set. It can be null
        // for a persistent set only if the fetch did not run.
        return _businessObjects;
    }

    /**
     * Commits the values of this object to a persistent store.
     * MUST call this method for all business object changes in a
     * Set to persist.
     *
     * @param context  the user's context object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void setBusinessObjects(Context context)
        throws MatrixException
    {
        // The whole member list is written, replacing the stored members, in list order. An empty
        // list writes an empty array.
        try
        {
            // A set whose members were never fetched or added writes an empty list.
            if (_businessObjects == null)
                _businessObjects = new BusinessObjectList();

            // create a list of strings to hold the ids found on the business
            // objects in the business object list.
            String[] objIDs = new String[ _businessObjects.size() ];

            // let's get the ids!!
            int i = 0;
            BusinessObjectItr boItr = new BusinessObjectItr( _businessObjects );

            while (boItr.next())
                objIDs[ i++ ] = boItr.obj().getObjectId();

            // now let's set this into the database
            getSet( context ).setMembers(
                context.getSession(),
                getName(),
                objIDs );
        }
        catch (Exception e)
        {
            throw new MatrixException( e.toString() );
        }
    }

    /**
     * This operation is not used on a Set object.
     * @param  context
     */
    public void open(Context context)
        throws MatrixException
    {
        // empty method
    }

    /**
     * Closes this Set object.
     *
     * @param   context
     */
    public void close(Context context)
        throws MatrixException
    {
        // Only the bosSet handle is dropped. The cached member list and the persistent flag stay.
        setObject( null );
    }

    /**
     * Removes this Set from the database.
     * @param  context
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void remove(Context context)
        throws MatrixException
    {
        try
        {
            // Only the server set is removed. The cached members on this object are kept.
            getSet( context ).Remove( context.getSession(), getName() );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }
    }

    /**
     * This allocates the bosSet on first use and keeps it until close clears it.
     */
    private bosSet getSet(Context context)
        throws Exception
    {
        Object ref = getObject();

        if (ref == null)
        {
            // create the reference object
            ref = context.getInterface().allocSet( context.getSession() );
            setObject( ref );
        }

        return (bosSet)ref;
    }

    /**
     * Gets the object name of this as
     * represented in an image map file.
     * @return  image name
     */
    public String getImageName()
    {
        // For a set named "Parts" this gives "set.Parts".
        return "set." + getName();
    }

    /**
     * Sets have no icon.
     * @return null
     */
    public byte[] getIcon()
        throws MatrixException
    {
        return null;
    }

    /**
     * Counts objects in this set.
     *
     * @param  context  the user's context object
     * @return A long number indicating a count of all objects in the set
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public long count(Context context)
        throws MatrixException
    {
        try
        {
            bosSet set = getSet( context );
            String setName = getName();
            // The count comes from the server on every call. The cached member list is not used.
            return set.count( context.getSession(), setName );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Selects information for objects in a set
     * and returns a BusinessObjectWithSelectList list.
     *
     * @param  context   the user's context object
     * @param  selects   a list of String object names to retrieve information for
     * @return  A {@link matrix.db.BusinessObjectWithSelectList BusinessObjectWithSelectList}
     *          containing the selected information
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public BusinessObjectWithSelectList select(
        Context context,
        StringList selects)
        throws MatrixException
    {
        try
        {
            bosSet set = getSet( context );
            String setName = getName();
            bosSelectObjectsDataSt data =
                set.select(
                    context.getSession(),
                    setName,
                    WideString.stringToWide( selects ));
            // Client tasks from the server are queued on the context before the rows are returned.
            context.addClientTasks( new ClientTaskList( data.tasks ));
            return new BusinessObjectWithSelectList( data.objects );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Selects information for a subset of objects in a set
     * and returns a BusinessObjectWithSelectList list.
     *
     * @param  context  the user's context object
     * @param  start  the starting index of the subset (zero based)
     * @param  end  the ending index of the subset (zero based)
     * @param  selects  a list of String object names to retrieve information for
     * @return  A {@link matrix.db.BusinessObjectWithSelectList BusinessObjectWithSelectList}
     *          containing the selected information
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public BusinessObjectWithSelectList subsetSelect(
        Context context,
        int start,
        int end,
        StringList selects)
        throws MatrixException
    {
        try
        {
            bosSet set = getSet( context );
            String setName = getName();
            bosSelectObjectsDataSt data =
                set.subsetSelect(
                    context.getSession(),
                    setName,
                    start,
                    end,
                    WideString.stringToWide( selects ));
            // Client tasks are queued on the context even when the selected range is empty.
            context.addClientTasks( new ClientTaskList( data.tasks ));
            return new BusinessObjectWithSelectList( data.objects );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns a subset of the objects in this set.
     *
     * @param  context
     * @param  start  the starting index of the subset (zero based)
     * @param  end  the ending index of the subset (zero based)
     * @param  visuals
     *          the visuals that should be retrieved with
     *          each business object in the returned list.
     * @return A list of {@link matrix.db.BusinessObject BusinessObject}
     *         objects
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public BusinessObjectList subset(
        Context context,
        int start,
        int end,
        Visuals visuals)
        throws MatrixException
    {
        BusinessObjectList slice = null;
        try
        {
            bosActiveVisualsSt brVisualsSt = null;

            if (visuals == null)
                brVisualsSt = Visuals.getEmptyVisuals();
            else
                brVisualsSt = visuals.getActiveVisuals();

            bosSet boSet = getSet(context);
            String setName = getName();
            // The slice is returned on its own. The cached member list is left as it is.
            slice =
                new BusinessObjectList(
                    boSet.subset(
                        context.getSession(),
                        setName,
                        start,
                        end,
                        brVisualsSt ) );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }

        return slice;
    }

    /**
     * Sorts and returns a subset of objects in this set
     * in the sort direction specified by a property.
     *
     * @param  context
     * @param  property
     *          the property to reference for sorting data
     * @param  start  the starting index of the subset (zero based)
     * @param  end  the ending index of the subset (zero based)
     * @param  ascending
     *           set to true to sort in ascending order;
     *           set to false to sort in descending order
     * @param  visuals
     *           the visuals that should be retrieved with
     *           each business object in the returned list.
     * @return A list of {@link matrix.db.BusinessObject BusinessObject}
     *         objects sorted in the order specified
     * @exception  MatrixException if the operation fails, an exception is thrown
     * @see matrix.db.BusinessObject
     */
    public BusinessObjectList sort(
        Context context,
        String property,
        int start,
        int end,
        boolean ascending,
        Visuals visuals)
        throws MatrixException
    {
        BusinessObjectList slice = null;
        try
        {
            bosActiveVisualsSt brVisualsSt = null;

            if (visuals == null)
                brVisualsSt = Visuals.getEmptyVisuals();
            else
                brVisualsSt = visuals.getActiveVisuals();
            String setName = getName();
            bosSet boSet = getSet(context);
            // The sorted slice is returned on its own. The cached member list is left as it is.
            slice =
                new BusinessObjectList(
                    boSet.sort(
                        context.getSession(),
                        setName,
                        property,
                        (short) start,
                        (short) end,
                        ascending,
                        brVisualsSt ) );
        }
        catch (Exception e)
        {
            // throw generic exception
            throw new MatrixException(e.toString());
        }

        return slice;
    }
}
