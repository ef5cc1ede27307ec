package matrix.db;

import com.matrixone.jdl.bosResourceObject;
import com.matrixone.jdl.bosResourceObjectAttrbSt;

import matrix.util.MatrixException;

/**
 * The <code>Resource</code> class represents a resource object.
 */
public final class
Resource
    extends ErrorObject<Resource>
{
    /**
     * Null until open() succeeds and again after close(). The getters read it directly, so open()
     * must succeed before they are called; otherwise they throw NullPointerException.
     */
    bosResourceObjectAttrbSt _attribs = null;
    String _language = null;
    String _contentType = null;

    /**
     * Constructs a resource object with the specified name.
     *
     * @param name the resource object's name.
     */
    public Resource(String name)
    {
        super(name);
    }

    /**
     * Constructs a resource object with the specified name,
     * language and content type.
     *
     * @param name the name of the resource object.
     * @param language the language of the resource object.
     * @param contentType the content type of the resource object.
     */
    public Resource(String name, String language, String contentType)
    {
        super(name);
        _language = language;
        _contentType = contentType;
    }

    /**
     * Constructs a list of resources.
     *
     * @param context the context used to get the resources.
     *
     * @return a list of resources.
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public static ResourceList
    getResources(Context context)
        throws MatrixException
    {
        try {

            // A separate native handle is allocated just for listing. It is never stored on any
            // Resource.
            bosResourceObject resource = context.getInterface()
                .allocResourceObject(context.getSession());

            // Each returned name becomes an unopened Resource with no language or content type.
            return new ResourceList(resource.list(context.getSession()));
        }
        catch (Exception e) {
            // Any exception, including runtime ones, is rethrown with only its toString() text;
            // the cause is not attached.
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns the resource object's description.
     *
     * @param context the context used to operate on the resource object.
     *
     * @return the resource object's description.
     *
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public String
    getDescription(Context context)
        throws MatrixException
    {
        // The context is not used; the value comes from the record loaded by the last open().
        return _attribs.description;
    }

    /**
     * Returns the resource object's content type.
     *
     * @param context the context used to operate on the resource object.
     *
     * @return the resource object's content type.
     *
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public String
    getMimeType(Context context)
        throws MatrixException
    {
        return _attribs.mimeType;
    }

    /**
     * Returns the resource object's contents.
     *
     * @param context the context used to operate on the resource object.
     *
     * @return the resource object's contents.
     *
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public byte[]
    getContents(Context context)
        throws MatrixException
    {
        return _attribs.data;
    }

    /**
     * Returns the resource object's creation time.
     *
     * @param context the context used to get the object's creation time.
     *
     * @return a 64-bit integer representing the creation time.
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public long
    getCreationTime(Context context)
        throws MatrixException
    {
        return _attribs.createTime;
    }

    /**
     * Returns the resource object's modification time.
     *
     * @param context the context used to get the object's modification time.
     *
     * @return a 64-bit integer representing the modification time.
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public long
    getModificationTime(Context context)
        throws MatrixException
    {
        return _attribs.modTime;
    }

    /**
     * Returns the name of the resource object.
     *
     * @param context the context used to get the object's name.
     *
     * @return the name of the resource object.
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public String
    getName(Context context)
        throws MatrixException
    {
        // Reads the opened record. This differs from the inherited no-argument getName(), which
        // open() and getImageName() use.
        return _attribs.dbName;
    }

    /**
     * Opens the resource object.
     *
     * @param context the context used to open the resource object.
     *
     * @exception MatrixException if the operation fails.
     */
    public void
    open(Context context)
        throws MatrixException
    {
        try {
            // Language and content type are passed as given, possibly null, together with the
            // inherited name.
            _attribs = getResource(context).open(context.getSession(), getName(),
                                                 _language,_contentType);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Closes this resource object.
     *
     * @param context the context used to close the resource object.
     *
     * @exception MatrixException if the operation fails.
     */
    public void
    close(Context context)
        throws MatrixException
    {
        // Dropping the handle makes the next getResource call allocate a fresh one.
        setObject(null);
        _attribs = null;
    }

    /**
     * Removes the physical object associated with this resource
     * object from the database.
     *
     * @param context the context used to remove the resource object
     *                in the database.
     *
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public void
    remove(Context context)
        throws MatrixException
    {
        try {
            // The name comes from the opened record, so the resource must be open at this point.
            getResource(context).Remove(context.getSession(),_attribs.dbName);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Updates this object.
     *
     * @param context the context used to update this object.
     *
     * @exception matrix.util.MatrixException if the operation fails.
     */
    public void
    update(Context context)
        throws MatrixException
    {
        try {
            // Sends back the same record that open() loaded.
            getResource(context)
                .update(context.getSession(), _attribs);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    private bosResourceObject
    getResource(Context context)
        throws Exception
    {
        // The handle is allocated lazily on first use and cached through setObject until close()
        // clears it.
        bosResourceObject resource =(bosResourceObject)getObject();

        if (resource == null) {
             resource = context.getInterface().allocResourceObject(context.getSession());
             setObject(resource);
        }
        return resource;
    }

    public String
    getImageName()
    {
        // Gives "resource." plus the record name when opened. Otherwise it appends the name, then
        // "_language" and "-contentType", each only if non-empty. For example, logo with en and
        // image/gif gives "resource.logo_en-image/gif".
        StringBuffer buf = new StringBuffer();
        buf.append("resource.");
        if (_attribs != null) {
            buf.append(_attribs.dbName);
        } else {
            buf.append(getName());
            if (_language != null && _language.length() > 0) {
                buf.append("_");
                buf.append(_language);
            }
            if (_contentType != null && _contentType.length() > 0) {
                buf.append("-");
                buf.append(_contentType);
            }
        }
        return buf.toString();
    }

    public byte[] getIcon()
    {
        // Requires an opened resource, like the other record getters.
        return _attribs.icon;
    }
}
