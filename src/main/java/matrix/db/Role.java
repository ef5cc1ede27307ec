package matrix.db;

import com.matrixone.jdl.bosAssignmentSt;
import com.matrixone.jdl.bosRole;
import com.matrixone.jdl.bosRoleAttrbSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class represents a Matrix role object. A Matrix role object
 * is an actual role that has been added or created
 * in the database. The constructor requires that the role
 * name be defined.
 * This will enable users to retrieve Role objects from the
 * installation without having to actually open the Group
 * or Role object on the server first.
 *
 * @see matrix.db.Person
 * @see matrix.db.RoleList
 * @see matrix.db.User
 * @see matrix.db.Group
 */
public final class Role extends User
{
    private bosRoleAttrbSt _attribs;
    private boolean        _showHidden;
    private bosAssignmentSt[] _assignments;
    private bosAssignmentSt[] _roleAssignments;
    private boolean _isActive = false;

    /**
     * Default constructor
     */
    public Role()
    {
        // The empty name keeps User's name non-null; a Role built this way has nothing loaded
        // until open or a loading overload runs.
        super("");
        _attribs = null;
        _showHidden = false;
        _assignments = null;
        _roleAssignments = null;
    }

    /**
     * Constructor
     * @param name  the name of the role
     */
    public Role(String name)
    {
        // Only the name is set here. Attributes and assignments are fetched from the server on
        // first use.
        super(name);
        _attribs = null;
        _showHidden = false;
        _assignments = null;
        _roleAssignments = null;
    }

    /**
     * Copy constructor
     * @param role  the object to copy
     */
    public Role(Role role)
    {
        // Only the name and the active flag are carried over. Cached attributes, assignments and
        // the server handle start empty, so the copy reloads on first use.
        super(role.getName());
        _attribs = null;
        _showHidden = false;
        _assignments = null;
        _roleAssignments = null;
        
        // The active flag is kept only on this client object. open and close never change it.
        this._isActive = role._isActive;
    }

    /**
     * Sets the active status of this Role Object
     * @param isActive  the new active status
     */
    public void setActive(boolean isActive)
    {
        // Nothing is sent to the server; RoleList.getActive reads this flag.
        this._isActive = isActive;
    }

    /**
     * Retrieves the active status of this Role Object
     * @return  true if this role is active
     */
    public boolean isActive()
    {
        return _isActive;
    }

    /**
     * Retrieves all visible roles in the currently connected installation.
     * @param context  the user's context object
     * @return  a list of {@link matrix.db.Role Role} objects
     * @exception  MatrixException  if the operation fails, an exception is thrown
     * @see        matrix.db.RoleList
     */
    public static RoleList getRoles(Context context)
        throws MatrixException
    {
        // Default call is for "Show Hidden" == false
        return getRoles(context, false);
    }

