package matrix.db;

import com.matrixone.jdl.bosPageObject;
import com.matrixone.jdl.bosPageObjectAttrbSt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import matrix.util.MatrixException;

/**
 * Represents a page in Matrix. The Page class provides methods to get/set its attributes.
 */
public class Page
    extends ErrorObject<Page>
{
    /**
     * Null until open() and again after close(). The getters, setters, remove and getIcon all
     * dereference it, so the page must be open first or they throw NullPointerException.
     */
    bosPageObjectAttrbSt _attribs = null;
    /**
     * Passed to the server on open and used in getImageName; either may be null.
     */
    String _language = null;
    String _contentType = null;

    /**
     * Constructs a new Page object instance with the given name.
     *
     * @param name the name of the Page object
     */
    public Page(String name)
    {
        super(name);
    }

    /**
     * Creates a Page object with a language and content type.
     *
     * @param name of the Page
     * @param language the language of the Page
     * @param contentType the content type of the Page
     */
    public Page(String name,
                String language,
                String contentType)
    {
        super(name);
        _language = language;
        _contentType = contentType;
    }

    /**
     * Returns a list of all pages.
     *
     * @param context the Context object pertaining to the user making the method call
     * @return a PageList of pages
     */
    public static PageList getPages(Context context)
        throws MatrixException
    {
        try
        {
            // Static, so it allocates its own page object instead of the cached one from getPage.
            // Any failure is rethrown with only the cause's toString text.
            bosPageObject pageObject = context.getInterface().allocPageObject(context.getSession());
            return new PageList(pageObject.list(context.getSession()));
        }
        catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Creates a page with the given name, description, mime type and content.
     *
     * @param context the Context of the caller making call
     * @param name the name of the page to be created
     * @param description the description of the page
     * @param mimeType the mime type of the page
     * @param content the element's content
     * @return the page created
     */
    public static Page create(Context context,
                              String name,
                              String description,
                              String mimeType,
                              String content)
        throws MatrixException
    {
        // The order matters. The add must run first so the page exists before open. open loads the
        // attributes the setters write to, update commits them, and close drops the cached object.
        // The name is passed as $1 rather than joined into the command text.
        MQLCommand.exec(context, "add page $1", name);
        Page page = new Page(name);
        page.open(context);
        page.setDescription(context, description);
        page.setMimeType(context, mimeType);
        page.setContents(context, content);
        page.update(context);
        page.close(context);
        return page;
    }

    /**
     * This method provides access to a Page object's description.
     *
     * @param context the Context of the user making server call
     * @return the Page object's description
     */
    public String getDescription(Context context)
        throws MatrixException
    {
        return _attribs.description;
    }

    /**
     * Sets the description of the Page object. This method does not commit the information, and
     * thus update() must be called.
     *
     * @param context the Context of the user making the server call
     * @param descrip describes the Page object
     */
    public void setDescription(Context context,
                               String descrip)
        throws MatrixException
    {
        // Changes only the local attribute copy; nothing is stored until update().
        _attribs.description = descrip;
    }

    /**
     * Retrieves the Page object's mime type.
     *
     * @param context the Context of the user making server call
     * @return the Page object's mime type
     */
    public String getMimeType(Context context)
        throws MatrixException
    {
        return _attribs.mimeType;
    }

    /**
     * Sets a Page object's mime type. This method does not commit the information, and thus
     * update() must be called.
     *
     * @param context the Context of the user making the server call
     * @param mimeType the Page object's mime type
     */
    public void setMimeType(Context context,
                            String mimeType)
        throws MatrixException
    {
        _attribs.mimeType = mimeType;
    }

    /**
     * Retrieves the Page object's data.
     *
     * @param context the Context of the user making server call
     * @return String of Page object's data
     */
    public String getContents(Context context)
        throws MatrixException
    {
        return _attribs.data;
    }

    /**
     * Retrieves the Page object's data as a stream.
     *
     * @param context the Context of the user making the server call
     * @return an input stream as the Page object's data
     */
    public InputStream getContentsAsStream(Context context)
        throws MatrixException
    {
        // getBytes() uses the platform default charset, so the bytes depend on the JVM's encoding.
        return new ByteArrayInputStream(_attribs.data.getBytes());
    }

    /**
     * Static method to retrieve the Page object's data. If the page does not exist, null is
     * returned.
     *
     * @param context the Context of the user making the server call
     * @param name the Page object name
     * @return an input stream of Page object's data
     */
    public static InputStream getContentsAsStream(Context context,
                                                  String name)
        throws MatrixException
    {
        // Null when the page does not exist. The stream is an in-memory copy, so it stays readable
        // after close.
        InputStream stream = null;
        Page pageObject = new Page(name);
        if(pageObject.exists(context))
        {
            pageObject.open(context);
            stream = pageObject.getContentsAsStream(context);
            pageObject.close(context);
        }
        return stream;
    }

    /**
     * Sets a Page object's data. This method does not commit the information, and thus update() must
     * be called.
     *
     * @param context the Context of the user making the server call
     * @param data a String containing the Page object's data
     */
    public void setContents(Context context,
                            String data)
        throws MatrixException
    {
        _attribs.data = data;
    }

    /**
     * Retrieves the time when a Page object was created.
     *
     * @param context the Context of the user making the server call
     * @return the time when object was created
     */
    public long getCreationTime(Context context)
        throws MatrixException
    {
        return _attribs.createTime;
    }

    /**
     * Retrieves the time when a Page object was last modified.
     *
     * @param context the Context of the user making the server call
     * @return the time object was last modified
     */
    public long getModificationTime(Context context)
        throws MatrixException
    {
        return _attribs.modTime;
    }

    /**
     * Obtains the name of a Page object.
     *
     * @param context the Context for the user making the server call
     * @return the Page object's name
     * @throws MatrixException if operation fails
     */
    public String getName(Context context)
        throws MatrixException
    {
        // Reads the name from the loaded attributes, unlike the no-argument getName(), so the page
        // must be open.
        return _attribs.dbName;
    }

    /**
     * Retrieves a Page object's attributes.
     *
     * @param context the Context for the user making the server call
     * @throws MatrixException if operation fails
     */
    @Override
    public void open(Context context)
        throws MatrixException
    {
        try
        {
            // Uses the name given at construction; _language and _contentType pass through
            // unchanged, even when null.
            _attribs = getPage(context).open(context.getSession(),
                                              getName(),
                                              _language,
                                              _contentType);
        }
        catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Closes the Page Object.
     *
     * @param context the Context for the user making the server call
     * @throws MatrixException if operation fails
     */
    @Override
    public void close(Context context)
        throws MatrixException
    {
        // drop the cached page object so the next call allocates a new one
        setObject(null);
        // After this, any accessor that reads attributes fails until open() is called again.
        _attribs = null;

    }

    /**
     * Removes the database entry of a page.
     *
     * @param context the Context for the user making the server call
     * @throws MatrixException if operation fails
     */
    public void remove(Context context)
        throws MatrixException
    {
        try
        {
            // The name comes from the loaded attributes, so remove requires an open page.
            getPage(context).Remove(context.getSession(), _attribs.dbName);
        }
        catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Commits information to the database.
     *
     * @param context the Context for the user making the server call
     * @throws MatrixException if operation fails
     */
    public void update(Context context)
        throws MatrixException
    {
        try
        {
            // Sends the whole attribute set, so all pending setter changes are committed together.
            getPage(context).update(context.getSession(), _attribs);
        }
        catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Reuses one server page object across open, update, remove and exists. It is allocated on
     * first use and stays cached until close() clears it.
     */
    private bosPageObject getPage(Context context)
    throws Exception
    {
        bosPageObject page = (bosPageObject) getObject();
        if(page == null)
        {
            page = context.getInterface().allocPageObject(context.getSession());
            setObject(page);
        }
        return page;
    }

    /**
     * Returns the image name for this object.
     *
     * @return the web image name
     */
    @Override
    public String getImageName()
    {
        // For example, name "home", language "en" and content type "html" give "page.home_en-html"
        // before open. Once opened, the result is just "page." plus the stored name.
        StringBuffer imageName = new StringBuffer();
        imageName.append("page.");
        if (_attribs != null)
        {
            imageName.append(_attribs.dbName);
        }
        else
        {
            imageName.append(getName());
            if (_language != null && _language.length() > 0)
            {
                imageName.append("_");
                imageName.append(_language);
            }
            if (_contentType != null && _contentType.length() > 0)
            {
                imageName.append("-");
                imageName.append(_contentType);
            }
        }
        return imageName.toString();
    }

    /**
     * Returns the icon for this object.
     *
     * @return the icon data
     */
    @Override
    public byte[] getIcon()
    {
        return _attribs.icon;
    }

    /**
     * Checks to see if this page exists in the database.
     *
     * @param context the Context of the user making the server call
     * @return Boolean true if exists
     */
    public boolean exists(Context context)
    throws MatrixException
    {
        boolean result = false;
        try
        {
            // Works without open(), because it uses the constructor name; it still allocates and
            // caches the page object.
            result = getPage(context).exists(context.getSession(), getName());
        }
        catch(Exception ex)
        {
        throw new MatrixException(ex.toString());
        }
        return result;
    }

}