    /**
     * Retrieves all roles in the currently connected installation.
     * @param  context      the user's context object
     * @param  showHidden	indicates if hidden roles should be included
     * @return	a list of {@link matrix.db.Role Role} objects
     * @exception  MatrixException  if the operation fails, an exception is thrown
     * @see	   matrix.db.RoleList
     */
    public static RoleList getRoles(Context context, boolean showHidden)
        throws MatrixException
    {
        // Any failure, including one from allocRole, is rethrown as MatrixException with only the
        // text of the cause.
        try
        {
            // Each call allocates a fresh bosRole, separate from the handle cached by getRole.
            String[] roles =
                context.getInterface().allocRole(
                    context.getSession()).list(
                    context.getSession(),
                    showHidden);
            // Every name becomes a new Role with nothing loaded.
            return new RoleList(roles);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves top level roles in the currently connected installation.
     * @param context   the user's context object
     * @return  a list of {@link matrix.db.Role Role} objects
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public static RoleList getTopLevelRoles(Context context)
        throws MatrixException
    {
        // Default call is for "Show Hidden" == false
        return getTopLevelRoles(context, false);
    }

    /**
     * Retrieves top level roles in the currently connected installation.
     * @param context       the user's context object
     * @param showHidden        indicates if hidden roles should be included
     * @return  a list of {@link matrix.db.Role Role} objects
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public static RoleList getTopLevelRoles(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // Each call allocates a fresh bosRole, separate from the handle cached by getRole.
            String[] roles =
                context.getInterface().allocRole(
                    context.getSession()).listTopLevel(
                    context.getSession(),
                    showHidden);
            return new RoleList(roles);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves parent of the role.  A role can only have a single parent.
     * If the role has multiple parents, it will be returned as a
     * comma-delimited String.
     * @return  role parent, a String
     * @exception  MatrixException  if the operation fails, an exception is thrown
     * @see #getParents()
     */
    public String getParent()
        throws MatrixException
    {
        // This reads only the cached attributes, so they must already be loaded by open or a
        // loading overload.
        StringList parentList = getParents();

        switch ( parentList.size() )
        {
            // A role with no parent yields an empty string, never null.
            case 0:
                return "";
            case 1:
                return parentList.elementAt( 0 );
            default:
                // More than one parent is returned in the StringList's toString form.
                return parentList.toString();
        }
    }

    /**
     * Retrieves parent of the role.  A role can only have a single parent.
     * If the role has multiple parents, it will be returned as a
     * comma-delimited String.
     * The context in which the method is invoked specificies whether any
     * hidden parent roles must be returned.
     * @param context   the user's context object
     * @param showHidden    indicates if hidden parent is returned
     * when a role has a hidden parent
     * @return role parent, a String
     * @exception  MatrixException  if the operation fails, an exception is thrown
     * @see #getParents(Context,boolean)
     */
    public String getParent(Context context, boolean showHidden)
            throws MatrixException
    {
        // The result is discarded on purpose. The call loads or refreshes the cached attributes
        // that getParent then reads.
        getParents(context, showHidden);
        return getParent();
    }

    /**
     * Retrieves parent of the role.  A role can only have a single parent.
     * If the role has multiple parents, the parents will be returned in
     * String list.
     * @return  role parent, a StringList
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public StringList getParents()
        throws MatrixException
    {
        // No server call is made. This needs _attribs loaded by open or a context overload,
        // because nothing is loaded here.
        return WideString.wideToString( _attribs.parent );
    }

    /**
     * Retrieves parent of the role.  A role can only have a single parent.
     * If the role has multiple parents, the parents will be returned in
     * String list.
     * @param context   the user's context object
     * @param showHidden    indicates if hidden parent is returned
     * when a role has a hidden parent
     * @return  role parent, a StringList
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public StringList getParents(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // The cache is reused only if it was loaded with the same hidden flag. A change of
            // flag forces a reopen.
            if (_attribs == null || _showHidden != showHidden)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        showHidden);
                // The flag is recorded only after open succeeds, so a failed reopen leaves the old
                // pairing intact. Assignments fetched with the old flag are dropped.
                _showHidden = showHidden;
                _assignments = null;
                _roleAssignments = null;
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return getParents();
    }


    /**
     *  Retrieves children of this role
     * @return	List of children roles in {@link RoleList} object
     * @exception  MatrixException  if the operation fails, an exception is thrown
    */
    public RoleList getChildren()
        throws MatrixException
    {
        // No server call is made. This needs _attribs already loaded.
        return new RoleList( _attribs.children );
    }

    /**
     *  Retrieves children of the role
     * @param context   the user's context object
     * @param showHidden    indicates if hidden children and parents
     * are returned.
     * @return  List of children roles in {@link RoleList} object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public RoleList getChildren(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            if (_attribs == null || _showHidden != showHidden)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        showHidden);
                _showHidden = showHidden;
                _assignments = null;
                _roleAssignments = null;
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        // Names come from the attributes loaded with the current hidden flag.
        String[] children = _attribs.children;

        RoleList roleList = new RoleList( children.length );

        for (int i = 0; i < children.length; i++)
            roleList.add( new Role( children[i] ) );

        return roleList;
    }

    /**
     *  Indicates whether role has children.
     *  @return     true if role has children
     *  @exception  MatrixException  if the operation fails, an exception is thrown
     **/
    public boolean hasChildren()
        throws MatrixException
    {
        // No server call is made. This needs _attribs already loaded.
        return ( _attribs.children.length != 0 );
    }

    /**
     *  Indicates whether role has children.
     * @param context   the user's context object
     * @param showHidden    indicates if hidden children of
     * the role are taken into consideration
     * @return  true if role has children
     * @exception  MatrixException  if the operation fails, an exception is thrown
     * @see #hasChildren()
    **/
    public boolean hasChildren(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // The cache is reused only if it was loaded with the same hidden flag.
            if (_attribs == null || _showHidden != showHidden)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        showHidden);
                _showHidden = showHidden;
                _assignments = null;
                _roleAssignments = null;
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return ( _attribs.children.length != 0 );
    }

    /**
     *   Retrieves assignments for this role
     * @param context   the user's context object
     * @return	List of assigned persons and groups
     * in {@link UserList}  object
     * @exception  MatrixException  if the operation fails, an exception is thrown
    */
    public UserList getAssignments(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached. Attributes loaded earlier
            // with hidden true are reused as they are.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }

            // Assignments are fetched once and kept until open or close clears them.
            if (_assignments == null)
            {
                // This passes the hidden flag of the last successful load, not a caller choice.
                _assignments =
                    getRole(context).getAssignments(
                        context.getSession(),
                        this.getName(),
                        this._showHidden);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        bosAssignmentSt[] assignArray = this._assignments;
        UserList users = new UserList( assignArray.length );

        // One entry can supply a group, a person or both, so the list size need not match the
        // entry count. Groups are added before persons.
        for (int i = 0; i < assignArray.length; i++)
        {
            if (assignArray[i].group != null)
            {
                String name = assignArray[i].group;

                // A null or empty name adds nothing.
                if (name.length() > 0)
                {
                    users.add( new Group( name ) );
                }
            }

            if (assignArray[i].person != null)
            {
                String name = assignArray[i].person;

                if (name.length() > 0)
                {
                    users.add( new Person( name ) );
                }
            }
        }

        return users;
    }

    /**
     *   Retrieves assignments for this role
     * @param context   the user's context object
     * @param showHidden    indicates if hidden assigned groups and persons
     * are taken into consideration
     * @return      List of assigned persons and groups in {@link UserList} object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public UserList getAssignments(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // A changed hidden flag forces the attributes and the assignments to reload.
            if (_attribs == null || _showHidden != showHidden)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        showHidden);
                _showHidden = showHidden;
                _assignments = null;
                _roleAssignments = null;
            }

            // Assignments are fetched only when none are cached.
            if (_assignments == null)
            {
                _assignments =
                    getRole(context).getAssignments(
                        context.getSession(),
                        this.getName(),
                        showHidden);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        bosAssignmentSt[] assignArray = this._assignments;
        UserList users = new UserList( assignArray.length );

        // One entry can supply a group, a person or both. A null or empty name is skipped.
        for (int i = 0; i < assignArray.length; i++)
        {
            if (assignArray[i].group != null)
            {
                String name = assignArray[i].group;

                if (name.length() > 0)
                {
                    users.add( new Group( name ) );
                }
            }

            if (assignArray[i].person != null)
            {
                String name = assignArray[i].person;

                if (name.length() > 0)
                {
                    users.add( new Person( name ) );
                }
            }
        }

        return users;
    }


    /**opens the connected object in the installation
     * @param       context  the user's context object
        * @throws  MatrixException    if the operation fails, an exception is thrown
     */
    public void open(Context context)
        throws MatrixException
    {
        // Default is to Show Hidden == false
        open( context, false );
    }

    /**
     * Opens the connected object in the installation
     * @param	context  the user's context object
     * @param   showHidden	indicates if hidden roles should be included
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void open(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // Clear them out as they may have been opened before
            _assignments = null;
            _roleAssignments = null;
            _attribs =
                getRole(context).open(
                    context.getSession(),
                    getName(),
                    showHidden);
            // The hidden flag is recorded only after a successful open, so the cache and the flag
            // stay paired.
            _showHidden = showHidden;
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Closes the connected object in the installation
     * @param context  the user's context object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void close (Context context)
        throws MatrixException
    {
        // Dropping the handle makes getRole allocate a new bosRole next time. _showHidden goes back
        // to false, the flag the loaders without one reopen with.
        setObject(null);
        _attribs = null;
        _showHidden = false;
        _assignments     = null;
        _roleAssignments = null;
    }

    /**
     * Removes the connected object from the installation
     * @param context  the user's context object
     * @exception  MatrixException  always, not implemented
     */
    public void remove(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    /**
     * Updates the connected object in the installation
     * @param       context  the user's context object
     * @exception  MatrixException  always, not implemented
     */
    public void update(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    /**
     * This allocates the bosRole on first use and reuses it for every later server call until
     * close clears it.
     */
    private bosRole getRole(Context context)
        throws Exception
    {
        Object obj = getObject();

        if (obj == null)
        {
            // allocate an instance of bosRole
            obj = context.getInterface().allocRole( context.getSession() );

            // save the instance of bosRole for each operation that is done
            // this instance will be kept until the Role is closed
            // see the close method above
            setObject( obj );
        }

        return (bosRole)obj;
    }

    /**
     *  returns the image name of an item of role type.
     *  This is it's in internal name prefixed with "role."
     * @return	name of the image
    */
    public String getImageName()
    {
        // For a role named "Engineer" this gives "role.Engineer".
        return "role." + getName();
    }

    /**
     *  returns the string of an item.
     *  This is it's in internal name prefixed with "role."
     * @return	name of the image
    */
    public String getSortString()
    {
        // Sorting by image name groups all roles under the "role." prefix, then orders them by
        // name.
        return getImageName();
    }

    /**
     * Returns 16X16 bit map of Role in byte array.
     * @return 16X16 bit map of Role in byte array
     */
    public byte[] getIcon()
    {
        // No server call is made. This needs _attribs already loaded.
        return this._attribs.icon;
    }

    /**
     * Returns 16X16 bit map of Role in byte array.
     * @param context   the user's context object
     * @return 16X16 bit map of Role in byte array
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public byte[] getIcon(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return this._attribs.icon;
    }

    /**
     * Indicates whether this object is of Role type
     * @param context  the user's context object
     * @return  true if role object is a Role
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public boolean isARole(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached. An earlier load with
            // hidden true is reused.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return (_attribs.type == 1);
    }

    /**
     * Indicates whether this object is of Organization type
     * @param context   the user's context object
     * @return  true if role object is an Organization
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public boolean isAnOrg(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached. An earlier load with
            // hidden true is reused.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return (_attribs.type == 5);
    }

    /**
     * Indicates whether this object is of Project type
     * @param context  the user's context object
     * @return  true if role object if a Project
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public boolean isAProject(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached. An earlier load with
            // hidden true is reused.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return (_attribs.type == 4);
    }

    /**
     * Indicates whether this object is of Project Group type
     *
     * @param context   the user's context object
     * @return  true if role object is Project Group
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public boolean isAProjectGroup(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached. An earlier load with
            // hidden true is reused.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        return (_attribs.type == 6);
    }

    /**
     * Retrieves assignments for this generic role
     * @param context  the user's context object
     * @return	List of assigned roles in {@link RoleList} object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public RoleList getRoleAssignments(Context context)
        throws MatrixException
    {
        try
        {
            // This loads with hidden false only when nothing is cached.
            if (_attribs == null)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        false);
            }

            if (_roleAssignments == null)
            {
                // Only the type codes that isAProjectGroup and isARole test for are queried on the
                // server.
                if (_attribs.type == 6 || _attribs.type == 1)
                {
                    _roleAssignments =
                        getRole(context).getPGSCAssignments(
                            context.getSession(),
                            this.getName(),
                            this._showHidden);
                }
                else
                {
                    // Other types cache an empty array, so later calls make no server request.
                    _roleAssignments = new bosAssignmentSt[0];
                }
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        bosAssignmentSt[] assignArray = this._roleAssignments;
        RoleList roleList = new RoleList( assignArray.length );

        for (int i = 0; i < assignArray.length; i++)
        {
            // For the type isAProjectGroup tests, names are read from sc. For every other type
            // they come from role.
            if (_attribs.type == 6)
            {
                if (assignArray[i].sc != null)
                {
                    String name = assignArray[i].sc;

                    // A null or empty name adds nothing.
                    if (name.length() > 0)
                    {
                        roleList.add( new Role( name ) );
                    }
                }
            }
            else if (assignArray[i].role != null)
            {
                String name = assignArray[i].role;

                if (name.length() > 0)
                {
                    roleList.add( new Role( name ) );
                }
            }
        }

        return roleList;
    }

    /**
     * Retrieves assignments for this role
     * @param context   the user's context object
     * @param showHidden    indicates if hidden assigned roles and SuperClasses
     * are returned
     * @return	List of assigned roles in {@link RoleList} object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public RoleList getRoleAssignments(Context context, boolean showHidden)
        throws MatrixException
    {
        try
        {
            // A changed hidden flag forces the attributes and the assignments to reload before the
            // type is checked.
            if (_attribs == null || _showHidden != showHidden)
            {
                _attribs =
                    getRole(context).open(
                        context.getSession(),
                        getName(),
                        showHidden);
                _showHidden = showHidden;
                _assignments = null;
                _roleAssignments = null;
            }

            if (_roleAssignments == null)
            {
                // Only the type codes that isAProjectGroup and isARole test for are queried on the
                // server.
                if (_attribs.type == 6 || _attribs.type == 1)
                {
                    _roleAssignments =
                        getRole(context).getPGSCAssignments(
                            context.getSession(),
                            this.getName(),
                            showHidden);
                }
                else
                {
                    // Other types cache an empty array, so later calls make no server request.
                    _roleAssignments = new bosAssignmentSt[0];
                }
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }

        bosAssignmentSt[] assignArray = this._roleAssignments;
        RoleList roleList = new RoleList( assignArray.length );

        for (int i = 0; i < assignArray.length; i++)
        {
            // For the type isAProjectGroup tests, names come from sc. Otherwise they come from
            // role. Null or empty names are skipped.
            if (_attribs.type == 6)
            {
                if (assignArray[i].sc != null)
                {
                    String name = assignArray[i].sc;

                    if (name.length() > 0)
                    {
                        roleList.add( new Role( name ) );
                    }
                }
            }
            else if (assignArray[i].role != null)
            {
                String name = assignArray[i].role;

                if (name.length() > 0)
                {
                    roleList.add( new Role( name ) );
                }
            }
        }

        return roleList;
    }
}
